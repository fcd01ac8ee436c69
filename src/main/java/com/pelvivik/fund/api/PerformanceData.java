/*
 * Holds one position's figures for one date, all as doubles: FX rates between local, trade and
 * base currency, prices, trade quantity and amounts, commissions, exposure, performance,
 * dividends, beta exposure and alpha.
 */
package com.pelvivik.fund.api;

import java.time.LocalDate;

public interface PerformanceData {
    Position getPosition();
    LocalDate getDate();
    double getFxLocalBase();
    double getPriceInLocal();
    double getPriceinBase();
    double getNotional();
    double getTradeQuantity();
    double getFxTradeBase();
    double getTheoreticalTradeAmount();
    double getGrossTradeAmount();
    double getNetTradeAmount();
    double getCommissionsAmount();
    double getExposureInBase();
    double getInvestedCapitalInBase();
    double getPerfExFxInLocal();
    double getPerfExFxInBase();
    double getPerfInBase();
    double getDividendInLocal();
    double getDividendInBase();
    double getTheoreticalPerfInLocal();
    double getTradingPerfInLocal();
    double getBetaExposure();
    double getAlpha();
}
