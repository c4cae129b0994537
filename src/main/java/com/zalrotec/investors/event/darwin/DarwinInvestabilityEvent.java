package com.zalrotec.investors.event.darwin;

import com.zalrotec.investors.domain.darwin.DarwinInvestabilityBean;
import com.zalrotec.investors.event.Event;

/**
 * Event dispatched when the DarwinInvestability attributes of a Darwin selected by a user
 * have been fetched.
 */
public final class DarwinInvestabilityEvent extends Event<DarwinInvestabilityBean> {
}
