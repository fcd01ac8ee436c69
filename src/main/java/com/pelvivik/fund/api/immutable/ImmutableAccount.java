/*
 * Keeps a fixed snapshot of an Account: the id bundle and both names go into one
 * ImmutableNameableIdentifiable, and the getters delegate to it. The account type is stored beside
 * it. Instances come only from of, because the constructor is private.
 */
package com.pelvivik.fund.api.immutable;

import com.pelvivik.fund.ExternalIdBundle;
import com.pelvivik.fund.api.Account;

public final class ImmutableAccount implements Account {

	private final ImmutableNameableIdentifiable nameableIdentifiable;
	private final String type;

	@Override
	public ExternalIdBundle getIdBundle() {
		return nameableIdentifiable.getIdBundle();
	}

	@Override
	public String getLongName() {
		return nameableIdentifiable.getLongName();
	}

	@Override
	public String getShortName() {
		return nameableIdentifiable.getShortName();
	}

	@Override
	public String getAccountType() {
		return type;
	}

	private ImmutableAccount(ImmutableNameableIdentifiable nameableIdentifiable, String type) {
		this.nameableIdentifiable = nameableIdentifiable;
		this.type = type;
	}
	
	public static ImmutableAccount of(Account account) {
		// Names, id bundle and type are read once, so later setter calls on a mutable source don't
		// show here. The bundle object itself is shared, not copied.
		ImmutableNameableIdentifiable nameableIdentifiable = ImmutableNameableIdentifiable.copyOf(account);
		return new ImmutableAccount(nameableIdentifiable, account.getAccountType());
	}
}
