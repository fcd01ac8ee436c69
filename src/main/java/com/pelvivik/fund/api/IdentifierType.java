package com.pelvivik.fund.api;

/**
 * Represents a list of identifiers used at the trade stage. This makes it possible to know
 * which identifier has been used when doing the trade. Not all identifiers make sense at the
 * trade level, hence this is a limited subset of all possible identifiers.
 */
public enum IdentifierType {
    
    /**
     * This is a separate enum from Instrument.Identifier. getTicker looks up BB_TICKER from this
     * enum.
     */
    BB_TICKER,
    BB_UNIQUE,
    LEGACY_ID,
    CUSIP,
    ISIN,
    SEDOL
    
}
