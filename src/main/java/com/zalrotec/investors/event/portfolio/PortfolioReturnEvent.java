package com.zalrotec.investors.event.portfolio;

import com.zalrotec.investors.domain.portfolio.PortfolioReturnBean;
import com.zalrotec.investors.event.Event;

/**
 * Event dispatched when the overall return of a portfolio has been
 * calculated.
 */
public final class PortfolioReturnEvent extends Event<PortfolioReturnBean> {
}
