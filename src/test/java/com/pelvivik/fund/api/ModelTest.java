/*
 * Exercises the mutable and immutable model types: instrument asset-class queries and multiplier,
 * fund liquidation, account snapshots, allocation equality, and portfolios backed by an observable
 * list. Each test builds objects through setters, then checks the values the library derives from
 * them. A change to a derived query, an equals method or the snapshot copying shows up here. The
 * iterate helper checks that a portfolio's iteration matches its position list.
 */
package com.pelvivik.fund.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.pelvivik.fund.UnitCost;
import com.pelvivik.fund.api.Instrument.AssetClass;
import com.pelvivik.fund.api.immutable.ImmutableAccount;
import com.pelvivik.fund.api.immutable.ImmutablePortfolio;
import com.pelvivik.fund.api.mutable.MutableAccount;
import com.pelvivik.fund.api.mutable.MutableAllocation;
import com.pelvivik.fund.api.mutable.MutableFund;
import com.pelvivik.fund.api.mutable.MutableInstrument;
import com.pelvivik.fund.api.mutable.MutablePortfolio;
import com.pelvivik.fund.api.mutable.MutablePosition;
import com.pelvivik.fund.api.mutable.MutableSecurityAllocation;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Optional;

import javafx.collections.ListChangeListener;
import javafx.collections.ObservableList;

import org.junit.jupiter.api.Test;

class ModelTest {

  @Test
  void instrumentFollowsItsAssetClass() {
    MutableInstrument index = new MutableInstrument();
    index.setAssetClass(AssetClass.EQUITY_INDEX);
    MutableInstrument future = new MutableInstrument();
    future.setAssetClass(AssetClass.EQUITY_INDEX_FUTURE);
    future.setShortName("VGZ4");
    future.setUnderlying(index);

    // EQUITY_INDEX_FUTURE counts as derivative, future and notional; the next lines pin the other
    // asset-class queries.
    assertTrue(future.isDerivative() && future.isFuture() && future.getAssetClass().isNotional());
    assertFalse(future.isSwap() || future.isOptional() || future.isFx() || index.isDerivative());
    assertTrue(AssetClass.EQUITY_SWAP.isSwap() && AssetClass.EQUITY_SWAP.isNotional());
    // A warrant is optional but not notional, unlike a swap.
    assertTrue(AssetClass.WARRANT.isOptional() && !AssetClass.WARRANT.isNotional());
    assertTrue(AssetClass.FORWARD_CASH.isFx() && !AssetClass.EQUITY.isFx());
    assertEquals(Optional.of(index), future.getUnderlying());
    assertEquals(Optional.empty(), future.getTradableInstrument());
    // The underlying index has no short name, so its own toString starts with null inside the
    // Optional.
    assertTrue(future.toString().startsWith("VGZ4, assetClass=EQUITY_INDEX_FUTURE, underlying=Optional[null"));
    future.setUnderlying(null);
    // Setting the underlying to null gives an empty Optional.
    assertEquals(Optional.empty(), future.getUnderlying());

    // With neither multiplier nor divisor set, reading the multiplier throws.
    assertThrows(NoSuchElementException.class, future::getMultiplierAsDouble);
    future.setDivisor(100);
    // A divisor of 100 alone gives a multiplier of 1/100.
    assertEquals(0.01, future.getMultiplierAsDouble());
    future.setMultiplier(50);
    // Once a multiplier is set it is used, though the divisor is still set.
    assertEquals(50, future.getMultiplierAsDouble());
  }

  @Test
  void fundIsLiquidatedOnceItHasALiquidationDate() {
    MutableFund fund = new MutableFund();
    assertFalse(fund.isLiquidated());
    fund.setLiquidationDate(Optional.of(LocalDate.of(2030, 1, 1)));
    // Having a liquidation date alone makes the fund liquidated.
    assertTrue(fund.isLiquidated());
  }

