package com.zalrotec.investors.event.portfolio;

import com.zalrotec.investors.domain.portfolio.PortfolioSummaryBean;
import com.zalrotec.investors.event.Event;

/**
 * Event dispatched when the summary of a Portfolio has been
 * calculated.
 */
public final class PortfolioSummaryEvent extends Event<PortfolioSummaryBean> {
}
