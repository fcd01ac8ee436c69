package com.pelvivik.fund.api;

import com.pelvivik.fund.Identifiable;
import com.pelvivik.fund.Nameable;

import java.time.LocalDate;
import java.util.Optional;

/**
 * A Fund represents a legal entity in which one or more investors have ownership and for which a
 * net asset value is published.
 */
public interface Fund extends Identifiable, Nameable {

    Currency getBaseCurrency();

    LocalDate getInceptionDate();

    Optional<LocalDate> getLiquidationDate();

    /**
     * Any liquidation date counts, even one after today. No date comparison is made.
     */
    default boolean isLiquidated() {
        return getLiquidationDate().isPresent();
    }
}
