package com.zalrotec.investors.event.investor;

import com.zalrotec.investors.domain.investor.InvestorAccountBean;
import com.zalrotec.investors.event.Event;

/**
 * Event fired when the current {@link InvestorAccountBean} has been
 * read.
 */
public final class InvestorAccountEvent extends Event<InvestorAccountBean> {
}
