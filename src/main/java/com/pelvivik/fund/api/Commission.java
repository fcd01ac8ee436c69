/*
 * A commission of a given type with a currency amount. The static factories all build an
 * ImmutableCommission, and the number-plus-currency forms first wrap the number in a
 * CurrencyAmount.
 */
package com.pelvivik.fund.api;

import com.pelvivik.fund.api.immutable.ImmutableCommission;

import java.math.BigDecimal;

public interface Commission {

    CurrencyAmount getAmount();
    
    String getType();
    
    static Commission of(String type, CurrencyAmount amount) {
        return new ImmutableCommission(type, amount);
    }
    
    static Commission of(String type, BigDecimal amount, Currency currency) {
        return of(type, CurrencyAmount.of(amount, currency));
    }
    
    /**
     * The double form gives a non-exact amount, so adding it to another double amount sums doubles
     * rather than BigDecimals.
     */
    static Commission of(String type, double amount, Currency currency) {
        return of(type, CurrencyAmount.of(amount, currency));
    }
}
