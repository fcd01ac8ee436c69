/*
 * Identifiable, named account whose kind is reported as a plain string.
 */
package com.pelvivik.fund.api;

import com.pelvivik.fund.Identifiable;
import com.pelvivik.fund.Nameable;

public interface Account extends Identifiable, Nameable {
    String getAccountType();
}
