/*
 * Holds an external id bundle fixed at construction, either built from a type-to-value map through
 * ExternalIdBundle.of or taken from another Identifiable.
 */
package com.pelvivik.fund.api.immutable;

import com.pelvivik.fund.ExternalIdBundle;
import com.pelvivik.fund.Identifiable;

import java.util.Map;

final class ImmutableIdentifiable implements Identifiable {

	private final ExternalIdBundle idBundle;
	
	@Override
	public ExternalIdBundle getIdBundle() {
		return idBundle;
	}
	
	private ImmutableIdentifiable(ExternalIdBundle idBundle) {
		this.idBundle = idBundle;
	}
	
	public static ImmutableIdentifiable of(Map<String, String> identifiers) {
		ExternalIdBundle idBundle = ExternalIdBundle.of(identifiers);
		return new ImmutableIdentifiable(idBundle);
	}
	
	public static ImmutableIdentifiable copyOf(Identifiable source) {
		// Keeps the source's bundle object itself rather than a copy.
		return new ImmutableIdentifiable(source.getIdBundle());
	}

}
