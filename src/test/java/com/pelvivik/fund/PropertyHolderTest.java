/*
 * Checks the PropertyHolder contract on the mutable, concurrent and immutable holders, and on
 * model types that hold TypedObject values. Keys given as enums are stored under their toString,
 * and lookups of absent keys throw NoSuchElementException. The immutable holder is a read-only
 * copy taken at copyOf time. Allocations, instruments and positions compare stored values through
 * TypedObject's value equality.
 */
package com.pelvivik.fund;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.pelvivik.fund.api.immutable.ImmutableAllocation;
import com.pelvivik.fund.api.immutable.ImmutablePropertyHolder;
import com.pelvivik.fund.api.mutable.ConcurrentPropertyHolder;
import com.pelvivik.fund.api.mutable.MutableAllocation;
import com.pelvivik.fund.api.mutable.MutableInstrument;
import com.pelvivik.fund.api.mutable.MutablePosition;
import com.pelvivik.fund.api.mutable.MutablePropertyHolder;

import java.util.List;
import java.util.NoSuchElementException;
import java.util.Set;

import org.junit.jupiter.api.Test;

class PropertyHolderTest {

  /**
   * toString differs from the constant name so the test can tell which of the two becomes the key.
   */
  enum Field {
    RATING {
      @Override
      public String toString() {
        return "rating";
      }
    }
  }

  @Test
  void holdersKeyEnumsByToStringAndThrowWhenAbsent() {
    // Both mutable implementations run the same assertions, so they must agree on keys, matching
    // and absent lookups.
    for (PropertyHolder<String> holder : List.of(new MutablePropertyHolder<String>(),
        new ConcurrentPropertyHolder<String>())) {
      holder.setProperty(Field.RATING, "AA");

      assertEquals("AA", holder.getProperty("rating"));
      assertTrue(holder.hasProperty(Field.RATING, "AA"));
      assertFalse(holder.hasProperty("rating", "B"));
      // A null expected value does not match a stored value.
      assertFalse(holder.hasProperty("rating", null));
      // The name RATING finds nothing, showing the key came from toString.
      assertFalse(holder.hasProperty("RATING"));
      assertThrows(NoSuchElementException.class, () -> holder.getProperty("absent"));
    }
  }

  @Test
  void immutableCopyIsReadOnlyAndIndependentOfItsSource() {
    MutablePropertyHolder<String> source = new MutablePropertyHolder<>();
    source.setProperty("a", "1");
    ImmutablePropertyHolder<String> copy = ImmutablePropertyHolder.copyOf(source);
    // Set after the copy, so it must not appear in it.
    source.setProperty("b", "2");

    assertEquals(Set.of("a"), copy.getProperties());
    assertThrows(UnsupportedOperationException.class, () -> copy.setProperty("a", "3"));
  }

  @Test
  void allocationsInstrumentsAndPositionsHoldTypedObjects() {
    MutableAllocation allocation = new MutableAllocation();
    // The plain 42 is stored wrapped, so it matches TypedObject.of(42) through TypedObject's value
    // equality.
    allocation.setProperty("strategy", 42);
    assertTrue(allocation.hasProperty("strategy", TypedObject.of(42)));

    MutablePropertyHolder<TypedObject> properties = new MutablePropertyHolder<>();
    properties.setProperty("book", TypedObject.of("macro"));
    // The immutable allocation takes its properties from the copy and gets nulls for its other two
    // arguments.
    ImmutableAllocation immutable = new ImmutableAllocation(null, null, ImmutablePropertyHolder.copyOf(properties));
    assertEquals("macro", ((TypedObject) immutable.getProperty("book")).getValue());
    assertThrows(UnsupportedOperationException.class, () -> immutable.setProperty("book", "other"));

    MutableInstrument instrument = new MutableInstrument();
    instrument.setProperty("sector", TypedObject.of("Energy"));
    assertEquals("Energy", instrument.getProperty("sector").getValue());
    MutablePosition position = new MutablePosition();
    position.setProperty("desk", TypedObject.of(7));
    assertTrue(position.hasProperty("desk", TypedObject.of(7)));
  }
}
