/*
 * Runs paged DARWIN searches and loads the list of available filters, reporting both through the
 * event bus. Each method fires a reactive request on the IO scheduler. The response is converted
 * on the main thread inside the subscriber and then posted. Failures are normalised by the shared
 * HTTP client and classified by the first error code. getApiOrder translates the app's sort order
 * into the backend's enum before the search request is built.
 */
package com.zalrotec.investors.interactor;

import com.zalrotec.investors.domain.ProductBean;
import com.zalrotec.investors.domain.auth.FilterBean;
import com.zalrotec.investors.domain.chart.ChartBean;
import com.zalrotec.investors.domain.chart.Zoom;
import com.zalrotec.investors.domain.search.DarwinFilterBean;
import com.zalrotec.investors.domain.search.Order;
import com.zalrotec.investors.event.BackendEvent;
import com.zalrotec.investors.event.Event;
import com.zalrotec.investors.event.filter.DarwinFilterEvent;
import com.zalrotec.investors.event.filter.FiltersEvent;
import com.zalrotec.investors.rest.api.FilterRestApi;
import com.zalrotec.investors.rest.client.RetrofitHttpClient;
import com.zalrotec.mobile.backend.api.ErrorDto;
import com.zalrotec.mobile.backend.api.Errors;
import com.zalrotec.mobile.backend.api.auth.FilterDto;
import com.zalrotec.mobile.backend.api.auth.FilterOrder;
import com.zalrotec.mobile.backend.api.auth.FilterType;
import com.zalrotec.mobile.backend.api.search.DarwinDto;
import com.squareup.otto.Bus;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RxFilterInteractor implements FilterInteractor {

    private final Bus eventBus;
    private final RetrofitHttpClient httpClient;
    private final FilterRestApi rxApi;

    public RxFilterInteractor(final Bus eventBus, final RetrofitHttpClient httpClient) {

        this.eventBus = eventBus;
        this.httpClient = httpClient;
        this.rxApi = httpClient.service(FilterRestApi.class);
    }

    @Override
    public void darwinFilter(final Zoom zoom, final Integer filterId, final FilterType type,
                             final Order order,
                             final int position, final int resultsPerPage) {

        // position and resultsPerPage are passed through unchanged for paging. The order is
        // translated first, so a null order throws before any request is made.
        rxApi.darwinFilter(zoom.zoom(), filterId, type, getApiOrder(order), position, resultsPerPage)
             .subscribeOn(Schedulers.io())
             .observeOn(AndroidSchedulers.mainThread())
             .subscribe(response -> {
                            // Each result becomes one DarwinFilterBean in the server's order, and
                            // an empty response still posts an empty list.
                            final List<DarwinFilterBean> darwins = new ArrayList<>();
                            for (final DarwinDto filterResult : response) {
                                final ProductBean product =
                                        ProductBean.newInstance(filterResult.getProduct());
                                darwins.add(DarwinFilterBean.builder()
                                                            .drawdown(filterResult.getDrawdown())
                                                            .returnPerc(filterResult.getReturnPerc())
                                                            .product(product)
                                                            .rank(filterResult.getRank())
                                                            .traderScore(filterResult.getTraderScore())
                                                            .chart(new ChartBean(Zoom.ALL,
                                                                                 filterResult.getChart().getChart(),
                                                                                 filterResult.getChart().getMin()
                                                                                             .doubleValue(),
                                                                                 filterResult.getChart().getMax()
                                                                                             .doubleValue()))
                                                            .investment(filterResult.getInvestment())
                                                            .build());
                            }
                            eventBus.post(Event.newEvent(DarwinFilterEvent.class, darwins));
                        },
                        error -> {

                            final ErrorDto errorDto = httpClient.handleError(error);
                            final Errors errorCode = errorDto.getErrors().get(0).getCode();
                            // A search with no results is reported as an error DarwinFilterEvent;
                            // every other code becomes a generic backend error.
                            if (errorCode == Errors.DARWIN_FILTER_RESULTS_NOT_FOUND) {
                                eventBus.post(Event.newErrorEvent(DarwinFilterEvent.class, errorCode.name
                                        ()));
                            } else {
                                eventBus.post(BackendEvent.newBackendErrorEvent(errorCode.name()));
                            }
                        });
    }

    @Override
    public void filters(final Locale locale) {

        rxApi.filters(locale.getLanguage())
             .subscribeOn(Schedulers.io())
             .observeOn(AndroidSchedulers.mainThread())
             .subscribe(response -> {
                            // A null or empty filter list posts nothing, so subscribers receive no
                            // FiltersEvent in that case.
                            if (response != null && !response.isEmpty()) {
                                final List<FilterBean> filterBeans = new ArrayList<>();
                                for (final FilterDto dto : response) {
                                    filterBeans.add(new FilterBean(dto.getId(),
                                                                   dto.getName(),
                                                                   dto.getDescription(),
                                                                   dto.getAvatar(),
                                                                   dto.getType()));
                                }
                                eventBus.post(Event.newEvent(FiltersEvent.class, filterBeans));
                            }
                        },
                        error -> {
                            // All failures to load filters go out as generic backend errors, named
                            // by the first error code.
                            final Errors errorCode =
                                    httpClient.handleError(error).getErrors().get(0).getCode();
                            eventBus.post(BackendEvent.newBackendErrorEvent(errorCode.name()));
                        });
    }

    /**
     * Package-private mapping from the UI sort order to the backend order. DARWIN_RETURN maps to
     * RETURN, INVESTED_CAPITAL to CURRENT_INVESTMENT and SCORE to TS_SCORE, and any other value
     * falls back to RETURN. A null order throws NullPointerException from the switch.
     */
    FilterOrder getApiOrder(final Order order) {

        final FilterOrder filterOrder;
        switch (order) {
            case RETURN_DRAWDOWN:
                filterOrder = FilterOrder.RETURN_DRAWDOWN;
                break;
            case DARWIN_RETURN:
                filterOrder = FilterOrder.RETURN;
                break;
            case DRAWDOWN:
                filterOrder = FilterOrder.DRAWDOWN;
                break;
            case INVESTED_CAPITAL:
                filterOrder = FilterOrder.CURRENT_INVESTMENT;
                break;
            case SCORE:
                filterOrder = FilterOrder.TS_SCORE;
                break;
            default:
                filterOrder = FilterOrder.RETURN;
                break;
        }
        return filterOrder;
    }

}
