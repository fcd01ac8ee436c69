/*
 * Checks ValuationEngine's position filters: ALL accepts a settled-cash position that ALL_EX_FX
 * refuses, while ALL_EX_FX accepts an equity position.
 */
package com.pelvivik.fund.engines;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.pelvivik.fund.api.Instrument.AssetClass;
import com.pelvivik.fund.api.mutable.MutableInstrument;
import com.pelvivik.fund.api.mutable.MutablePosition;

import org.junit.jupiter.api.Test;

class ValuationEngineTest {

  /**
   * Only the instrument's asset class is set, as the filters are tested on it alone.
   */
  private static MutablePosition positionIn(AssetClass assetClass) {
    MutableInstrument instrument = new MutableInstrument();
    instrument.setAssetClass(assetClass);
    MutablePosition position = new MutablePosition();
    position.setInstrument(instrument);
    return position;
  }

  @Test
  void allExFxLeavesFxPositionsOut() {
    MutablePosition cash = positionIn(AssetClass.SETTLED_CASH);
    MutablePosition stock = positionIn(AssetClass.EQUITY);

    assertTrue(ValuationEngine.ALL.test(cash));
    // SETTLED_CASH counts as FX for this filter.
    assertFalse(ValuationEngine.ALL_EX_FX.test(cash));
    assertTrue(ValuationEngine.ALL_EX_FX.test(stock));
  }
}
