package com.zalrotec.investors.event.portfolio;

import com.zalrotec.investors.domain.portfolio.PortfolioDistributionBean;
import com.zalrotec.investors.event.Event;

import java.util.List;

/**
 * Event dispatched when the WEIGHT PERCENT ALLOCATION of the Darwins currently in an Investor's Portfolio has been determined.
 */
public final class PortfolioDistributionEvent extends Event<List<PortfolioDistributionBean>> {
}
