/*
 * Wraps one primitive risk value, so it can never be null.
 */
package com.zalrotec.investors.domain.investor;

import lombok.Data;

@Data
public class RiskBean {

    private final double risk;

}
