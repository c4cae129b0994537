/*
 * Requests quote, investment and statistics data for a darwin given by name; no method returns a
 * value.
 */
package com.zalrotec.investors.interactor;

import com.zalrotec.investors.domain.chart.Zoom;

import java.util.Locale;

public interface DarwinInteractor {

    void quote(String darwinName, Zoom zoom);

    void investment(String darwinName);

    void statistics(String darwinName, Zoom zoom, Locale locale);

}
