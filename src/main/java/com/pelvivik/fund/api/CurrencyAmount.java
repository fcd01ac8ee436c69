package com.pelvivik.fund.api;

import com.pelvivik.fund.api.immutable.ImmutableDoubleCurrencyAmount;
import com.pelvivik.fund.api.immutable.ImmutableExactCurrencyAmount;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.Locale;

/**
 * A CurrencyAmount represents a value (eg a notional or a position value) associated with a 
 * particular {@link Currency}.
 */
public interface CurrencyAmount {

    Currency getCurrency();

    BigDecimal getExactAmount();
    
    /**
     * BigDecimal to double can round. Use getExactAmount where precision matters.
     */
    default double getAmountAsDouble() {
        return getExactAmount().doubleValue();
    }
    
    /**
     * Compares after converting to double, so a value too small for a double, such as 1E-400,
     * counts as zero.
     */
    default boolean isZero() {
        return getAmountAsDouble() == 0.0;
    }
    
    /**
     * Adds the provided amount to this amount and returns a new CurrencyAmount. The currency
     * should be the same. If either this amount or the provided amount is an exact amount,
     * then returns an exact CurrencyAmount.
     */
    default CurrencyAmount add(CurrencyAmount amount) {
        // Currencies compare by instance, so GBp and GBP amounts are rejected here.
        if (!this.getCurrency().equals(amount.getCurrency())) {
            throw new IllegalArgumentException("Can't add two currency amounts if they have different currencies");
        }
        // If either side is exact, the exact sum is kept. Two double amounts add as doubles: 0.1 +
        // 0.2 gives 0.30000000000000004.
        if (this instanceof ImmutableExactCurrencyAmount || amount instanceof ImmutableExactCurrencyAmount) {
            return of(getExactAmount().add(amount.getExactAmount()), getCurrency());
        }
        return of(getAmountAsDouble() + amount.getAmountAsDouble(), getCurrency());
    }

    //TODO implement a method that takes a decimal format
    /**
     * Local format in the adequate currency.
     */
    default String format(Locale locale) {
        // Code, a space, then the number. A null locale falls back to the default number format,
        // e.g. "EUR 1,234.5".
        return getCurrency() + " " + (locale == null ? DecimalFormat.getNumberInstance() : DecimalFormat.getNumberInstance(locale)).format(getExactAmount());
    }

    static CurrencyAmount of(BigDecimal amount, Currency currency) {
        return ImmutableExactCurrencyAmount.of(amount, currency);
    }

    static CurrencyAmount of(double amount, Currency currency) {
        return ImmutableDoubleCurrencyAmount.of(amount, currency);
    }
}
