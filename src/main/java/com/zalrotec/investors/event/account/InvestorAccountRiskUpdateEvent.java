package com.zalrotec.investors.event.account;

import com.zalrotec.investors.domain.investor.RiskBean;
import com.zalrotec.investors.event.Event;

/**
 * Event dispatched when RISK details have been fetched
 * for an investor account.
 */
public final class InvestorAccountRiskUpdateEvent extends Event<RiskBean> {}
