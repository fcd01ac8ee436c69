package com.pelvivik.fund.api;

import com.pelvivik.fund.Identifiable;
import com.pelvivik.fund.PropertyHolder;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.Collection;

/**
 * A trade is the smallest operation in a trading system. It can have one or more allocations 
 * which represent trade quantities on different funds or accounts. For example, a trade for 
 * 1,000,000 shares of XYZ could have 4 allocations: 250,000 shares going to fund A/account 1,
 * 250,000 shares going to fund A/account 2, 250,000 shares going to fund B/account 3 and 
 * 250,000 shares going to fund B/account 4. 
 */
public interface Trade extends Identifiable, PropertyHolder {

    Counterparty getBroker();
    
    LocalDateTime getTradeDate();
    
    LocalDate getValueDate();
    
    User getTrader();
    
    /**
     * Allocations split the trade across funds and accounts. In the example above, four
     * allocations of 250,000 add up to the 1,000,000 traded.
     */
    Collection<Allocation> getAllocations();

    boolean isActualTrade();
    
    boolean isCancelled();
    
    boolean isMatched();
}
