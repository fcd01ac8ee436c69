/*
 * Holds an amount as a BigDecimal with its currency; the class declares no getAmountAsDouble, so
 * that value comes from a default method of CurrencyAmount.
 */
package com.pelvivik.fund.api.immutable;

import com.pelvivik.fund.api.Currency;
import com.pelvivik.fund.api.CurrencyAmount;

import java.math.BigDecimal;

/**
 * A currency amount backed by a BigDecimal, so sums with it stay exact.
 */
public final class ImmutableExactCurrencyAmount implements CurrencyAmount {

	private final BigDecimal amount;
	private final Currency currency;

	private ImmutableExactCurrencyAmount(BigDecimal amount, Currency currency) {
		this.amount = amount;
		this.currency = currency;
	}

	public static ImmutableExactCurrencyAmount of(BigDecimal amount, Currency currency) {
		return new ImmutableExactCurrencyAmount(amount, currency);
	}

	@Override
	public Currency getCurrency() {
		return currency;
	}

	@Override
	public BigDecimal getExactAmount() {
		// Returns the stored BigDecimal itself; BigDecimal is immutable, so callers cannot change
		// this amount through it.
		return amount;
	}

}
