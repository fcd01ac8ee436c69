/*
 * Adds a base currency, an inception date and an optional liquidation date to the names and ids
 * inherited from MutableNameableIdentifiable. Each value is set and read back unchanged.
 */
package com.pelvivik.fund.api.mutable;

import com.pelvivik.fund.api.Currency;
import com.pelvivik.fund.api.Fund;

import java.time.LocalDate;
import java.util.Optional;

/**
 * Every field but the liquidation date stays null until its setter is called; that one starts empty.
 */
public class MutableFund extends MutableNameableIdentifiable implements Fund {

	private Currency baseCurrency;
	private LocalDate inceptionDate;
	/**
	 * Starts empty so getLiquidationDate returns a value before any setter runs. Passing
	 * Optional.empty() to the setter clears a date set earlier.
	 */
	private Optional<LocalDate> liquidationDate = Optional.empty();

	@Override
	public Currency getBaseCurrency() {
		return baseCurrency;
	}

	@Override
	public LocalDate getInceptionDate() {
		return inceptionDate;
	}

	@Override
	public Optional<LocalDate> getLiquidationDate() {
		return liquidationDate;
	}

	public void setBaseCurrency(Currency baseCurrency) {
		this.baseCurrency = baseCurrency;
	}

	public void setInceptionDate(LocalDate inceptionDate) {
		this.inceptionDate = inceptionDate;
	}

	public void setLiquidationDate(Optional<LocalDate> liquidationDate) {
		this.liquidationDate = liquidationDate;
	}

}
