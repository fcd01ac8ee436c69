package com.pelvivik.fund.api.mutable;

import com.pelvivik.fund.Nameable;

/**
 * Adds a long and a short name to the ids; both stay null until set.
 */
class MutableNameableIdentifiable extends MutableIdentifiable implements Nameable {

	private String longName;
	private String shortName;

	@Override
	public String getLongName() {
		return longName;
	}

	@Override
	public String getShortName() {
		return shortName;
	}

	public void setLongName(String longName) {
		this.longName = longName;
	}

	public void setShortName(String shortName) {
		this.shortName = shortName;
	}

}
