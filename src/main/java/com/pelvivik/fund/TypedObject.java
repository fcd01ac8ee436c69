package com.pelvivik.fund;

import java.util.Objects;

/**
 * Wraps a property or configuration value of any type. Two TypedObjects are equal when their
 * values are.
 */
public final class TypedObject {
  private final Object value;

  private TypedObject(Object value) {
    this.value = value;
  }

  public static TypedObject of(Object value) {
    return new TypedObject(value);
  }

  public Object getValue() {
    return value;
  }

  @Override
  public int hashCode() {
    return Objects.hashCode(value);
  }

  @Override
  public boolean equals(Object obj) {
    return obj instanceof TypedObject && Objects.equals(value, ((TypedObject) obj).value);
  }
}