  @Test
  void immutableAccountIsASnapshot() {
    MutableAccount account = new MutableAccount();
    account.setLongName("Main account");
    account.setShortName("MAIN");
    account.setType("CASH");
    account.addId("internal", "A1");
    // Names, type and ids are copied, so the changes below leave the snapshot unchanged.
    ImmutableAccount snapshot = ImmutableAccount.of(account);

    account.setLongName("Other account");
    account.setShortName("OTHER");
    account.setType("MARGIN");
    account.upsertId("internal", "A2");

    assertEquals("Main account", snapshot.getLongName());
    assertEquals("MAIN", snapshot.getShortName());
    assertEquals("CASH", snapshot.getAccountType());
    // upsertId changed only the account; the snapshot still holds A1.
    assertEquals("A1", snapshot.getId("internal"));
  }

  @Test
  void allocationsAreEqualOnPropertiesFundAndAccount() {
    MutableFund fund = new MutableFund();
    MutableAllocation a = new MutableAllocation();
    MutableAllocation b = new MutableAllocation();
    for (MutableAllocation allocation : List.of(a, b)) {
      allocation.setFund(fund);
      allocation.setProperty("strategy", "macro");
    }
    // Equal because both share the fund, hold the same property and have no account.
    assertEquals(a, b);
    assertEquals(a.hashCode(), b.hashCode());

    b.setProperty("strategy", "equity");
    assertNotEquals(a, b);
    b.setProperty("strategy", "macro");
    b.setAccount(new MutableAccount());
    // With the property restored, the differing account alone breaks equality.
    assertNotEquals(a, b);
  }

  @Test
  void securityAllocationsCompareTheirPropertyValues() {
    MutableSecurityAllocation a = new MutableSecurityAllocation();
    MutableSecurityAllocation b = new MutableSecurityAllocation();
    a.setQuantity(BigDecimal.TEN);
    b.setQuantity(BigDecimal.TEN);
    a.setProperty("strategy", "macro");
    b.setProperty("strategy", "equity");
    // Equal quantities do not make security allocations equal when a property value differs.
    assertNotEquals(a, b);

    b.setProperty("strategy", "macro");
    assertEquals(a, b);
    assertEquals(a.hashCode(), b.hashCode());
    // Quantity is part of equality too.
    b.setQuantity(BigDecimal.ONE);
    assertNotEquals(a, b);
  }

  @Test
  void portfoliosKeepTheirObservableListAndIterateThePositions() {
    MutablePosition first = new MutablePosition();
    first.setQuantity(new BigDecimal("1.5"));
    first.setUnitCost(BigDecimal.TEN);
    MutablePosition second = new MutablePosition();

    MutablePortfolio portfolio = new MutablePortfolio();
    // This reference must stay the list the portfolio uses, which assertSame checks below.
    ObservableList<Position> list = portfolio.getPositions();
    int[] changes = {0};
    list.addListener((ListChangeListener<Position>) change -> changes[0]++);
    portfolio.setPositions(List.of(first, second));
    portfolio.setPositions(List.of(second));

    assertSame(list, portfolio.getPositions());
    // One change event per setPositions call, so each call replaces the contents in a single
    // change.
    assertEquals(2, changes[0]);
    assertEquals(List.of(second), iterate(portfolio));
    assertEquals(1.5, first.getQuantity());
    // getUnitCost returns the unit cost set above when asked for FIFO.
    assertEquals(BigDecimal.TEN, first.getUnitCost(UnitCost.FIFO));

    ImmutablePortfolio fixed = ImmutablePortfolio.of("Main", LocalDate.of(2020, 1, 1), Currency.EUR);
    // The immutable portfolio's list accepts additions, and iteration then yields them.
    fixed.getPositions().add(first);
    assertEquals(List.of(first), iterate(fixed));
  }

  /**
   * Walks the portfolio through its Iterable, which yields its positions.
   */
  private static List<Position> iterate(Portfolio portfolio) {
    List<Position> positions = new ArrayList<>();
    for (Position position : portfolio) {
      positions.add(position);
    }
    return positions;
  }
}
