/*
 * Computes the unit cost of an open position from its trade allocations, with one strategy per
 * constant. Each strategy sorts trades by trade date, keeps only those after the last point where
 * the running quantity was flat, and turns them into quantity-price pairs. An empty or flat input
 * gives zero. FIFO and LIFO then net closing trades against lots, while the two averaging
 * strategies divide summed quantity times price by summed quantity.
 */
package com.pelvivik.fund;

import com.pelvivik.fund.api.SecurityAllocation;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Deque;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

public enum UnitCost {
  /**
   * Nets the total closing quantity against the oldest opening trades and averages what remains.
   * Example: +100@10, +50@12, -120 blanks the first lot, trims the second to +30@12 and returns
   * 12.
   */
  FIFO {
    @Override
    public BigDecimal get(List<SecurityAllocation> trades) {
      Objects.requireNonNull(trades, "trades");
      if (trades.isEmpty()) {
        return BigDecimal.ZERO;
      }
      List<QuantityPrice> cleanTrades = sortAndRemoveClosedSeries(trades);
      if (cleanTrades.isEmpty()) {
        return BigDecimal.ZERO;
      }
      // Sign of the net position; the total is nonzero here because a flat position already
      // returned an empty list.
      int currentSide = getCurrentQuantity(trades).signum();
      BigDecimal closingTradesQuantity = getClosingTradesQuantity(cleanTrades, currentSide);
      offsetAndRemoveClosingTrades(cleanTrades, closingTradesQuantity);

      BigDecimal unitCost = BigDecimal.ZERO;
      BigDecimal cumQuantity = BigDecimal.ZERO;
      BigDecimal cumCost = BigDecimal.ZERO;

      for (QuantityPrice t : cleanTrades) {
        // QuantityPrice has no equals override, so this identity check skips only the shared
        // marker written by the offset step.
        if (t.equals(PAIR_OF_ZEROS)) {
          continue;
        }

        cumQuantity = cumQuantity.add(t.quantity, MATH_CONTEXT);
        cumCost = cumCost.add(t.quantity.multiply(t.price, MATH_CONTEXT), MATH_CONTEXT);
        unitCost = cumCost.divide(cumQuantity, MATH_CONTEXT);
      }

      return unitCost;
    }

    // Sums the quantities not on the open side, giving a total of opposite sign, or zero when
    // nothing was closed.
    private BigDecimal getClosingTradesQuantity(List<QuantityPrice> cleanTrades, int currentSide) {
      BigDecimal closedQuantity = BigDecimal.ZERO;
      for (QuantityPrice p : cleanTrades) {
        if (p.quantity.signum() != currentSide) {
          closedQuantity = closedQuantity.add(p.quantity);
        }
      }
      return closedQuantity;
    }

    private void offsetAndRemoveClosingTrades(List<QuantityPrice> cleanTrades, BigDecimal closingQuantity) {
      if (closingQuantity.compareTo(BigDecimal.ZERO) == 0) {
        return;
      }
      BigDecimal amountToRemove = closingQuantity;
      boolean done = false;
      int side = -closingQuantity.signum();
      for (int i = 0; i < cleanTrades.size(); i++) {
        QuantityPrice p = cleanTrades.get(i);
        if (p.quantity.signum() != side) {
          cleanTrades.set(i, PAIR_OF_ZEROS);
        } else if (!done) {
          // A lot bigger than what is still to remove absorbs the rest and ends the offset. Later
          // lots stay whole.
          if (p.quantity.abs().compareTo(amountToRemove.abs()) > 0) {
            cleanTrades.set(i, new QuantityPrice(p.quantity.add(amountToRemove), p.price));
            done = true;
          } else {
            // Adding the opposite-signed lot shrinks the outstanding amount toward zero; -120 plus
            // +100 leaves -20.
            amountToRemove = amountToRemove.add(p.quantity);
            cleanTrades.set(i, PAIR_OF_ZEROS);
          }
        }
      }
    }
  },
  LIFO {
    @Override
    public BigDecimal get(List<SecurityAllocation> trades) {
      Objects.requireNonNull(trades, "trades");
      if (trades.isEmpty()) {
        return BigDecimal.ZERO;
      }
      List<QuantityPrice> cleanTrades = sortAndRemoveClosedSeries(trades);
      if (cleanTrades.isEmpty()) {
        return BigDecimal.ZERO;
      }
      // Open lots, the most recent on top. In date order, a trade against the open side closes the
      // most recent lots first, and what is left of it opens a lot on the other side. Example:
      // +100@10, +50@12, -120 leaves only +30@10, giving a unit cost of 10.
      Deque<QuantityPrice> lots = new ArrayDeque<>();
      for (QuantityPrice t : cleanTrades) {
        BigDecimal remaining = t.quantity;
        // Continues only while the trade opposes the top lot; a zero remainder stops the loop
        // without pushing anything.
        while (!lots.isEmpty() && remaining.signum() * lots.peek().quantity.signum() < 0) {
          QuantityPrice last = lots.pop();
          remaining = last.quantity.add(remaining, MATH_CONTEXT);
          // A matching sign means the lot was only partly closed, so its remainder goes back on
          // top at its own price. Otherwise the lot is fully closed and any excess moves on to the
          // next lot.
          if (remaining.signum() == last.quantity.signum()) {
            lots.push(new QuantityPrice(remaining, last.price));
            remaining = BigDecimal.ZERO;
          }
        }
        if (remaining.signum() != 0) {
          // An excess that closes every lot opens the other side at this trade's price. Example:
          // +100@10 then -150@11 leaves -50@11, which gives a cost of 11.
          lots.push(new QuantityPrice(remaining, t.price));
        }
      }

      BigDecimal cumQuantity = BigDecimal.ZERO;
      BigDecimal cumCost = BigDecimal.ZERO;
      for (QuantityPrice lot : lots) {
        cumQuantity = cumQuantity.add(lot.quantity, MATH_CONTEXT);
        cumCost = cumCost.add(lot.quantity.multiply(lot.price, MATH_CONTEXT), MATH_CONTEXT);
      }
      return cumCost.divide(cumQuantity, MATH_CONTEXT);
    }
  },
  /**
   * Averages every kept trade, closing trades included, so each closing trade subtracts its own
   * quantity times price. Example: +100@10, -40@12 gives 520 / 60 = 8.66666666666667 at 15 digits.
   */
  WEIGHTED_AVERAGE {
    @Override
    public BigDecimal get(List<SecurityAllocation> trades) {
      Objects.requireNonNull(trades, "trades");
      if (trades.isEmpty()) {
        return BigDecimal.ZERO;
      }
      List<QuantityPrice> cleanTrades = sortAndRemoveClosedSeries(trades);
      if (cleanTrades.isEmpty()) {
        return BigDecimal.ZERO;
      }

      BigDecimal cumQuantity = BigDecimal.ZERO;
      BigDecimal cumCost = BigDecimal.ZERO;

      for (QuantityPrice t : cleanTrades) {
        if (t.equals(PAIR_OF_ZEROS)) {
          continue;
        }

        cumQuantity = cumQuantity.add(t.quantity, MATH_CONTEXT);
        cumCost = cumCost.add(t.quantity.multiply(t.price, MATH_CONTEXT), MATH_CONTEXT);
      }

      BigDecimal unitCost;

      if (cumQuantity.compareTo(BigDecimal.ZERO) == 0) {
        unitCost = BigDecimal.ZERO;
      } else {
        unitCost = cumCost.divide(cumQuantity, MATH_CONTEXT);
      }

      return unitCost;
    }
  },
  /**
   * Averages only trades on the open side, ignoring closing trades. Example: +100@10, -40@12,
   * +50@13 gives (1000 + 650) / 150 = 11.
   */
  AVERAGE_ENTRY_PRICE {
    @Override
    public BigDecimal get(List<SecurityAllocation> trades) {
      Objects.requireNonNull(trades, "trades");
      if (trades.isEmpty()) {
        return BigDecimal.ZERO;
      }
      List<QuantityPrice> cleanTrades = sortAndRemoveClosedSeries(trades);
      if (cleanTrades.isEmpty()) {
        return BigDecimal.ZERO;
      }
      int currentSide = getCurrentQuantity(trades).signum();
      BigDecimal cumQuantity = BigDecimal.ZERO;
      BigDecimal cumCost = BigDecimal.ZERO;

      for (QuantityPrice t : cleanTrades) {
        if (t.equals(PAIR_OF_ZEROS)) {
          continue;
        }
        BigDecimal quantity = t.quantity;
        // A zero-quantity trade has signum 0, so it is skipped along with closing trades.
        if (quantity.signum() != currentSide) {
          continue;
        }

        cumQuantity = cumQuantity.add(quantity, MATH_CONTEXT);
        cumCost = cumCost.add(quantity.multiply(t.price, MATH_CONTEXT), MATH_CONTEXT);
      }

      BigDecimal unitCost;

      if (cumQuantity.compareTo(BigDecimal.ZERO) == 0) {
        unitCost = BigDecimal.ZERO;
      } else {
        unitCost = cumCost.divide(cumQuantity, MATH_CONTEXT);
      }

      return unitCost;
    }
  };

