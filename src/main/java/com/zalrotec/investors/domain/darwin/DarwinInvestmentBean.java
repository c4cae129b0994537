/*
 * Read-only investment figures (profit and loss, fees, high-water mark) created through the Lombok
 * builder; the fields are boxed, so any not set on the builder stay null.
 */
package com.zalrotec.investors.domain.darwin;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;

@Builder
@Data
@AllArgsConstructor(access = AccessLevel.PRIVATE)
public class DarwinInvestmentBean {

    private final Double openPnL;
    private final Double closedPnL;
    private final Double invested;
    private final Double averageQuote;
    private final Double divergence;
    private final Double hwmValue;
    private final Integer hwmRemainingDays;
    private final Double paidPerformanceFees;
    private final Double pendingPerformanceFees;
    private final Double paidManagementFees;
}
