/*
 * Looks up market data for one field over a date range, grouped per instrument; the
 * single-instrument defaults narrow the batch query to a one-element list.
 */
package com.pelvivik.fund.master;

import com.pelvivik.fund.api.Instrument;
import com.pelvivik.fund.api.MarketData;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.Collection;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Stream;

public interface MarketDataMaster {

  default Optional<MarketData> get(String field, Instrument i, LocalDate date) {
    // Queries the one-day range from date to date and wraps the first result, if any, in the
    // Optional.
    return get(field, i, date, date).findFirst();
  }

  default Stream<MarketData> get(String field, Instrument i, LocalDate from, LocalDate to) {
    return get(field, Arrays.asList(i), from, to).get(i);
  }

  Map<Instrument, Stream<MarketData>> get(String field, Collection<Instrument> instruments, LocalDate from, LocalDate to);

}
