/*
 * Makes random salts and derives PBKDF2 hashes from a password and salt for callers in this
 * package; a stored salt lets a later hash of the same password be compared.
 */
package com.pelvivik.fund.master.impl;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

/**
 * Salts and one-way hashes passwords with PBKDF2.
 */
final class Passwords {

  private static final SecureRandom RANDOM = new SecureRandom();
  private static final int ITERATIONS = 10000;
  private static final int KEY_LENGTH = 256;

  private Passwords() {
  }

  static byte[] getNextSalt() {
    // Sixteen fresh random bytes on each call.
    byte[] salt = new byte[16];
    RANDOM.nextBytes(salt);
    return salt;
  }

  static byte[] hash(char[] password, byte[] salt) {
    PBEKeySpec spec = new PBEKeySpec(password, salt, ITERATIONS, KEY_LENGTH);
    try {
      // KEY_LENGTH is in bits, so the encoded hash is 32 bytes.
      return SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).getEncoded();
    } catch (GeneralSecurityException e) {
      throw new IllegalStateException("Can't hash the password", e);
    } finally {
      // Runs even when hashing throws, wiping the spec's own copy of the password characters.
      spec.clearPassword();
    }
  }
}
