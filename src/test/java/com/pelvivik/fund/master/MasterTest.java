/*
 * Checks the default methods that FundMaster and MarketDataMaster offer once a caller implements
 * their abstract ones. A list-backed fund master tests getById, and a lambda market-data master
 * tests the single-day and range lookups built on its batch method. A fund lookup by id yields
 * null for no match, the fund for one match, and an AssertionError for several.
 */
package com.pelvivik.fund.master;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import com.pelvivik.fund.Predicate;
import com.pelvivik.fund.api.Fund;
import com.pelvivik.fund.api.Instrument;
import com.pelvivik.fund.api.MarketData;
import com.pelvivik.fund.api.mutable.MutableFund;
import com.pelvivik.fund.api.mutable.MutableInstrument;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;

class MasterTest {

  /** A caller's fund master, held in a list. */
  private static final class ListFundMaster implements FundMaster {
    private final List<Fund> funds = new ArrayList<>();

    @Override
    public void create(Fund fund) {
      funds.add(fund);
    }

    @Override
    public Collection<Fund> get(Predicate<Fund> predicate) {
      // predicate::test adapts the library's Predicate to the stream's filter.
      return funds.stream().filter(predicate::test).collect(Collectors.toList());
    }
  }

  @Test
  void getByIdGivesNullOneOrThrowsOnSeveral() {
    ListFundMaster master = new ListFundMaster();
    MutableFund first = new MutableFund();
    first.addId("code", "A");
    master.create(first);
    // Two funds share the code B, so a lookup by it finds more than one.
    for (int i = 0; i < 2; i++) {
      MutableFund twin = new MutableFund();
      twin.addId("code", "B");
      master.create(twin);
    }

    assertNull(master.getById("code", "Z"));
    // The value matches but the id type does not, so nothing is found.
    assertNull(master.getById("other", "A"));
    assertSame(first, master.getById("code", "A"));
    // Several matches raise an AssertionError rather than returning one of them.
    assertThrows(AssertionError.class, () -> master.getById("code", "B"));
  }

  @Test
  void marketDataDefaultsAskForOneInstrumentAndRange() {
    // For each requested instrument, returns a stream of two points dated from and to.
    MarketDataMaster master = (field, instruments, from, to) -> instruments.stream()
        .collect(Collectors.toMap(i -> i, i -> Stream.of(point(i, from), point(i, to))));
    Instrument instrument = new MutableInstrument();
    LocalDate day = LocalDate.of(2024, 3, 1);

    // The single-day lookup gives an Optional whose point is this instrument's, dated that day.
    MarketData close = master.get("CLOSE", instrument, day).get();
    assertSame(instrument, close.getInstrument());
    assertEquals(day.atStartOfDay(), close.getDate());
    // The range lookup returns the instrument's stream, here the from and to points in that order.
    assertEquals(List.of(day.atStartOfDay(), day.plusDays(2).atStartOfDay()),
        master.get("CLOSE", instrument, day, day.plusDays(2)).map(MarketData::getDate).collect(Collectors.toList()));
  }

  private static MarketData point(Instrument instrument, LocalDate date) {
    MarketData data = mock(MarketData.class);
    when(data.getInstrument()).thenReturn(instrument);
    when(data.getDate()).thenReturn(date.atStartOfDay());
    return data;
  }
}
