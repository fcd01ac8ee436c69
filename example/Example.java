/*
 * Shows how a caller uses the library in two steps: it adds currency amounts of both kinds and
 * prints the sum, then books three security allocations and prints the open position's unit cost
 * under every UnitCost method. main builds amounts with CurrencyAmount.of, whose BigDecimal and
 * double overloads decide whether a sum stays exact. It then passes the list built by book to each
 * method's get. The nested trade type supplies the trade date each allocation needs and answers
 * every other getter with null or an empty value.
 */
import com.pelvivik.fund.ExternalIdBundle;
import com.pelvivik.fund.UnitCost;
import com.pelvivik.fund.api.Allocation;
import com.pelvivik.fund.api.Commission;
import com.pelvivik.fund.api.Counterparty;
import com.pelvivik.fund.api.Currency;
import com.pelvivik.fund.api.CurrencyAmount;
import com.pelvivik.fund.api.Instrument;
import com.pelvivik.fund.api.SecurityAllocation;
import com.pelvivik.fund.api.SecurityTrade;
import com.pelvivik.fund.api.User;
import com.pelvivik.fund.api.mutable.MutableSecurityAllocation;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

/**
 * Uses the library as a caller does: adds currency amounts, then books three trades and prints the
 * unit cost of the open position under each method.
 */
public class Example {

  public static void main(String[] args) {
    CurrencyAmount cash = CurrencyAmount.of(new BigDecimal("1234.50"), Currency.EUR);
    CurrencyAmount fee = CurrencyAmount.of(0.1, Currency.EUR);
    // cash is BigDecimal-backed, and CurrencyTest shows that an exact side keeps the sum exact, so
    // the total is 1234.80 without the binary error of the double addends.
    CurrencyAmount total = cash.add(fee).add(CurrencyAmount.of(0.2, Currency.EUR));
    System.out.println("1234.50 + 0.1 + 0.2 = " + total.format(Locale.US));
    // Both operands are double-backed here, so the printed value is 0.30000000000000004, the value
    // CurrencyTest asserts.
    System.out.println("0.1 + 0.2 as doubles = "
        + fee.add(CurrencyAmount.of(0.2, Currency.EUR)).getAmountAsDouble());

    List<SecurityAllocation> trades = new ArrayList<>();
    // Handed over out of date order: the library sorts them by trade date.
    trades.add(book(3, "-120", "15"));
    trades.add(book(1, "100", "10"));
    trades.add(book(2, "50", "12"));
    System.out.println("Trades: +100 @ 10, +50 @ 12, -120 @ 15");
    // Per UnitCostTest these trades cost 12 under FIFO and 10 under LIFO. FIFO's sale closes all
    // 100 at 10 and 20 at 12, leaving 30 at 12; LIFO's closes 50 at 12 and 70 at 10, leaving 30 at
    // 10.
    for (UnitCost method : UnitCost.values()) {
      System.out.println(method + " unit cost: " + method.get(trades));
    }
  }

  /**
   * A positive quantity opens or adds to the position and a negative one reduces it. The price
   * string becomes an exact EUR amount, and day picks the day of the trade date within one fixed
   * month.
   */
  private static SecurityAllocation book(int day, String quantity, String price) {
    MutableSecurityAllocation allocation = new MutableSecurityAllocation();
    allocation.setQuantity(new BigDecimal(quantity));
    allocation.setNetPrice(CurrencyAmount.of(new BigDecimal(price), Currency.EUR));
    allocation.setTrade(new ExampleTrade(LocalDate.of(2024, 1, day).atStartOfDay()));
    return allocation;
  }

  /** The caller's own trade; only the trade date matters to the unit cost. */
  private static final class ExampleTrade implements SecurityTrade {
    private final LocalDateTime tradeDate;

    ExampleTrade(LocalDateTime tradeDate) {
      this.tradeDate = tradeDate;
    }

    @Override public LocalDateTime getTradeDate() { return tradeDate; }
    @Override public Instrument getInstrument() { return null; }
    @Override public BigDecimal getQuantity() { return null; }
    @Override public CurrencyAmount getGrossPrice() { return null; }
    @Override public CurrencyAmount getNetPrice() { return null; }
    @Override public Commission getCommission() { return null; }
    @Override public Currency getSettlementCurrency() { return null; }
    @Override public BigDecimal getSettlementTradeFxRate() { return null; }
    @Override public BigDecimal getTotalNetAmount() { return null; }
    @Override public Counterparty getBroker() { return null; }
    @Override public LocalDate getValueDate() { return null; }
    @Override public User getTrader() { return null; }
    /**
     * Collections and the id bundle come back empty rather than null.
     */
    @Override public Collection<Allocation> getAllocations() { return List.of(); }
    @Override public boolean isActualTrade() { return true; }
    @Override public boolean isCancelled() { return false; }
    @Override public boolean isMatched() { return false; }
    @Override public ExternalIdBundle getIdBundle() { return ExternalIdBundle.of(Map.of()); }
    @Override public Set<String> getProperties() { return Set.of(); }
    @Override public Optional getPropertyOptional(String propertyName) { return Optional.empty(); }
    @Override public void setProperty(String propertyName, Object propertyValue) { }
  }
}
