/*
 * Pairs a commission type string with its currency amount, both fixed at construction and returned
 * as given, with no checks on either.
 */
package com.pelvivik.fund.api.immutable;

import com.pelvivik.fund.api.Commission;
import com.pelvivik.fund.api.CurrencyAmount;

public class ImmutableCommission implements Commission {

	private final String type;
	private final CurrencyAmount amount;

	public ImmutableCommission(String type, CurrencyAmount amount) {
		this.type = type;
		this.amount = amount;
	}

	@Override
	public CurrencyAmount getAmount() {
		return amount;
	}

	@Override
	public String getType() {
		return type;
	}

}
