/*
 * Bundles a darwin's investment figures, its availability and the investor's balance; because the
 * all-args constructor is private, instances come only from the Lombok builder.
 */
package com.zalrotec.investors.domain.darwin;

import com.zalrotec.investors.domain.investor.BalanceBean;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;

@Builder
@Data
@AllArgsConstructor(access = AccessLevel.PRIVATE)
public class DarwinInvestabilityBean {

    private final DarwinInvestmentBean investment;
    private final DarwinAvailabilityBean availability;
    private final BalanceBean investorBalance;
}
