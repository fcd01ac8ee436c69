/*
 * Extends a mutable allocation with the traded instrument, quantity, net price, commission and
 * owning trade, all settable and null until set. hashCode and equals build on the parent's, so two
 * instances match only when fund, account, properties and these five fields all match.
 */
package com.pelvivik.fund.api.mutable;

import com.pelvivik.fund.api.Commission;
import com.pelvivik.fund.api.CurrencyAmount;
import com.pelvivik.fund.api.Instrument;
import com.pelvivik.fund.api.SecurityAllocation;
import com.pelvivik.fund.api.SecurityTrade;

import java.math.BigDecimal;
import java.util.Objects;

public class MutableSecurityAllocation extends MutableAllocation implements SecurityAllocation {

	private Instrument instrument;
	private BigDecimal quantity;
	private CurrencyAmount netPrice;
	private Commission commission;
	private SecurityTrade trade;

	@Override
	public Instrument getInstrument() {
		return instrument;
	}

	@Override
	public BigDecimal getQuantity() {
		return quantity;
	}

	@Override
	public CurrencyAmount getNetPrice() {
		return netPrice;
	}

	@Override
	public Commission getCommission() {
		return commission;
	}

	@Override
	public SecurityTrade getTrade() {
		return trade;
	}

	public void setInstrument(Instrument instrument) {
		this.instrument = instrument;
	}

	public void setQuantity(BigDecimal quantity) {
		this.quantity = quantity;
	}

	public void setNetPrice(CurrencyAmount netPrice) {
		this.netPrice = netPrice;
	}

	public void setCommission(Commission commission) {
		this.commission = commission;
	}

	public void setTrade(SecurityTrade trade) {
		this.trade = trade;
	}

	@Override
	public int hashCode() {
		int hash = super.hashCode();
		// Mixes the parent hash with the hash of the five own fields. For example, a parent hash
		// of 2 and an own hash of 5 give 97 * 2 + 5 = 199, and larger values wrap on int overflow.
		hash = 97 * hash + Objects.hash(this.instrument, this.quantity, this.netPrice, this.commission, this.trade);
		return hash;
	}

	@Override
	public boolean equals(Object obj) {
		// The parent checks the class and compares the whole property holders, fund and account,
		// as its hashCode does.
		if (!super.equals(obj)) {
			return false;
		}
		// The cast can't fail, because super.equals returns true only when obj has exactly this
		// class.
		final MutableSecurityAllocation other = (MutableSecurityAllocation)obj;
		if (!Objects.equals(this.instrument, other.instrument)) {
			return false;
		}
		if (!Objects.equals(this.quantity, other.quantity)) {
			return false;
		}
		if (!Objects.equals(this.netPrice, other.netPrice)) {
			return false;
		}
		if (!Objects.equals(this.commission, other.commission)) {
			return false;
		}
		return Objects.equals(this.trade, other.trade);
	}


}
