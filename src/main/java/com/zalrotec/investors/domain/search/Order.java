/*
 * Sort orders for darwin results, each carrying the lowercase key that r_name() returns;
 * defaultOrder() supplies DARWIN_RETURN.
 */
package com.zalrotec.investors.domain.search;

/**
 * Enumerated list for Order representation.
 *
 */
public enum Order {
    DARWIN_RETURN("darwin_return"), DRAWDOWN("drawdown"), RETURN_DRAWDOWN("return_drawdown"), SCORE("score"), INVESTED_CAPITAL(
            "invested_capital");

    //@formatter:off
    private String r_name;
    //@formatter:on

    private Order(String r_name) {
        this.r_name = r_name;
    }

    public static Order defaultOrder() {
        return DARWIN_RETURN;
    }

    //@formatter:off
    public String r_name() {
        return r_name;
    }
    //@formatter:on
}
