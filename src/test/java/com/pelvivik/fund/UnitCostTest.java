/*
 * Checks each UnitCost method on small trade lists given in shuffled date order, so each result
 * shows the method sorts by trade date first. Expected values are worked from the quantities and
 * prices passed to trade. Every method must also cost an empty list or flat position at zero and
 * ignore trades before the last flat point.
 */
package com.pelvivik.fund;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import com.pelvivik.fund.api.Currency;
import com.pelvivik.fund.api.CurrencyAmount;
import com.pelvivik.fund.api.SecurityAllocation;
import com.pelvivik.fund.api.SecurityTrade;
import com.pelvivik.fund.api.mutable.MutableSecurityAllocation;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.List;

import org.junit.jupiter.api.Test;

class UnitCostTest {

  private static SecurityAllocation trade(int day, String quantity, String price) {
    SecurityTrade trade = mock(SecurityTrade.class);
    when(trade.getTradeDate()).thenReturn(LocalDate.of(2024, 1, day).atStartOfDay());
    MutableSecurityAllocation allocation = new MutableSecurityAllocation();
    allocation.setTrade(trade);
    allocation.setQuantity(new BigDecimal(quantity));
    allocation.setNetPrice(CurrencyAmount.of(new BigDecimal(price), Currency.EUR));
    return allocation;
  }

  private static void assertCost(String expected, UnitCost method, SecurityAllocation... trades) {
    BigDecimal cost = method.get(List.of(trades));
    // compareTo ignores scale, so 12 and 12.00 match where assertEquals on BigDecimal would not.
    assertEquals(0, new BigDecimal(expected).compareTo(cost), method + " gave " + cost);
  }

  @Test
  void methodsCostTheExamplesWhateverTheOrderOfTrades() {
    assertCost("12", UnitCost.FIFO, trade(3, "-120", "15"), trade(1, "100", "10"), trade(2, "50", "12"));
    // Weighted average: 100 at 10 costs 1000, the sale of 50 at 12 takes 600 off, and 400 over the
    // 50 left gives 8.
    assertCost("8", UnitCost.WEIGHTED_AVERAGE, trade(2, "-50", "12"), trade(1, "100", "10"));
    // Average entry price counts the buys only: (100 × 10 + 50 × 14) / 150 = 11.3333…, whatever
    // the sale in between.
    assertCost("11.3333333333333", UnitCost.AVERAGE_ENTRY_PRICE,
        trade(3, "50", "14"), trade(2, "-50", "12"), trade(1, "100", "10"));
  }

  @Test
  void lifoClosesTheMostRecentOpenLotsFirst() {
    assertCost("10", UnitCost.LIFO, trade(1, "100", "10"), trade(2, "50", "12"), trade(3, "-120", "15"));
    assertCost("10", UnitCost.LIFO, trade(3, "-120", "15"), trade(2, "50", "12"), trade(1, "100", "10"));
    // The day 2 sale closes 50 of the 100 at 10; the day 3 buy of 50 at 14 then averages with the
    // 50 left at 10 to give 12.
    assertCost("12", UnitCost.LIFO, trade(3, "50", "14"), trade(1, "100", "10"), trade(2, "-50", "12"));
    // A short position: the buy of 120 first closes the later short of 50 at 12, then 70 of the
    // short at 10, leaving 30 short at 10.
    assertCost("10", UnitCost.LIFO, trade(1, "-100", "10"), trade(2, "-50", "12"), trade(3, "120", "9"));
  }

  @Test
  void seriesBeforeTheLastFlatPointIsDropped() {
    // The position is flat after day 2, so only 50 at 10 and 30 at 20 count: 1100 / 80 = 13.75
    // under every method.
    SecurityAllocation[] trades = {trade(4, "30", "20"), trade(1, "100", "5"), trade(3, "50", "10"),
        trade(2, "-100", "6")};
    for (UnitCost method : UnitCost.values()) {
      assertCost("13.75", method, trades);
    }
  }

  @Test
  void emptyOrFlatPositionsCostZero() {
    for (UnitCost method : UnitCost.values()) {
      assertCost("0", method);
      // Buying and then selling 100 leaves nothing open, which costs zero just like the empty
      // list.
      assertCost("0", method, trade(1, "100", "10"), trade(2, "-100", "12"));
    }
  }
}
