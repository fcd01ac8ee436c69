/*
 * Describes an instrument with names and ids from MutableNameableIdentifiable, a property map of
 * TypedObject values, an asset class, and risk, price and cash-flow currencies. It also holds an
 * optional multiplier and divisor and optional links to an underlying and a tradable instrument.
 * Setters fill the fields after construction, and the Instrument getters read them back unchanged.
 */
package com.pelvivik.fund.api.mutable;

import com.pelvivik.fund.TypedObject;
import com.pelvivik.fund.api.Currency;
import com.pelvivik.fund.api.Instrument;

import java.util.Optional;
import java.util.OptionalDouble;
import java.util.Set;

public class MutableInstrument extends MutableNameableIdentifiable implements Instrument {

	private final MutablePropertyHolder<TypedObject> properties = new MutablePropertyHolder<>();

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
		// Goes through MutablePropertyHolder, which throws NullPointerException on a null name or
		// value.
		properties.setProperty(propertyName, value);
	}

	private AssetClass assetClass;
	/**
	 * Empty until setMultiplier runs. The setter always wraps a value, so once set, the multiplier
	 * can't be made empty again. setDivisor works the same way for the divisor.
	 */
	private OptionalDouble multiplier = OptionalDouble.empty();
	private OptionalDouble divisor = OptionalDouble.empty();
	/**
	 * The three currencies stay null until set, and nothing here requires them to match or differ.
	 */
	private Currency riskCurrency;
	private Currency priceCurrency;
	private Currency cashFlowsCurrency;
	private Optional<Instrument> underlying = Optional.empty();
	private Optional<Instrument> tradableInstrument = Optional.empty();

	@Override
	public AssetClass getAssetClass() {
		return assetClass;
	}

	@Override
	public OptionalDouble getMultiplier() {
		return multiplier;
	}

	@Override
	public OptionalDouble getDivisor() {
		return divisor;
	}

	@Override
	public Currency getRiskCurrency() {
		return riskCurrency;
	}

	@Override
	public Currency getPriceCurrency() {
		return priceCurrency;
	}

	@Override
	public Currency getCashFlowsCurrency() {
		return cashFlowsCurrency;
	}

	@Override
	public Optional<Instrument> getUnderlying() {
		return underlying;
	}

	@Override
	public Optional<Instrument> getTradableInstrument() {
		return tradableInstrument;
	}

	public void setAssetClass(AssetClass assetClass) {
		this.assetClass = assetClass;
	}

	public void setMultiplier(double multiplier) {
		this.multiplier = OptionalDouble.of(multiplier);
	}

	public void setDivisor(double divisor) {
		this.divisor = OptionalDouble.of(divisor);
	}

	public void setRiskCurrency(Currency riskCurrency) {
		this.riskCurrency = riskCurrency;
	}

	public void setPriceCurrency(Currency priceCurrency) {
		this.priceCurrency = priceCurrency;
	}

	public void setCashFlowsCurrency(Currency cashFlowsCurrency) {
		this.cashFlowsCurrency = cashFlowsCurrency;
	}

	public void setUnderlying(Instrument underlying) {
		// A null argument clears the link by leaving an empty Optional.
		this.underlying = Optional.ofNullable(underlying);
	}

	public void setTradableInstrument(Instrument tradableInstrument) {
		this.tradableInstrument = Optional.ofNullable(tradableInstrument);
	}
	
	@Override
	public String toString() {
		// Optional prints as Optional[...] or Optional.empty, so an instrument with no links ends
		// in "underlying=Optional.empty, tradableInstrument=Optional.empty". A linked instrument
		// is printed through its own toString.
		return getShortName() + ", assetClass=" + assetClass + ", underlying=" + underlying + ", tradableInstrument=" + tradableInstrument;
	}
}
