/*
 * Portfolio-wide totals (PnL, invested and available funds, fees, rebates, risk and equity) held
 * as nullable Doubles.
 */
package com.zalrotec.investors.domain.portfolio;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;

/**
 * Built only through the builder, because the all-args constructor is private; unset fields stay
 * null.
 */
@Data
@Builder
@AllArgsConstructor(access = AccessLevel.PRIVATE)
public class PortfolioSummaryBean {

    private final Double openPnL;
    private final Double invested;
    private final Double available;
    private final Double availableToInvest;
    private final Double closedPnL;
    private final Double managementFees;
    private final Double performanceFees;
    private final Double rebates;
    private final Double equityAtRisk;
    private final Double maximumRisk;
    private final Double equity;

}
