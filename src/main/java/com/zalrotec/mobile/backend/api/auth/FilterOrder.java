/*
 * Ordering criteria as plain constants with no fields or codes attached.
 */
package com.zalrotec.mobile.backend.api.auth;

public enum FilterOrder {

    RETURN,
    DRAWDOWN,
    RETURN_DRAWDOWN,
    TS_SCORE,
    CURRENT_INVESTMENT
}
