/*
 * One fund and account's part of a security trade: instrument, quantity, net price and commission.
 */
package com.pelvivik.fund.api;

import java.math.BigDecimal;

public interface SecurityAllocation extends Allocation {
    
    Instrument getInstrument();

    BigDecimal getQuantity();

    CurrencyAmount getNetPrice();

    Commission getCommission();

    SecurityTrade getTrade();
}
