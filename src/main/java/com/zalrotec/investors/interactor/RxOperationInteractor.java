/*
 * Supplies DARWIN quotes and places buy or sell orders. Order outcomes are reported to a
 * caller-supplied listener rather than to the event bus. quote hands back the raw observable for
 * the caller to subscribe to and schedule. operate picks the endpoint from the operation type and
 * sends the volume in an OrderDto. It then delivers success or one of three error callbacks on the
 * main thread, chosen by the first error code.
 */
package com.zalrotec.investors.interactor;

import com.zalrotec.investors.domain.ErrorBean;
import com.zalrotec.investors.domain.investment.OperationType;
import com.zalrotec.investors.domain.investment.OrderResultBean;
import com.zalrotec.investors.rest.api.DarwinRestApi;
import com.zalrotec.investors.rest.api.InvestorRestApi;
import com.zalrotec.investors.rest.client.RetrofitHttpClient;
import com.zalrotec.mobile.backend.api.ErrorDto;
import com.zalrotec.mobile.backend.api.Errors;
import com.zalrotec.mobile.backend.api.darwin.QuoteOnlyDto;
import com.zalrotec.mobile.backend.api.investor.OrderDto;
import com.zalrotec.mobile.backend.api.investor.OrderResultDto;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import trikita.log.Log;

public class RxOperationInteractor implements OperationInteractor {

    private final RetrofitHttpClient httpClient;
    private final DarwinRestApi rxDarwinApi;
    private final InvestorRestApi rxInvestorApi;

    public RxOperationInteractor(final RetrofitHttpClient httpClient) {

        this.httpClient = httpClient;
        this.rxDarwinApi = httpClient.service(DarwinRestApi.class);
        this.rxInvestorApi = httpClient.service(InvestorRestApi.class);
    }


    @Override
    public Observable<QuoteOnlyDto> quote(final String darwin) {

        // The observable is returned unsubscribed: no request happens until the caller subscribes,
        // and the caller decides the threads.
        return rxDarwinApi.quote(darwin);

    }

    @Override
    public void operate(final String darwin, final double volume, final OperationType operation,
                        final OnOperationFinishedListener listener) {

        Log.d("OPERATION: Call Service [operation=%s]", operation);
        final Observable<OrderResultDto> call;
        final OrderDto order = new OrderDto(volume);
        // Only BUY and SELL place an order. Any other type logs a warning and returns without
        // calling the listener, so the caller gets no callback at all.
        switch (operation) {
            case BUY:
                call = rxInvestorApi.buyDarwin(darwin, order);
                break;
            case SELL:
                call = rxInvestorApi.sellDarwin(darwin, order);
                break;
            default:
                Log.w("Unexpected operation type [%s]. Won't place order.", operation);
                return;
        }
        call.subscribeOn(Schedulers.io())
            .map(response -> {
                Log.d("OPERATION: Map Response", response);
                // The result pairs the price returned by the server with the volume that was sent,
                // not a volume read from the response; buying 2.5 therefore yields a bean holding
                // the returned price and 2.5.
                return new OrderResultBean(response.getPrice(),
                                           order.getVolume());
            }).observeOn(AndroidSchedulers.mainThread())
            .subscribe(orderResultBean -> {
                           Log.d("OPERATION: Post Event", orderResultBean);
                           listener.onOrderSuccess(orderResultBean);
                       },
                       error -> {
                           final ErrorDto.ErrorEntry entry =
                                   httpClient.handleError(error).getErrors().get(0);
                           final Errors errorCode = entry.getCode();
                           // An invalid volume passes the entry's value to the listener, and a
                           // risk that is too high has its own callback. Every other code reaches
                           // onOrderError as the message of an ErrorBean built from the code name.
                           switch (errorCode) {
                               case INVESTMENT_INVALID_ORDER_VOLUME:
                                   listener.onInvalidVolumeError(entry.getValue());
                                   break;
                               case INVESTMENT_RISK_TOO_HIGH:
                                   listener.onRiskTooHighError();
                                   break;
                               default:
                                   listener.onOrderError(new ErrorBean(errorCode.name()).getMessage());
                                   break;
                           }
                       });

    }
}
