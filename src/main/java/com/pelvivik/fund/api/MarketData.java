/*
 * One typed numeric market value for an instrument at a date and time.
 */
package com.pelvivik.fund.api;

import java.time.LocalDateTime;

public interface MarketData {
    Instrument getInstrument();
    LocalDateTime getDate();
    String getType();
    double getData();
}
