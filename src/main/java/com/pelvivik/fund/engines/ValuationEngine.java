package com.pelvivik.fund.engines;

import com.pelvivik.fund.DateRange;
import com.pelvivik.fund.TypedObject;
import com.pelvivik.fund.api.Position;

import java.util.function.Predicate;

import javafx.beans.binding.DoubleExpression;

/**
 * Values trades and positions.
 * <p>
 * Typical implementations will use a {@link PricingEngine} to calculate trade and position values.
 */
public interface ValuationEngine {

  public static final Predicate<Position> ALL = p -> true;
  public static final Predicate<Position> ALL_EX_FX = p -> !p.getInstrument().isFx();

  Predicate<Position> getPredicate(String asset, TypedObject object);

  /**
   * Returns the total net asset value of this portfolio.
   * @return the total net asset value in the portfolio's base currency
   */
  DoubleExpression navProperty();

  /**
   * Returns the Cash component of the NAV as a simple operation of Cash - Trade Date Cash.
   * This value assumes a Cash booking for each trade so does not work for simulated positions.
   * @return the amount of cash on the book
   */
  DoubleExpression tradeDateCashProperty();

  /**
   * Return the market value of all positions matching the provided predicate. Equivalent to notional multiplied by
   * price.
   * @param p the predicate for which the market value is to be computed
   * @return the market value in the portfolio's base currency
   */
  DoubleExpression marketValueProperty(Predicate<Position> p);

  /**
   * Returns the notional of all positions matching the predicate.
   * @param p the predicate
   * @return the notional in the portfolio's base currency
   */
  DoubleExpression notionalValueProperty(Predicate<Position> p);

  /**
   * Returns the delta of all positions matching the predicate.
   * @param p the predicate
   * @return the delta in the portfolio's base currency
   */
  DoubleExpression deltaValueProperty(Predicate<Position> p);

  /**
   * Returns the performance of all positions matching the predicate since the start of the range specified.
   * @param p the predicate
   * @param range the range for which the performance is calculated
   * @return the performance in the portfolio's base currency
   */
  DoubleExpression performanceProperty(Predicate<Position> p, DateRange range);

}
