/*
 * FX trade giving buy and sell currencies and amounts, a rate, and NDF and spot flags.
 */
package com.pelvivik.fund.api;

import java.math.BigDecimal;

public interface FxTrade extends Trade {
    
    Currency getBuyCurrency();

    Currency getSellCurrency();

    BigDecimal getBuyAmount();

    BigDecimal getSellAmount();

    /**
     * Pair order follows CurrencyPair's ranking, not buy and sell side. Throws for cent or
     * identical currencies.
     */
    default CurrencyPair getCurrencyPair() {
        return CurrencyPair.of(getBuyCurrency(), getSellCurrency());
    }

    BigDecimal getFxRate();

    boolean isNDF();

    boolean isSpot();
}
