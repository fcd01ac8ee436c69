/*
 * Adds creation and a lookup by one named identifier to a predicate-queried master; the lookup
 * runs every stored object through get and expects at most one match.
 */
package com.pelvivik.fund.master;

import com.pelvivik.fund.Identifiable;
import com.pelvivik.fund.Predicate;
import com.google.common.base.Optional;

import java.io.IOException;
import java.util.Collection;

public interface IdentifiableMaster<T extends Identifiable> extends Master<T> {

  void create(T identifiable) throws IOException;

  default T getById(String id, String value) {
    Predicate<T> p = new Predicate<T>() {

      @Override
      public boolean test(T identifiable) {
        // An object with no value for this identifier never matches, because the absent Optional
        // fails the test.
        Optional<String> idValue = identifiable.getIdOptional(id);
        return idValue.isPresent() && idValue.get().equals(value);
      }
    };
    Collection<T> result = get(p);
    if (result.isEmpty()) {
      return null;
    } else if (result.size() == 1) {
      return result.iterator().next();
    } else {
      // Identifiers must be unique, so duplicates fail with an AssertionError that lists every
      // match.
      throw new AssertionError("identifiers must be unique but " + id + "=" + value
              + " returned more than one result: " + result);
    }
  }
}
