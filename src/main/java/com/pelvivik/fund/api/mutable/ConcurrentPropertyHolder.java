/*
 * Stores properties in a ConcurrentHashMap so several threads can read and write at once. Because
 * that map allows no nulls, a null name or value makes get or put throw NullPointerException.
 */
package com.pelvivik.fund.api.mutable;

import com.pelvivik.fund.PropertyHolder;

import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class ConcurrentPropertyHolder<T> implements PropertyHolder<T> {

	private final Map<String, T> properties;

	public ConcurrentPropertyHolder() {
		properties = new ConcurrentHashMap<>();
	}

	public ConcurrentPropertyHolder(int size) {
		// Sizes the map to hold about size entries at a load factor of 1.
		properties = new ConcurrentHashMap<>(size, 1f);
	}
	
	@Override
	public Set<String> getProperties() {
		// Returns a live view: names added later show up in it, and removing a name from it
		// removes that property.
		return properties.keySet();
	}

	@Override
	public Optional<T> getPropertyOptional(String propertyName) {
		return Optional.ofNullable(properties.get(propertyName));
	}

	@Override
	public void setProperty(String propertyName, T propertyValue) {
		properties.put(propertyName, propertyValue);
	}

}
