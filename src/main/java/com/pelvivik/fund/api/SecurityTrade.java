package com.pelvivik.fund.api;

import java.math.BigDecimal;

public interface SecurityTrade extends Trade {

    Instrument getInstrument();

    BigDecimal getQuantity();

    /**
     * gross price is in instrument currency
     */
    CurrencyAmount getGrossPrice();

    /**
     * net price is in instrument currency
     */
    CurrencyAmount getNetPrice();

    Commission getCommission();

    /**
     * Can differ from the instrument currency. getSettlementTradeFxRate links the two.
     */
    Currency getSettlementCurrency();

    BigDecimal getSettlementTradeFxRate();

    BigDecimal getTotalNetAmount();

}
