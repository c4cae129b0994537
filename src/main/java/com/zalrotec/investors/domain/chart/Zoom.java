/*
 * Chart time ranges, each with an API code (for example "5D" for ONE_WEEK) and a lowercase name;
 * lookups work by position or by API code.
 */
package com.zalrotec.investors.domain.chart;

public enum Zoom {
    ONE_DAY("1D", "one_day"),
    ONE_WEEK("5D", "one_week"),
    ONE_MONTH("1M", "one_month"),
    THREE_MONTHS("3M", "three_months"),
    SIX_MONTHS("6M", "six_months"),
    YEAR("1Y", "year"),
    TWO_YEARS("2Y", "two_years"),
    ALL("ALL", "all");

    private String zoom;
    private String r_name;

    Zoom(final String zoom,
         final String r_name) {
        this.zoom = zoom;
        this.r_name = r_name;
    }

    public String r_name() {
        return this.r_name;
    }

    /**
     * The index follows declaration order, so 0 is ONE_DAY and 7 is ALL; anything outside 0..7
     * returns null instead of throwing.
     */
    public static Zoom valueOf(final int index) {
        if (index < 0 || index >= Zoom.values().length) {
            return null;
        }
        return Zoom.values()[index];
    }

    /**
     * Matches the API code exactly and case-sensitively; null or unknown input returns null.
     */
    public static Zoom valueOfAPIZoom(final String apiZoom) {
        for (final Zoom zoom : Zoom.values()) {
            if (zoom.zoom().equals(apiZoom)) {
                return zoom;
            }
        }
        return null;
    }

    public static Zoom defaultZoom() {
        return Zoom.ALL;
    }

    public String zoom() {
        return this.zoom;
    }
}
