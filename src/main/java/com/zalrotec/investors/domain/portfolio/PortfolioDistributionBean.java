/*
 * Per-product portfolio position: invested amount, open PnL, and average versus current quote.
 */
package com.zalrotec.investors.domain.portfolio;

import com.zalrotec.investors.domain.ProductBean;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;

/**
 * The private constructor forces use of the builder; any field not set there stays null.
 */
@Data
@Builder
@AllArgsConstructor(access = AccessLevel.PRIVATE)
public class PortfolioDistributionBean {

    private final ProductBean product;
    private final Double invested;
    private final Double openPnL;
    private final Double averageQuote;
    private final Double currentQuote;

}
