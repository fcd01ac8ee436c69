/*
 * Identifiable, named trading party with an active flag. Its type is a plain string, separate from
 * the Type enum.
 */
package com.pelvivik.fund.api;

import com.pelvivik.fund.Identifiable;
import com.pelvivik.fund.Nameable;

public interface Counterparty extends Identifiable, Nameable {

    boolean isActive();

    String getType();

    enum Type {
        FUND,
        BOOK,
        BROKER,
        PRIME_BROKER
    }
}
