/*
 * Holds an amount as a double with its currency, and exposes it both as that double and as a
 * BigDecimal derived on each call.
 */
package com.pelvivik.fund.api.immutable;

import com.pelvivik.fund.api.Currency;
import com.pelvivik.fund.api.CurrencyAmount;

import java.math.BigDecimal;

/**
 * A currency amount backed by a double. The exact amount is the double's decimal value.
 */
public final class ImmutableDoubleCurrencyAmount implements CurrencyAmount {

	private final double amount;
	private final Currency currency;

	private ImmutableDoubleCurrencyAmount(double amount, Currency currency) {
		this.amount = amount;
		this.currency = currency;
	}

	public static ImmutableDoubleCurrencyAmount of(double amount, Currency currency) {
		return new ImmutableDoubleCurrencyAmount(amount, currency);
	}

	@Override
	public Currency getCurrency() {
		return currency;
	}

	@Override
	public BigDecimal getExactAmount() {
		// BigDecimal.valueOf goes through Double.toString, so 0.1 yields 0.1 rather than the long
		// binary expansion that new BigDecimal(0.1) gives; that is why adding it to an exact one
		// in CurrencyTest gives 1.1.
		return BigDecimal.valueOf(amount);
	}

	@Override
	public double getAmountAsDouble() {
		return amount;
	}

}
