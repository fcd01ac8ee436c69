/*
 * Adds a settable account type, null until setType runs, to the inherited names and ids.
 */
package com.pelvivik.fund.api.mutable;

import com.pelvivik.fund.api.Account;

public class MutableAccount extends MutableNameableIdentifiable implements Account {

	private String type;
	
	@Override
	public String getAccountType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

}
