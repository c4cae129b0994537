/*
 * Lists the three states an AvailabilityDto can report.
 */
package com.zalrotec.mobile.backend.api.darwin;

public enum Status {
    ACTIVE, CLOSED, MARKET_CLOSED
}
