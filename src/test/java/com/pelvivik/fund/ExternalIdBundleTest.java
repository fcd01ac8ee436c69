/*
 * Checks the id rules shared by ExternalIdBundle and the mutable identifiables: adding an existing
 * type throws, upserting replaces, and looking up an absent type throws or gives an absent Guava
 * Optional. Bundle methods return new bundles and leave the receiver unchanged, while the mutable
 * types change in place. String types and Instrument.Identifier constants are used interchangeably
 * for lookups.
 */
package com.pelvivik.fund;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.common.base.Optional;
import com.pelvivik.fund.api.IdentifierType;
import com.pelvivik.fund.api.Instrument;
import com.pelvivik.fund.api.mutable.MutableAccount;
import com.pelvivik.fund.api.mutable.MutableFund;
import com.pelvivik.fund.api.mutable.MutableInstrument;

import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

import org.junit.jupiter.api.Test;

class ExternalIdBundleTest {

  @Test
  void bundleAddsUpsertsAndLooksUpIds() {
    ExternalIdBundle bundle = ExternalIdBundle.of(Map.of("ISIN", "FR0000120271"));
    // adding returns a new bundle; the next assertions show the original still lacks SEDOL.
    ExternalIdBundle added = bundle.adding("SEDOL", "4905413");

    assertEquals("4905413", added.getId("SEDOL"));
    assertFalse(bundle.hasIdType("SEDOL"));
    // upserting replaces the existing ISIN, and getId accepts the Identifier constant as well as a
    // string.
    assertEquals("X1", added.upserting("ISIN", "X1").getId(Instrument.Identifier.ISIN));
    assertTrue(added.hasId("ISIN", "FR0000120271"));
    assertFalse(added.hasId("CUSIP", "FR0000120271"));
    // getIdOptional uses Guava's Optional, hence absent() rather than empty().
    assertEquals(Optional.absent(), added.getIdOptional(Instrument.Identifier.CUSIP));
  }

  @Test
  void addingAnExistingTypeOrGettingAnAbsentOneThrows() {
    ExternalIdBundle bundle = ExternalIdBundle.of(Map.of("ISIN", "FR0000120271"));

    assertThrows(IllegalArgumentException.class, () -> bundle.adding("ISIN", "X1"));
    assertThrows(NoSuchElementException.class, () -> bundle.getId("CUSIP"));
    assertThrows(NoSuchElementException.class, () -> bundle.getId(Instrument.Identifier.CUSIP));
  }

  @Test
  void mutableIdentifiablesAddAndUpsertIds() {
    MutableInstrument instrument = new MutableInstrument();
    assertEquals("", instrument.getTicker());
    // getTicker reads the BB_TICKER id, so its value changes once that id is added.
    instrument.addId(IdentifierType.BB_TICKER, "VG2 Index");
    assertEquals("VG2 Index", instrument.getTicker());

    MutableAccount account = new MutableAccount();
    account.addId("internal", "A1");
    account.upsertId("internal", "A2");
    assertEquals("A2", account.getId("internal"));
    // After an upsert the type exists, so addId for it throws.
    assertThrows(IllegalArgumentException.class, () -> account.addId("internal", "A3"));

    MutableFund fund = new MutableFund();
    // The Identifier constant is stored under the type string ISIN, as getAvailableTypes and the
    // string lookups show.
    fund.upsertId(Instrument.Identifier.ISIN, "LU0000000001");
    assertEquals(Set.of("ISIN"), fund.getAvailableTypes());
    assertTrue(fund.hasId("ISIN", "LU0000000001"));
    assertEquals(Optional.of("LU0000000001"), fund.getIdOptional("ISIN"));
  }
}
