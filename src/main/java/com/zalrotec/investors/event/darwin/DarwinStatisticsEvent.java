package com.zalrotec.investors.event.darwin;

import com.zalrotec.investors.domain.darwin.DarwinStatisticsBean;
import com.zalrotec.investors.event.Event;

/**
 * Event dispatched when the statistics of a Darwin selected by a user
 * have been fetched.
 */
public final class DarwinStatisticsEvent extends Event<DarwinStatisticsBean> {
}
