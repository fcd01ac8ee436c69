/*
 * Keeps users, per-user salts and password hashes, and per-user configuration values in in-memory
 * maps keyed by username. create rejects a username that is already taken and then sets the
 * password through changePassword, so a created user gets a salt and a hash. authenticate hashes
 * the given password again with the stored salt and compares the bytes with MessageDigest.isEqual.
 * Lookups by username go through the predicate-based get, which scans all users.
 */
package com.pelvivik.fund.master.impl;

import com.pelvivik.fund.DuplicateKeyException;
import com.pelvivik.fund.Predicate;
import com.pelvivik.fund.TypedObject;
import com.pelvivik.fund.api.User;
import com.pelvivik.fund.master.UserMaster;

import java.io.IOException;
import java.security.MessageDigest;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Keeps its users, their salted password hashes and their configurations in memory, keyed by
 * username.
 */
public class DefaultUserMaster implements UserMaster {

  private final Map<String, User> users = new HashMap<>();
  /**
   * Salt and hash are separate entries under the same username, and changePassword always replaces
   * both together.
   */
  private final Map<String, byte[]> salts = new HashMap<>();
  private final Map<String, byte[]> hashes = new HashMap<>();
  private final Map<String, Map<String, TypedObject>> configurations = new HashMap<>();

  @Override
  public void create(User user, char[] password) throws IOException {
    if (get(user.getUsername()) != null) {
      throw new DuplicateKeyException("username", user.getUsername());
    }
    users.put(user.getUsername(), user);
    changePassword(user, password);
  }

  @Override
  public void amend(User user) throws IOException {
    // replace leaves the map unchanged for an unknown username, so amend never adds a user.
    users.replace(user.getUsername(), user);
  }

  @Override
  public void changePassword(User user, char[] password) throws IOException {
    byte[] salt = Passwords.getNextSalt();
    salts.put(user.getUsername(), salt);
    hashes.put(user.getUsername(), Passwords.hash(password, salt));
  }

  @Override
  public boolean authenticate(String username, char[] password) throws IOException {
    User user = get(username);
    // Unknown users are rejected here, before hashes.get and salts.get would return null for them.
    if (user == null) {
      return false;
    }
    return MessageDigest.isEqual(hashes.get(username), Passwords.hash(password, salts.get(username)));
  }

  @Override
  public TypedObject getConfiguration(User user, String key) {
    // A user with no saved configuration falls back to an empty map, so the result is null rather
    // than an exception.
    return configurations.getOrDefault(user.getUsername(), Collections.emptyMap()).get(key);
  }

  @Override
  public void saveConfiguration(User user, String key, Object value) {
    // The user's inner map is created on the first save, and each value is wrapped with
    // TypedObject.of before it is stored.
    configurations.computeIfAbsent(user.getUsername(), username -> new HashMap<>()).put(key, TypedObject.of(value));
  }

  @Override
  public Collection<User> get(Predicate<User> predicate) {
    // Collects into a new list, so changes to the result do not alter the stored users.
    return users.values().stream().filter(predicate::test).collect(Collectors.toList());
  }

  @Override
  public User get(String username) throws IOException {
    Predicate<User> p = new Predicate<User>() {

      @Override
      public boolean test(User user) {
        return user.getUsername().equals(username);
      }
    };
    Collection<User> result = get(p);
    if (result.isEmpty()) {
      return null;
    } else if (result.size() == 1) {
      return result.iterator().next();
    } else {
      // Map keys are unique, so more than one match can only happen if users stored under
      // different keys report equal usernames.
      throw new AssertionError("Found more than one user for a given username: " + result);
    }
  }

}
