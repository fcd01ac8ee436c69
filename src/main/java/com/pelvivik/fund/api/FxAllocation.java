/*
 * Share of an FX trade held by one allocation, as buy and sell amounts.
 */
package com.pelvivik.fund.api;

import java.math.BigDecimal;

public interface FxAllocation extends Allocation {

    BigDecimal getBuyAmount();

    BigDecimal getSellAmount();

    FxTrade getTrade();
}
