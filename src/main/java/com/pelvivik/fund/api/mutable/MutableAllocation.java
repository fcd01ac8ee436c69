/*
 * Holds a fund, an account and a map of properties, with each value wrapped by TypedObject.of
 * before it is stored. All three can be changed after construction, and together they decide
 * equality.
 */
package com.pelvivik.fund.api.mutable;

import com.pelvivik.fund.TypedObject;
import com.pelvivik.fund.api.Account;
import com.pelvivik.fund.api.Allocation;
import com.pelvivik.fund.api.Fund;

import java.util.Objects;
import java.util.Optional;
import java.util.Set;

public class MutableAllocation implements Allocation {

	private final MutablePropertyHolder<TypedObject> properties = new MutablePropertyHolder<>();
	private Fund fund;
	private Account account;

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
		// The holder throws NullPointerException on a null name or a null wrapped value.
		properties.setProperty(propertyName, TypedObject.of(value));
	}

	@Override
	public Fund getFund() {
		return fund;
	}

	@Override
	public Account getAccount() {
		return account;
	}

	public void setFund(Fund fund) {
		this.fund = fund;
	}

	public void setAccount(Account account) {
		this.account = account;
	}

	@Override
	public int hashCode() {
		// The hash depends on fields that setters and setProperty change, so an instance must not
		// be changed while it sits in a hash set or serves as a map key.
		return Objects.hash(properties, fund, account);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == null) {
			return false;
		}
		// Requires an exact class match, so a MutableSecurityAllocation never equals a plain
		// MutableAllocation, even when the shared fields are the same.
		if (getClass() != obj.getClass()) {
			return false;
		}
		final MutableAllocation other = (MutableAllocation)obj;
		if (!Objects.equals(this.properties, other.properties)) {
			return false;
		}
		if (!Objects.equals(this.fund, other.fund)) {
			return false;
		}
		return Objects.equals(this.account, other.account);
	}
}
