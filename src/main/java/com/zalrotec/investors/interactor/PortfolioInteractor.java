/*
 * Requests portfolio summary, distribution, and portfolio data at a Zoom granularity.
 */
package com.zalrotec.investors.interactor;

import com.zalrotec.investors.domain.chart.Zoom;

public interface PortfolioInteractor {

    void summary();

    void distribution();

    void portfolio(Zoom granularity);

}
