/*
 * Holds a portfolio's name, inception date and base currency, fixed when of builds it, plus a
 * JavaFX observable list of positions that starts empty.
 */
package com.pelvivik.fund.api.immutable;

import com.pelvivik.fund.api.Currency;
import com.pelvivik.fund.api.Portfolio;
import com.pelvivik.fund.api.Position;

import java.time.LocalDate;

import javafx.collections.FXCollections;
import javafx.collections.ObservableList;

public class ImmutablePortfolio implements Portfolio {

	private final String name;
	private final LocalDate inceptionDate;
	private final Currency baseCurrency;
	/**
	 * Created once per instance and returned as is by getPositions, so every caller works on the
	 * same list and listeners added by one caller see changes made by another.
	 */
	private final ObservableList<Position> positions = FXCollections.observableArrayList();

	private ImmutablePortfolio(String name, LocalDate inceptionDate, Currency baseCurrency) {
		this.name = name;
		this.inceptionDate = inceptionDate;
		this.baseCurrency = baseCurrency;
	}

	public static ImmutablePortfolio of(String name, LocalDate inceptionDate, Currency baseCurrency) {
		return new ImmutablePortfolio(name, inceptionDate, baseCurrency);
	}
	
	@Override
	public String getName() {
		return name;
	}

	@Override
	public LocalDate getInceptionDate() {
		return inceptionDate;
	}

	@Override
	public Currency getBaseCurrency() {
		return baseCurrency;
	}
	
	@Override
	public ObservableList<Position> getPositions() {
		return positions;
	}

}
