package com.zalrotec.investors.event.account;

import com.zalrotec.investors.domain.investor.BalanceBean;
import com.zalrotec.investors.event.Event;

/**
 * Event dispatched when balance details have
 * been fetched for an investor account.
 */
public final class InvestorAccountUpdateEvent extends Event<BalanceBean> {}
