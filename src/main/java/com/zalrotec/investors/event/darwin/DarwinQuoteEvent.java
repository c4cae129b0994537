package com.zalrotec.investors.event.darwin;

import com.zalrotec.investors.domain.darwin.DarwinQuoteBean;
import com.zalrotec.investors.event.Event;

/**
 * Event dispatched when the QUOTE attributes of a Darwin selected from the
 * portfolio have been fetched.
 */
public final class DarwinQuoteEvent extends Event<DarwinQuoteBean> {
}
