package com.pelvivik.fund.api;

import com.pelvivik.fund.PropertyHolder;

/**
 * An allocation is the smallest entity in a trading system. It ties a trade to one fund and one
 * account. One trade can have several allocations (one allocation for one fund and one account),
 * but an allocation has only one fund and one account.
 */
public interface Allocation extends PropertyHolder {

    /**
     * Fund and account together say where this allocation's share of the trade is booked.
     */
    Fund getFund();
    
    Account getAccount();
}
