/*
 * Investor account figures set once through the four-argument constructor; Lombok adds getters,
 * equality and toString but no setters.
 */
package com.zalrotec.investors.domain.investor;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@ToString
@EqualsAndHashCode
@AllArgsConstructor
public class InvestorAccountBean {

    private final Double equity;
    private final Double maxRisk;
    private final Double available;
    private String currency;

}