  public abstract BigDecimal get(List<SecurityAllocation> trades);

  /**
   * Marker the FIFO offset writes in place of removed trades, recognised by identity.
   */
  private static final QuantityPrice PAIR_OF_ZEROS = new QuantityPrice(BigDecimal.ZERO, BigDecimal.ZERO);
  /**
   * Every sum, product and division rounds to 15 significant digits, half-even.
   */
  private static final MathContext MATH_CONTEXT = new MathContext(15, RoundingMode.HALF_EVEN);

  // Keeps only the trades after the last point at which the position was flat.
  private static List<QuantityPrice> sortAndRemoveClosedSeries(List<SecurityAllocation> allocations) {
    // Example: +100, -100, +50, +30 in date order total 80. Walking back, removing +30 leaves 50
    // and removing +50 leaves 0, so only +50 and +30 are kept.
    List<SecurityAllocation> sortedAllocations = getSortedAllocations(allocations);

    BigDecimal quantity = getCurrentQuantity(sortedAllocations);
    if (quantity.compareTo(BigDecimal.ZERO) == 0) {
      return Collections.emptyList();
    }
    int i;
    // After subtracting trade i, quantity is the total of the trades before it, so a zero marks
    // where the current series starts.
    for (i = sortedAllocations.size() - 1; i >= 0; i--) {
      SecurityAllocation t = sortedAllocations.get(i);
      quantity = quantity.subtract(t.getQuantity(), MATH_CONTEXT);
      if (quantity.compareTo(BigDecimal.ZERO) == 0) {
        break;
      }
    }
    if (i == 0) {
      return getQuantityPrices(sortedAllocations);
    } else {
      return getQuantityPrices(sortedAllocations.subList(i, sortedAllocations.size()));
    }
  }

