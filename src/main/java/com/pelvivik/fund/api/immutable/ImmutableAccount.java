package com.pelvivik.fund.api.immutable;

import com.pelvivik.fund.ExternalIdBundle;
import com.pelvivik.fund.api.Account;

/**
 * Snapshot of an Account: ids and names are captured in one ImmutableNameableIdentifiable, and the
 * type is read once.
 */
public final class ImmutableAccount implements Account {

	private final ImmutableNameableIdentifiable imi;
	private final String type;

	@Override
	public ExternalIdBundle getIdBundle() {
		return imi.getIdBundle();
	}

	@Override
	public String getLongName() {
		return imi.getLongName();
	}

	@Override
	public String getShortName() {
		return imi.getShortName();
	}

	@Override
	public String getAccountType() {
		return type;
	}

	private ImmutableAccount(ImmutableNameableIdentifiable imi, String type) {
		this.imi = imi;
		this.type = type;
	}
	
	/**
	 * Later changes to the source account are not seen here.
	 */
	public static ImmutableAccount of(Account account) {
		ImmutableNameableIdentifiable imi = ImmutableNameableIdentifiable.copyOf(account);
		return new ImmutableAccount(imi, account.getAccountType());
	}
}
