/*
 * Keeps an external id bundle that starts from one built from an empty map. Each time an id is
 * added, it swaps in the bundle returned by adding or upserting.
 */
package com.pelvivik.fund.api.mutable;

import com.pelvivik.fund.ExternalIdBundle;
import com.pelvivik.fund.Identifiable;

import java.util.Collections;

class MutableIdentifiable implements Identifiable {

	private ExternalIdBundle idBundle = ExternalIdBundle.of(Collections.emptyMap());
	
	@Override
	public ExternalIdBundle getIdBundle() {
		return idBundle;
	}

	public void setIdBundle(ExternalIdBundle idBundle) {
		this.idBundle = idBundle;
	}

	public void addId(String type, String value) {
		// The result is assigned back, so the field changes only through the bundle that adding
		// returns.
		idBundle = idBundle.adding(type, value);
	}

	public void addId(Enum<?> type, String value) {
		// Uses the constant's toString, which is its declared name unless the enum overrides it. A
		// null type throws NullPointerException.
		idBundle = idBundle.adding(type.toString(), value);
	}

	public void upsertId(String type, String value) {
		idBundle = idBundle.upserting(type, value);
	}

	public void upsertId(Enum<?> type, String value) {
		idBundle = idBundle.upserting(type.toString(), value);
	}

}
