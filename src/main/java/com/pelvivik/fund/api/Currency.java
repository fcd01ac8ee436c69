package com.pelvivik.fund.api;

import com.google.common.annotations.VisibleForTesting;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Currency represents an ISO 4217 currency code. An extension is made to support getting a
 * {@link Currency} whose last letter is lower case. In that case, the currency is
 * a "cent" currency (ie 1/100th of the currency): GBp, EUr, USd etc.
 * <p>
 * Currency implements the singleton pattern: they are created by calling {@link Currency#getInstance}
 * and a set of common currencies are pre-built and exposed as constants.
 */
public class Currency {

    private static final Logger logger = LoggerFactory.getLogger(Currency.class);
    private static final Pattern currencyPattern = Pattern.compile("[A-Z]{2}[a-zA-Z]{1}");
    /**
     * Declared before the constants below, because static fields initialise in textual order and
     * getInstance needs the map to exist.
     */
    @VisibleForTesting
    static final Map<String, Currency> instances = new HashMap<>();
    private final String isoCode;
    @VisibleForTesting
    final java.util.Currency currency;
    //true for non ISO currency codes like "GBp" that represent "cents"
    private final boolean isCentCurrency;

    public static final Currency EUR = getInstance("EUR");
    public static final Currency GBP = getInstance("GBP");
    public static final Currency AUD = getInstance("AUD");
    public static final Currency NZD = getInstance("NZD");
    public static final Currency USD = getInstance("USD");
    public static final Currency JPY = getInstance("JPY");
    public static final Currency CHF = getInstance("CHF");

    private Currency(String isoCode, java.util.Currency currency, boolean isCentCurrency) {
        this.isoCode = isoCode;
        this.currency = currency;
        this.isCentCurrency = isCentCurrency;
    }

    public static Currency getInstance(String isoCode) {
        // Bad codes are rejected before taking the lock. The pattern is two upper-case letters and
        // then one letter of either case, e.g. "GBp".
        throwExceptionIfNotWellFormed(isoCode);
        // Lookup and insert happen under one lock, so each code maps to exactly one instance.
        // equals relies on that.
        synchronized (instances) {
            Currency instance = instances.get(isoCode);
            if (instance == null) {
                java.util.Currency c = getJavaCurrencyOrThrowException(isoCode);
                // Only the third letter decides: "GBp" is a cent currency, "GBP" is not. The two
                // are cached as separate instances.
                boolean isCentCurrency = Pattern.matches("[a-z]", isoCode.substring(2));
                instance = new Currency(isoCode, c, isCentCurrency);
                instances.put(isoCode, instance);
            }
            return instance;
        }
    }

    public String getIsoCode() {
        return isoCode;
    }

    @Override
    public String toString() {
        return isoCode;
    }

    @Override
    public int hashCode() {
        // Identity hash, matching the identity equals.
        return super.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj;
    }

    public boolean isCentCurrency() {
        return isCentCurrency;
    }

    private static void throwExceptionIfNotWellFormed(String isoCode) {
        if (isoCode != null && currencyPattern.matcher(isoCode).matches()) return;
        throw new IllegalArgumentException("Not a valid currency: " + isoCode);
    }

    private static java.util.Currency getJavaCurrencyOrThrowException(String isoCode) {
        try {
            // Upper-cased so "GBp" resolves to the same java.util.Currency as "GBP".
            return java.util.Currency.getInstance(isoCode.toUpperCase());
        } catch (IllegalArgumentException e) {
            throw new IllegalArgumentException("Not a valid currency code: " + isoCode);
        }
    }
}
