/*
 * Single-method test deciding whether an object of type T matches.
 */
package com.pelvivik.fund;

public interface Predicate<T> {
  boolean test(T object);
}
