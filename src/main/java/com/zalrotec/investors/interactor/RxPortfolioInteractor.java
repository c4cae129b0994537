/*
 * Fetches three portfolio views from the investor REST service (returns over a zoom interval,
 * summary figures and the per-product distribution), turns each response DTO into a domain bean
 * off the main thread and posts it on the Otto bus on the Android main thread. Each public method
 * returns at once; callers see the outcome only by subscribing to PortfolioReturnEvent,
 * PortfolioSummaryEvent or PortfolioDistributionEvent. On failure, the shared RetrofitHttpClient
 * turns the throwable into an ErrorDto, and the code of its first error picks either an
 * InvestorAccountDoesNotExistEvent or a generic backend error event. The bus, the client and the
 * API proxy built in the constructor are the only state, shared by all three calls.
 */
package com.zalrotec.investors.interactor;

import com.zalrotec.investors.domain.ProductBean;
import com.zalrotec.investors.domain.chart.Zoom;
import com.zalrotec.investors.domain.portfolio.PortfolioDistributionBean;
import com.zalrotec.investors.domain.portfolio.PortfolioReturnBean;
import com.zalrotec.investors.domain.portfolio.PortfolioSummaryBean;
import com.zalrotec.investors.event.BackendEvent;
import com.zalrotec.investors.event.Event;
import com.zalrotec.investors.event.error.InvestorAccountDoesNotExistEvent;
import com.zalrotec.investors.event.portfolio.PortfolioDistributionEvent;
import com.zalrotec.investors.event.portfolio.PortfolioReturnEvent;
import com.zalrotec.investors.event.portfolio.PortfolioSummaryEvent;
import com.zalrotec.investors.rest.api.InvestorRestApi;
import com.zalrotec.investors.rest.client.RetrofitHttpClient;
import com.zalrotec.mobile.backend.api.ErrorDto;
import com.zalrotec.mobile.backend.api.Errors;
import com.zalrotec.mobile.backend.api.portfolio.PortfolioDistributionDto;
import com.squareup.otto.Bus;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import trikita.log.Log;

public class RxPortfolioInteractor implements PortfolioInteractor {

    /**
     * Receives both success and error events; every post happens on the main thread because
     * observeOn(mainThread) precedes each subscribe.
     */
    private final Bus eventBus;
    /**
     * Retrofit proxy created once from httpClient, so every request uses that client's
     * configuration.
     */
    private final InvestorRestApi rxApi;
    /**
     * Kept after construction only so the error handlers can turn a throwable into an ErrorDto.
     */
    private final RetrofitHttpClient httpClient;

    public RxPortfolioInteractor(Bus eventBus, RetrofitHttpClient httpClient) {

        this.eventBus = eventBus;
        this.httpClient = httpClient;
        this.rxApi = httpClient.service(InvestorRestApi.class);
    }


    @Override
    public void portfolio(Zoom zoom) {
        // zoom.zoom() is the API form of the interval and becomes the {zoom} path segment of
        // investor/portfolio/{zoom}.
        Log.d("PORTFOLIO RETURN: Call Service [zoom=%s]", zoom.zoom());
        // subscribeOn(io) runs the request on the IO pool, and with no observeOn before map the
        // mapping also runs there; the Subscription is not kept, so the call cannot be cancelled
        // from here.
        rxApi.portfolio(zoom.zoom())
                                                .subscribeOn(Schedulers.io())
                                                .map(portfolioDto -> {
                                                    Log.d("PORTFOLIO RETURN: Map Response", portfolioDto);
                                                    // The bean's zoom is read back from the response
                                                    // through Zoom.valueOfAPIZoom, not taken from the
                                                    // argument; chart points, min and max come from the
                                                    // nested chart object.
                                                    return new PortfolioReturnBean(Zoom.valueOfAPIZoom(portfolioDto.getZoom()),
                                                            portfolioDto.getReturnPerc(),
                                                            portfolioDto.getChart().getChart(),
                                                            portfolioDto.getChart().getMin(),
                                                            portfolioDto.getChart().getMax());
                                                })
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .subscribe((bean) -> {
                                                    Log.d("PORTFOLIO RETURN: Post Event", bean);
                                                    // The bean travels as the payload of an event whose
                                                    // type is PortfolioReturnEvent.
                                                    eventBus.post(Event.newEvent(PortfolioReturnEvent.class, bean));
                                                }, (e) -> {
                                                    // Only the code of the first error in the ErrorDto
                                                    // decides which event is posted.
                                                    ErrorDto errorDto = httpClient.handleError(e);
                                                    Errors errorCode = errorDto.getErrors().get(0).getCode();
                                                    Log.e("PORTFOLIO RETURN: Error", errorDto);
                                                    // A missing investor account gets its own error
                                                    // event so subscribers can react to it; every other
                                                    // code becomes a generic backend error carrying the
                                                    // code name.
                                                    if (errorCode == Errors.INVESTOR_ACCOUNT_DOES_NOT_EXIST) {
                                                        eventBus.post(Event.newErrorEvent(InvestorAccountDoesNotExistEvent.class, errorCode.name()));
                                                    } else {
                                                        eventBus.post(BackendEvent.newBackendErrorEvent(errorCode.name()));
                                                    }
                                                });
    }

