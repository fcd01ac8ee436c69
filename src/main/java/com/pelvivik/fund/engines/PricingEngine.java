package com.pelvivik.fund.engines;

import com.pelvivik.fund.api.Currency;
import com.pelvivik.fund.api.Instrument;

import javafx.beans.property.DoubleProperty;

/**
 * Provides prices, FX rates and deltas.
 * <p>
 * Typically, implementations will pick prices in a {@link com.pelvivik.fund.master.MarketDataMaster} and periodically
 * update those values.
 */
public interface PricingEngine {

  /**
   * Return an observable property containing the market price for that instrument.
   * @param instrument the instrument for which prices are to be retrieved
   * @return a property containing the instrument's price
   */
  DoubleProperty priceProperty(Instrument instrument);

  /**
   * Return an observable property containing the FX rate for those ccy's.
   * @param from the first currency
   * @param to the second currency
   * @return a property containing the FX rate, in units of from vs units of to.
   */
  DoubleProperty fxRateProperty(Currency from, Currency to);

  /**
   * Return an observable property containing the delta of the instrument (in unit of the instrument, typically +1/-1
   * for bonds and a multiple of that for options).
   * @param instrument the instrument whose delta is to be calculated
   * @return a property containing the instrument's delta
   */
  DoubleProperty deltaProperty(Instrument instrument);


}
