/*
 * Holds a portfolio's name, base currency and inception date in settable fields, and its positions
 * in one JavaFX observable list created with the object.
 */
package com.pelvivik.fund.api.mutable;

import com.pelvivik.fund.api.Currency;
import com.pelvivik.fund.api.Portfolio;
import com.pelvivik.fund.api.Position;

import java.time.LocalDate;
import java.util.List;

import javafx.collections.FXCollections;
import javafx.collections.ObservableList;

public class MutablePortfolio implements Portfolio {

	private final ObservableList<Position> positions = FXCollections.observableArrayList();

	private String name;
	private Currency baseCurrency;
	private LocalDate inceptionDate;

	@Override
	public String getName() {
		return name;
	}

	@Override
	public ObservableList<Position> getPositions() {
		return positions;
	}

	@Override
	public LocalDate getInceptionDate() {
		return inceptionDate;
	}

	@Override
	public Currency getBaseCurrency() {
		return baseCurrency;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPositions(List<Position> positions) {
		// Replaces the contents of the existing list rather than the field, so listeners on the
		// list returned by getPositions stay attached and are told of the new contents.
		this.positions.setAll(positions);
	}

	public void setInceptionDate(LocalDate inceptionDate) {
		this.inceptionDate = inceptionDate;
	}

	public void setBaseCurrency(Currency baseCurrency) {
		this.baseCurrency = baseCurrency;
	}

}
