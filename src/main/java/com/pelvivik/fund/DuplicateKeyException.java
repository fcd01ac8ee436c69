/*
 * Unchecked exception that records a colliding key and its value, with no message set.
 */
package com.pelvivik.fund;

public class DuplicateKeyException extends RuntimeException {
  private final String key;
  private final String value;

  public DuplicateKeyException(String key, String value) {
    this.key = key;
    this.value = value;
  }
}
