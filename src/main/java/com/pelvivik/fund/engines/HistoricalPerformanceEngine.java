package com.pelvivik.fund.engines;

import com.pelvivik.fund.api.Position;

import java.time.LocalDate;

import javafx.beans.binding.DoubleExpression;

/**
 * Calculates historical performance starting from a day close. Results are consistent with actual daily valuations.
 * <p>
 * Typical use: calculate month profit and loss from the end of last month.
 */
public interface HistoricalPerformanceEngine {

  /**
   * Compute the local performance of a position since the day given, starting from the value given.
   * 
   * @param position the position for which the p&l will be computed
   * @param since the date at which the initial value is known
   * @param initialLocalValue the initial value in local currency
   * @return the total p&l of this position, in local currency
   */
  DoubleExpression getPandLInLocal(Position position, LocalDate since, DoubleExpression initialLocalValue);
}
