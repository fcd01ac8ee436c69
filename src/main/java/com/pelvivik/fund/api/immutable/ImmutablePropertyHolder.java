/*
 * Keeps a private name-to-value map that only copyOf fills, with every property the source reports
 * with a present value. Reads go to that map and writes are refused.
 */
package com.pelvivik.fund.api.immutable;

import com.pelvivik.fund.PropertyHolder;
import com.google.common.collect.ImmutableSet;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;

public final class ImmutablePropertyHolder<T> implements PropertyHolder<T> {

	private final Map<String, T> properties = new HashMap<>();

	/**
	 * Names whose getPropertyOptional is empty are skipped, so they don't appear in the copy's
	 * getProperties. An instance made with new stays empty.
	 */
	public static <T> ImmutablePropertyHolder<T> copyOf(PropertyHolder<T> source) {
		ImmutablePropertyHolder<T> iph = new ImmutablePropertyHolder<>();
		for (String propertyName : source.getProperties()) {
			Optional<T> value = source.getPropertyOptional(propertyName);
			if (value.isPresent()) {
				iph.properties.put(propertyName, value.get());
			}
		}
		return iph;
	}

	@Override
	public Set<String> getProperties() {
		// Returns a Guava ImmutableSet snapshot of the keys, so callers can't change the map
		// through it.
		return ImmutableSet.copyOf(properties.keySet());
	}

	@Override
	public Optional<T> getPropertyOptional(String propertyName) {
		Objects.requireNonNull(propertyName, "propertyName can't be null");
		return Optional.ofNullable(properties.get(propertyName));
	}

	@Override
	public void setProperty(String propertyName, T propertyValue) {
		throw new UnsupportedOperationException("Can't modify an ImmutablePropertyHolder");
	}
}
