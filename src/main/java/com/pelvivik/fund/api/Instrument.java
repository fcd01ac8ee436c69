package com.pelvivik.fund.api;

import com.pelvivik.fund.Identifiable;
import com.pelvivik.fund.Nameable;
import com.pelvivik.fund.PropertyHolder;
import com.pelvivik.fund.TypedObject;

import java.util.Optional;
import java.util.OptionalDouble;

/**
 * An instrument represents a financial security such as a stock, a bond, a derivative...
 *
 */
public interface Instrument extends Identifiable, Nameable, PropertyHolder<TypedObject> {

    /**
     * AssetClass describes the sub class of a security - for example, equity index futures vs
     * equity index swaps, convertible bonds vs non convertible bonds...
     */
    enum AssetClass {

        SETTLED_CASH,
        FORWARD_CASH,
        EQUITY,
        DR, //DepositaryReceipt
        EQUITY_OPTION,
        EQUITY_SWAP,
        EQUITY_FUTURE,
        EQUITY_INDEX,
        EQUITY_INDEX_SWAP,
        EQUITY_INDEX_FUTURE,
        WARRANT,
        SUBSCRIPTION_RIGHT,
        COMMODITY_SPOT,
        COMMODITY_FUTURE,
        GOVERNMENT_BOND,
        CORPORATE_BOND,
        CONVERTIBLE_BOND,
        CONVERTIBLE_PREF,
        PREFERRED,
        CIS,
        OTHER;

        /**
         * Swaps and futures count as notional. Options, warrants and rights do not.
         */
        public boolean isNotional() {
            return isSwap() || isFuture();
        }

        public boolean isSwap() {
            return this == EQUITY_SWAP || this == EQUITY_INDEX_SWAP;
        }

        /**
         * EQUITY_INDEX itself is not a future. Only the *_FUTURE classes return true here.
         */
        public boolean isFuture() {
            return this == EQUITY_FUTURE || this == EQUITY_INDEX_FUTURE || this ==
                    COMMODITY_FUTURE;
        }

        public boolean isOptional() {
            return this == EQUITY_OPTION || this == WARRANT || this == SUBSCRIPTION_RIGHT;
        }

        /**
         * Only the two cash classes count as FX.
         */
        public boolean isFx() {
            return this == SETTLED_CASH || this == FORWARD_CASH;
        }
    }

    enum Identifier {
        BB_TICKER,
        ISIN,
        SEDOL,
        CUSIP,
        BBGID
    }

    AssetClass getAssetClass();

    /**
     * Price multiplier when valuing a position: value = price x quantity x multiplier
     */
    OptionalDouble getMultiplier();

    /**
     * Price divisor when valuing a position: value = price x quantity / divisor
     */
    OptionalDouble getDivisor();

    /**
     * Returns the price multiplier (taking into account the multiplier or divisor) when valuing a
     * position: value = price x quantity x price multiplier
     */
    default double getMultiplierAsDouble() {
        // The multiplier wins when both are present. Otherwise the inverse of the divisor is used:
        // divisor 100 gives 0.01. With neither present, OptionalDouble.getAsDouble throws
        // NoSuchElementException.
        return getMultiplier().isPresent() ? getMultiplier().getAsDouble() : 1.0 / getDivisor().getAsDouble();
    }

    /**
     * Ticker, eg "VG2 Index"; empty if there is no ticker identifier.
     */
    default String getTicker() {
        return getIdOptional(IdentifierType.BB_TICKER).or("");
    }

    /**
     * The risk currency is the currency in which price and quantity are defined.
     * e.g. price in local, quantity in baht, risk currency = Thb, cashflow currency = Usd.
     */
    Currency getRiskCurrency();

    /**
     * In some cases, the price currency may be different from the risk currency (eg currency
     * risk is eliminated via a cross currency forward).
     */
    Currency getPriceCurrency();


    /**
     * The cashflow currency is the currency in which coupons, dividends and other cashflows are expressed.
     * e.g. price in local, quantity in baht, risk currency = Thb, cashflow currency = Usd.
     */
    Currency getCashFlowsCurrency();

    /**
     * If present, the underlying instrument, eg NDYX index is the underlying for NDYX futures.
     */
    Optional<Instrument> getUnderlying();

    /**
     * If present, the corresponding tradable instrument (main future, main cash/eur future).
     */
    Optional<Instrument> getTradableInstrument();

    /**
     * Spot equities, indices, bonds and cash are not derivatives here. Only optional, swap and
     * future classes are.
     */
    default boolean isDerivative() {
        return isOptional() || isSwap() || isFuture();
    }

    default boolean isOptional() {
        return getAssetClass().isOptional();
    }

    default boolean isSwap() {
        return getAssetClass().isSwap();
    }

    default boolean isFuture() {
        return getAssetClass().isFuture();
    }

    default boolean isFx() {
        return getAssetClass().isFx();
    }

}
