package com.zalrotec.investors.event.investor;

import com.zalrotec.investors.domain.investor.BalanceBean;
import com.zalrotec.investors.event.Event;

/**
 * Event fired when the ACTUAL BALANCE of the investor account
 * is fetched.
 */
public final class InvestorBalanceEvent extends Event<BalanceBean> {
}
