/*
 * Holds properties in a HashMap, rejects null names and values on write, and compares two holders
 * by their maps alone.
 */
package com.pelvivik.fund.api.mutable;

import com.pelvivik.fund.PropertyHolder;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;

public class MutablePropertyHolder<T> implements PropertyHolder<T> {

	private final Map<String, T> properties = new HashMap<>();

	@Override
	public Set<String> getProperties() {
		// Returns a live key view: later setProperty calls show in it, and removing a name from it
		// deletes that property.
		return properties.keySet();
	}

	@Override
	public Optional<T> getPropertyOptional(String propertyName) {
		Objects.requireNonNull(propertyName, "propertyName can't be null");
		return Optional.ofNullable(properties.get(propertyName));
	}

	@Override
	public void setProperty(String propertyName, T propertyValue) {
		Objects.requireNonNull(propertyName, "propertyName can't be null");
		// Rejecting null values means Optional.ofNullable in getPropertyOptional can never hide a
		// stored null behind an empty result.
		Objects.requireNonNull(propertyValue, "propertyValue can't be null");
		properties.put(propertyName, propertyValue);
	}

	@Override
	public int hashCode() {
		return properties.hashCode();
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == null) {
			return false;
		}
		// Requires an exact class match, so a subclass instance never equals a plain holder. The
		// element type isn't checked, so holders of different T with equal maps are equal.
		if (getClass() != obj.getClass()) {
			return false;
		}
		final MutablePropertyHolder<?> other = (MutablePropertyHolder<?>)obj;
		return Objects.equals(this.properties, other.properties);
	}
}
