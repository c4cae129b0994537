/*
 * Immutable four-amount balance snapshot; Lombok builds its constructor, getters and equality.
 */
package com.zalrotec.investors.domain.investor;

import lombok.Data;

@Data
public class BalanceBean {

    private final Double equity;
    private final Double wallet;
    private final Double available;
    private final Double availableToInvest;

}
