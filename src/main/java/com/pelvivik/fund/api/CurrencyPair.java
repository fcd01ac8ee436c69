package com.pelvivik.fund.api;

/**
 * Wrapper around a Currency pair.
 * <p>
 * This class makes sure that the major and minor currency follow the standard seen in the market.
 * For example, EURUSD is correct but USDEUR is not. The major currency for EURUSD is therefore EUR and
 * the minor currency is USD.
 * <p>
 * Finally, it is illegal to create currency pairs that contain "cent" currency - such as GBp.
 */
public class CurrencyPair {

    private final Currency major;
    private final Currency minor;

    private CurrencyPair(Currency major, Currency minor) {
        this.major = major;
        this.minor = minor;
    }

    public Currency getMajor() {
        return major;
    }

    public Currency getMinor() {
        return minor;
    }

    public static CurrencyPair of(String currency1, String currency2) {
        return of(Currency.getInstance(currency1), Currency.getInstance(currency2));
    }

    public static CurrencyPair of(Currency currency1, Currency currency2) {
        // Cent currencies are checked first, so a pair like GBp and GBP fails on this rule.
        if (currency1.isCentCurrency() || currency2.isCentCurrency())
            throw new IllegalArgumentException("Can't use a cent currency in a currency pair");
        // Identity comparison, valid because getInstance returns one instance per code.
        if (currency1.equals(currency2))
            throw new IllegalArgumentException("Can't create a currency pair with two identical currencies");

        int rank1 = getRank(currency1);
        int rank2 = getRank(currency2);
        // The lower rank becomes the major. of(USD, EUR) gives EUR.USD.
        if (rank1 < rank2)
            return new CurrencyPair(currency1, currency2);
        else if (rank2 < rank1)
            return new CurrencyPair(currency2, currency1);
        else if (currency1.getIsoCode().compareTo(currency2.getIsoCode()) < 0)
            return new CurrencyPair(currency1, currency2);
        else
            return new CurrencyPair(currency2, currency1);
    }

    private static int getRank(Currency currency) {
        String iso = currency.getIsoCode();
        // Matches the exact code, so only these five are ranked, EUR first and USD last. Every
        // other currency ranks Integer.MAX_VALUE, and two of those are ordered by code, e.g. CHF.JPY.
        switch (iso) {
            case "EUR": return 1;
            case "GBP": return 2;
            case "AUD": return 3;
            case "NZD": return 4;
            case "USD": return 5;
            default: return Integer.MAX_VALUE;
        }
    }

    @Override
    public String toString() {
        // Prints major, then minor, joined by a dot, e.g. "EUR.USD".
        return major + "." + minor;
    }
}
