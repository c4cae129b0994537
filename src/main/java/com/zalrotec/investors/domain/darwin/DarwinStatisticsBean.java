/*
 * Carries trading statistics, chart data and filters as one immutable value, with getters,
 * toString, equality and hashing generated by Lombok; code outside the class creates it only
 * through the builder, because the all-args constructor is private.
 */
package com.zalrotec.investors.domain.darwin;

import com.zalrotec.investors.domain.auth.FilterBean;
import com.zalrotec.investors.domain.chart.PieChartBean;
import com.zalrotec.investors.domain.chart.Zoom;

import java.util.Currency;
import java.util.List;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

/**
 * Every field is a wrapper or reference type, so any value not set on the builder stays null, and
 * callers must check it before unboxing or reading it.
 */
@ToString
@EqualsAndHashCode
@Builder
@Getter
@AllArgsConstructor(access = AccessLevel.PRIVATE)
public class DarwinStatisticsBean {
    private final Currency currency;

    private final Zoom zoom;

    private final Double returnPerc;

    private final Double drawdown;

    private final List<FilterBean> filters;

    private final Double tradingScore;

    private final PieChartBean tradeAllocation;

    private final List<Double> behaviourChart;

    private final Double traderEquity;

    private final Double currentInvestorCapital;

    private final Double divergence;

    private final Double winningDays;

    private final Double winningWeeks;

    private final Integer numberOfTrades;

    private final Double winningTrades;

    private final Double tradeDuration;

    private final Double winningPosition;

    private final Double losingPosition;

    private final Double timeOpenTrades;

    private final Double europeanSession;

    private final Double americanSession;

    private final Double asianSession;
}
