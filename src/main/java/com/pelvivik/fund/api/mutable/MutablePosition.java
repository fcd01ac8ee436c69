/*
 * Records a position as an instrument, an exact BigDecimal quantity, an allocation and a unit
 * cost, plus a property map of TypedObject values. Each field is null until its setter runs and is
 * returned as stored.
 */
package com.pelvivik.fund.api.mutable;

import com.pelvivik.fund.TypedObject;
import com.pelvivik.fund.UnitCost;
import com.pelvivik.fund.api.Allocation;
import com.pelvivik.fund.api.Instrument;
import com.pelvivik.fund.api.Position;

import java.math.BigDecimal;
import java.util.Optional;
import java.util.Set;

public class MutablePosition implements Position {

	/**
	 * Values go to a MutablePropertyHolder, so setProperty throws NullPointerException on a null
	 * name or value, and getProperties is a live view of the names.
	 */
	private final MutablePropertyHolder<TypedObject> properties = new MutablePropertyHolder<>();
	private Instrument instrument;
	private BigDecimal quantity;
	private Allocation allocation;
	private BigDecimal unitCost;

	@Override
	public Set<String> getProperties() {
		return properties.getProperties();
	}

	@Override
	public Optional<TypedObject> getPropertyOptional(String propertyName) {
		return properties.getPropertyOptional(propertyName);
	}

	@Override
	public void setProperty(String propertyName, TypedObject value) {
		properties.setProperty(propertyName, value);
	}

	@Override
	public Instrument getInstrument() {
		return instrument;
	}

	@Override
	public BigDecimal getExactQuantity() {
		// Returns the exact BigDecimal passed to setQuantity with its scale unchanged, e.g. 10.50
		// stays 10.50 and is not reported as 10.5.
		return quantity;
	}

	@Override
	public Allocation getAllocation() {
		return allocation;
	}

	@Override
	public BigDecimal getUnitCost(UnitCost methodology) {
		return unitCost;
	}

	public void setInstrument(Instrument instrument) {
		this.instrument = instrument;
	}

	public void setQuantity(BigDecimal quantity) {
		this.quantity = quantity;
	}

	public void setAllocation(Allocation allocation) {
		this.allocation = allocation;
	}

	public void setUnitCost(BigDecimal unitCost) {
		this.unitCost = unitCost;
	}

}
