/*
 * Lets an object answer identifier queries by supplying only getIdBundle. Each default method
 * fetches the bundle again and forwards to the matching ExternalIdBundle method, so getId throws
 * NoSuchElementException for a missing type while getIdOptional returns absent.
 */
package com.pelvivik.fund;

import com.google.common.base.Optional;

import java.util.Set;

public interface Identifiable {
  ExternalIdBundle getIdBundle();

  default Set<String> getAvailableTypes() {
    return getIdBundle().getAvailableTypes();
  }

  default Optional<String> getIdOptional(String type) {
    return getIdBundle().getIdOptional(type);
  }

  default Optional<String> getIdOptional(Enum<?> type) {
    return getIdBundle().getIdOptional(type);
  }

  default String getId(String type) {
    return getIdBundle().getId(type);
  }

  default String getId(Enum<?> type) {
    return getIdBundle().getId(type);
  }

  default boolean hasIdType(String type) {
    return getIdBundle().hasIdType(type);
  }

  default boolean hasId(String type, String value) {
    return getIdBundle().hasId(type, value);
  }
}
