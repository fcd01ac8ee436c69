/*
 * Combines a frozen id bundle, held in an ImmutableIdentifiable, with a short and a long name.
 * copyOf is the only way to build one, and it reads all three values from a single source once.
 */
package com.pelvivik.fund.api.immutable;

import com.pelvivik.fund.ExternalIdBundle;
import com.pelvivik.fund.Identifiable;
import com.pelvivik.fund.Nameable;

final class ImmutableNameableIdentifiable implements Identifiable, Nameable {

	private final ImmutableIdentifiable identifiable;
	private final String shortName;
	private final String longName;

	@Override
	public String getLongName() {
		return longName;
	}

	@Override
	public String getShortName() {
		return shortName;
	}

	@Override
	public ExternalIdBundle getIdBundle() {
		return identifiable.getIdBundle();
	}

	/**
	 * Takes the long name before the short one, and copyOf passes them in that order.
	 */
	private ImmutableNameableIdentifiable(ImmutableIdentifiable identifiable, String longName, String shortName) {
		this.identifiable = identifiable;
		this.longName = longName;
		this.shortName = shortName;
	}

	/**
	 * Build a new ImmutableNameableIdentifiable by copying fields from 'source'.
	 * 
	 * @param source the source
	 * @return a new immutable object
	 */
	public static <T extends Identifiable & Nameable> ImmutableNameableIdentifiable copyOf(T source) {
		// The intersection bound lets any type that is both Identifiable and Nameable, such as
		// Account, be passed without a cast.
		ImmutableIdentifiable identifiable = ImmutableIdentifiable.copyOf(source);
		return new ImmutableNameableIdentifiable(identifiable, source.getLongName(), source.getShortName());
	}

}
