/*
 * Holding of an instrument for one allocation, with an exact quantity and a unit cost for a given
 * UnitCost.
 */
package com.pelvivik.fund.api;

import com.pelvivik.fund.PropertyHolder;
import com.pelvivik.fund.TypedObject;
import com.pelvivik.fund.UnitCost;

import java.math.BigDecimal;

public interface Position extends PropertyHolder<TypedObject> {

    Instrument getInstrument();

    /**
     * Rounds the exact quantity to a double.
     */
    default double getQuantity() {
        return getExactQuantity().doubleValue();
    }
    BigDecimal getExactQuantity();

    Allocation getAllocation();

    BigDecimal getUnitCost(UnitCost unitCost);
}