  private static List<SecurityAllocation> getSortedAllocations(List<SecurityAllocation> trades) {
    List<SecurityAllocation> sortedList = new ArrayList<>(trades);
    // Collections.sort is stable, so trades on the same date keep their input order.
    Collections.sort(sortedList, getAllocationComparator());
    return sortedList;
  }

  private static BigDecimal getCurrentQuantity(List<SecurityAllocation> allocations) {
    BigDecimal quantity = BigDecimal.ZERO;
    for (SecurityAllocation a : allocations) {
      quantity = quantity.add(a.getQuantity(), MATH_CONTEXT);
    }
    return quantity;
  }

  private static List<QuantityPrice> getQuantityPrices(List<SecurityAllocation> allocations) {
    // Pairs each allocation's quantity with the exact amount of its net price.
    return allocations.stream()
        .map(allocation -> new QuantityPrice(allocation.getQuantity(),
            allocation.getNetPrice().getExactAmount()))
        .collect(Collectors.toList());
  }

  /**
   * Signed quantity and unit price of one trade or remaining lot.
   */
  private static class QuantityPrice {
    private final BigDecimal quantity;
    private final BigDecimal price;

    public QuantityPrice(BigDecimal quantity, BigDecimal price) {
      this.quantity = quantity;
      this.price = price;
    }
  }

  private static Comparator<SecurityAllocation> getAllocationComparator() {
    // Orders allocations by the trade date of their parent trade.
    return Comparator.comparing(allocation -> allocation.getTrade().getTradeDate());
  }
}
