/*
 * Trade store that reuses the identifiable master's create and identifier lookup unchanged.
 */
package com.pelvivik.fund.master;

import com.pelvivik.fund.api.Trade;

public interface TradeMaster extends IdentifiableMaster<Trade> {

}
