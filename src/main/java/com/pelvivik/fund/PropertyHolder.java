/*
 * Named property store: implementers supply only listing, optional lookup and setting by string
 * name, and every other method is built on those three. Enum overloads convert the constant with
 * toString and delegate to the string form, so both forms address the same property.
 */
package com.pelvivik.fund;

import java.util.NoSuchElementException;
import java.util.Optional;
import java.util.Set;

public interface PropertyHolder<T> {

  public Set<String> getProperties();

  public Optional<T> getPropertyOptional(String propertyName);

  default Optional<T> getPropertyOptional(Enum<?> propertyName) {
    return getPropertyOptional(propertyName.toString());
  }

  /**
   * Turns an absent lookup into a NoSuchElementException naming the property.
   */
  default T getProperty(String propertyName) {
    Optional<T> o = getPropertyOptional(propertyName);
    if (!o.isPresent()) {
      throw new NoSuchElementException("No value is associated with " + propertyName);
    }
    return o.get();
  }

  default T getProperty(Enum<?> propertyName) {
    return getProperty(propertyName.toString());
  }

  public void setProperty(String propertyName, T propertyValue);

  default void setProperty(Enum<?> propertyName, T propertyValue) {
    setProperty(propertyName.toString(), propertyValue);
  }

  default boolean hasProperty(String propertyName) {
    return getPropertyOptional(propertyName).isPresent();
  }

  default boolean hasProperty(Enum<?> propertyName) {
    return hasProperty(propertyName.toString());
  }

  default boolean hasProperty(String propertyName, T value) {
    Optional<T> o = getPropertyOptional(propertyName);
    // Uses the stored value's equals, so a null value argument gives false rather than throwing.
    return o.isPresent() && o.get().equals(value);
  }

  default boolean hasProperty(Enum<?> propertyName, T value) {
    return hasProperty(propertyName.toString(), value);
  }
}
