/*
 * Immutable trading state for a darwin. The constructor is private, so the three factory methods
 * are the only way to build one, and each fixes which flag combinations can exist.
 */
package com.zalrotec.investors.domain.darwin;

import lombok.Data;

@Data
public class DarwinAvailabilityBean {

    private final boolean active;
    private final boolean marketClosed;
    private final boolean buyEnabled;
    private final boolean sellEnabled;

    private DarwinAvailabilityBean(final boolean active,
                                   final boolean marketClosed,
                                   final boolean buyEnabled,
                                   final boolean sellEnabled) {
        this.active = active;
        this.marketClosed = marketClosed;
        this.buyEnabled = buyEnabled;
        this.sellEnabled = sellEnabled;
    }

    /**
     * Market closed: the darwin is inactive and neither buying nor selling is allowed.
     */
    public static DarwinAvailabilityBean newMarketClosedInstance() {
        return new DarwinAvailabilityBean(false, true,false,false);
    }

    /**
     * Same as the market-closed instance, except that marketClosed is false.
     */
    public static DarwinAvailabilityBean newClosedDarwinInstance() {
        return new DarwinAvailabilityBean(false, false,false,false);
    }

    /**
     * This is the only factory that sets active to true, and it always leaves marketClosed false.
     */
    public static DarwinAvailabilityBean newActiveDarwinInstance(final boolean buyEnabled,
                                                           final boolean sellEnabled) {
        return new DarwinAvailabilityBean(true, false, buyEnabled, sellEnabled);
    }
}
