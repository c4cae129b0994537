package com.zalrotec.investors.interactor;

import com.zalrotec.investors.domain.chart.Zoom;
import com.zalrotec.investors.domain.search.Order;
import com.zalrotec.mobile.backend.api.auth.FilterType;

import java.util.Locale;

/**
 * filterId is a boxed Integer, so it may be null, unlike the int paging arguments.
 */
public interface FilterInteractor {

    void filters(Locale locale);

    void darwinFilter(Zoom zoom, Integer filterId, FilterType filterType, Order order, int index, int size);

}
