/*
 * Ties a fund and an account to a read-only property holder that the caller supplies, and passes
 * every property read straight to that holder.
 */
package com.pelvivik.fund.api.immutable;

import com.pelvivik.fund.TypedObject;
import com.pelvivik.fund.api.Account;
import com.pelvivik.fund.api.Allocation;
import com.pelvivik.fund.api.Fund;

import java.util.Optional;
import java.util.Set;

public final class ImmutableAllocation implements Allocation {

	private final ImmutablePropertyHolder<TypedObject> properties;
	private final Fund fund;
	private final Account account;
	@Override
	public Set<String> getProperties() {
		return properties.getProperties();
	}

	@Override
	public Optional<TypedObject> getPropertyOptional(String propertyName) {
		return properties.getPropertyOptional(propertyName);
	}

	@Override
	public void setProperty(String propertyName, Object value) {
		// The holder's setProperty always throws UnsupportedOperationException, so no value is
		// ever stored. TypedObject.of still runs before that.
		properties.setProperty(propertyName, TypedObject.of(value));
	}

	/**
	 * Stores the given holder as is, without copying it.
	 */
	public ImmutableAllocation(Fund fund, Account account, ImmutablePropertyHolder<TypedObject> properties) {
		this.fund = fund;
		this.account = account;
		this.properties = properties;
	}

	@Override
	public Fund getFund() {
		return fund;
	}

	@Override
	public Account getAccount() {
		return account;
	}

}