    @Override
    public void summary() {
        Log.d("PORTFOLIO SUMMARY: Call Service");
        // Same thread pattern as portfolio(): request and mapping on IO, event posting on the main
        // thread.
        rxApi.portfolioSummary()
                                                .subscribeOn(Schedulers.io())
                                                .map(summary -> {
                                                    Log.d("PORTFOLIO SUMMARY: Map Response", summary);
                                                    // Copies every DTO figure into the bean; note the
                                                    // renames getPfees to performanceFees, getMfees to
                                                    // managementFees and getMaxRisk to maximumRisk.
                                                    return PortfolioSummaryBean
                                                            .builder()
                                                            .openPnL(summary.getOpenPnL())
                                                            .invested(summary.getInvested())
                                                            .available(summary.getAvailable())
                                                            .availableToInvest(summary.getAvailableToInvest())
                                                            .performanceFees(summary.getPfees())
                                                            .rebates(summary.getRebates())
                                                            .equityAtRisk(summary.getEquityAtRisk())
                                                            .maximumRisk(summary.getMaxRisk())
                                                            .equity(summary.getEquity())
                                                            .closedPnL(summary.getClosedPnL())
                                                            .managementFees(summary.getMfees())
                                                    .build();
                                                })
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .subscribe((bean) -> {
                                                    Log.d("PORTFOLIO SUMMARY: Post Event", bean);
                                                    eventBus.post(Event.newEvent(PortfolioSummaryEvent.class, bean));
                                                }, (e) -> {
                                                    ErrorDto errorDto = httpClient.handleError(e);
                                                    Errors errorCode = errorDto.getErrors().get(0).getCode();
                                                    Log.e("PORTFOLIO SUMMARY: Error", errorDto);
                                                    // Same error routing as portfolio(): the
                                                    // account-missing code gets its specific event, all
                                                    // others a backend error.
                                                    if (errorCode == Errors.INVESTOR_ACCOUNT_DOES_NOT_EXIST) {
                                                        eventBus.post(Event.newErrorEvent(InvestorAccountDoesNotExistEvent.class, errorCode.name()));
                                                    } else {
                                                        eventBus.post(BackendEvent.newBackendErrorEvent(errorCode.name()));
                                                    }
                                                });
    }

    @Override
    public void distribution() {
        Log.d("PORTFOLIO DISTRIBUTION: Call Service ");
        // Unlike the other two calls, an extra observeOn(computation) moves the list conversion
        // off the IO thread onto the computation pool before results return to the main thread.
        rxApi.portfolioDistribution()
             .subscribeOn(Schedulers.io())
             .observeOn(Schedulers.computation())
             .map((list) -> {
                 Log.d("PORTFOLIO DISTRIBUTION: Map Response", list);
                  // Built in response order; an empty response yields an empty list and an event
                  // is still posted.
                  List<PortfolioDistributionBean> resultList = new ArrayList<>();
                  for (PortfolioDistributionDto dto : list) {
                      // The product name from the DTO becomes a ProductBean shared by the
                      // distribution bean.
                      ProductBean product = ProductBean.newInstance(dto.getProduct());

                      PortfolioDistributionBean bean = PortfolioDistributionBean
                              .builder()
                              .invested(dto.getInvested())
                              .openPnL(dto.getOpenPnL())
                              .product(product)
                              .currentQuote(dto.getCurrentQuote())
                              .averageQuote(dto.getAverageQuote())
                              .build();
                      resultList.add(bean);
                  }
                  return resultList;
              })
             .observeOn(AndroidSchedulers.mainThread())
             .subscribe((list) -> {
                 Log.d("PORTFOLIO DISTRIBUTION: Post Event", list);
                 // The whole list is the event payload, one bean per product.
                 eventBus.post(Event.newEvent(PortfolioDistributionEvent.class, list));
             }, (e) -> {
                 ErrorDto errorDto = httpClient.handleError(e);
                 Errors errorCode = errorDto.getErrors().get(0).getCode();
                 Log.e("PORTFOLIO DISTRIBUTION: Error", errorDto);
                 if (errorCode == Errors.INVESTOR_ACCOUNT_DOES_NOT_EXIST) {
                     eventBus.post(Event.newErrorEvent(InvestorAccountDoesNotExistEvent.class, errorCode.name()));
                 } else {
                     // Re-reads the same first error code held in errorCode.
                     eventBus.post(BackendEvent.newBackendErrorEvent(errorDto.getErrors().get(0).getCode().name()));
                 }
             });
    }
}
