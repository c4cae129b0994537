/*
 * Runs a paginated Darwin search against the search REST endpoint and reports results through the
 * Otto bus. Both public overloads feed doDarwinSearch; the list form joins its queries with commas
 * into one query parameter. The request runs on the IO pool, while result conversion and posting
 * happen on the main thread. A DARWIN_FILTER_RESULTS_NOT_FOUND code becomes an error
 * DarwinSearchEvent, and any other failure a generic backend error event.
 */
package com.zalrotec.investors.interactor;

import android.text.TextUtils;

import com.zalrotec.investors.domain.ProductBean;
import com.zalrotec.investors.domain.search.DarwinSearchBean;
import com.zalrotec.investors.event.BackendEvent;
import com.zalrotec.investors.event.Event;
import com.zalrotec.investors.event.search.DarwinSearchEvent;
import com.zalrotec.investors.rest.api.SearchRestApi;
import com.zalrotec.investors.rest.client.RetrofitHttpClient;
import com.zalrotec.mobile.backend.api.ErrorDto;
import com.zalrotec.mobile.backend.api.Errors;
import com.zalrotec.mobile.backend.api.search.SearchResultDto;
import com.squareup.otto.Bus;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RxSearchInteractor implements SearchInteractor {

    private final Bus eventBus;
    private final RetrofitHttpClient httpClient;

    private final SearchRestApi rxApi;

    public RxSearchInteractor(Bus eventBus,
                               RetrofitHttpClient httpClient) {
        this.eventBus = eventBus;
        this.httpClient = httpClient;
        // Proxy built once from the client and reused for every search.
        this.rxApi = httpClient.service(SearchRestApi.class);
    }

    @Override
    public void darwinSearch(String query, int position, int limit) {
        doDarwinSearch(query, position, limit);
    }

    @Override
    public void darwinSearch(List<String> queries, int position, int limit) {
        // Queries are sent as one comma-joined string, e.g. ["EUR", "GBP"] becomes "EUR,GBP".
        doDarwinSearch(TextUtils.join(",", queries), position, limit);
    }


    private void doDarwinSearch(String query, int position, int limit) {
        // position and limit are boxed to Integer and sent as query parameters.
        rxApi.darwinSearch(query, position, limit)
             .subscribeOn(Schedulers.io())
             .observeOn(AndroidSchedulers.mainThread())
             .subscribe((list) -> {
                 List<DarwinSearchBean> result = new ArrayList<>();
                 for (SearchResultDto dto : list) {
                     ProductBean product = ProductBean.newInstance(dto.getProductName());

                     DarwinSearchBean searchBean = DarwinSearchBean
                             .builder()
                             .product(product)
                             .traderScore(dto.getTraderScore())
                             .build();
                     result.add(searchBean);
                 }
                 eventBus.post(Event.newEvent(DarwinSearchEvent.class, result));
             }, (e) -> {
                 ErrorDto errorDto = httpClient.handleError(e);
                 Errors errorCode = errorDto.getErrors().get(0).getCode();
                 // "No results" comes back as an error variant of the same DarwinSearchEvent, so
                 // search subscribers can handle it without listening for backend errors.
                 if (errorCode == Errors.DARWIN_FILTER_RESULTS_NOT_FOUND) {
                     eventBus.post(Event.newErrorEvent(DarwinSearchEvent.class, errorCode.name()));
                 } else {
                     eventBus.post(BackendEvent.newBackendErrorEvent(errorCode.name()));
                 }
             });
    }
}
