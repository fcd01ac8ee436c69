/*
 * Ties a currency amount and an allocation to an ex-date and a pay date.
 */
package com.pelvivik.fund.api;

import java.time.LocalDate;

public interface Accrual {

    LocalDate getExDate();

    LocalDate getPayDate();

    Allocation getAllocation();

    CurrencyAmount getAmount();
}
