/*
 * Loads the investor's balance and account summary and posts each as an event on the bus. Both
 * methods run the request and the mapping on the IO scheduler, then post from the main thread. On
 * failure the server's error is only logged. The posted error event always carries
 * Errors.UNDEFINED, so subscribers cannot tell one failure cause from another.
 */
package com.zalrotec.investors.interactor;

import com.zalrotec.investors.domain.investor.BalanceBean;
import com.zalrotec.investors.domain.investor.InvestorAccountBean;
import com.zalrotec.investors.event.Event;
import com.zalrotec.investors.event.investor.InvestorAccountEvent;
import com.zalrotec.investors.event.investor.InvestorBalanceEvent;
import com.zalrotec.investors.rest.api.InvestorRestApi;
import com.zalrotec.investors.rest.client.RetrofitHttpClient;
import com.zalrotec.mobile.backend.api.ErrorDto;
import com.zalrotec.mobile.backend.api.Errors;
import com.squareup.otto.Bus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import trikita.log.Log;

public class RxInvestorInteractor implements InvestorInteractor {

    private final Bus eventBus;
    private final RetrofitHttpClient httpClient;
    private final InvestorRestApi rxInvestorRestApi;

    public RxInvestorInteractor(final Bus eventBus, final RetrofitHttpClient httpClient) {

        this.eventBus = eventBus;
        this.httpClient = httpClient;
        this.rxInvestorRestApi = httpClient.service(InvestorRestApi.class);
    }

    @Override
    public void balance() {

        Log.d("INVESTOR BALANCE: Call Service");
        rxInvestorRestApi.balance()
                         .subscribeOn(Schedulers.io())
                         .map(response -> {
                             Log.d("INVESTOR BALANCE: Map Response", response);
                             // Equity, wallet, available and available-to-invest are passed
                             // positionally, so their order must match the BalanceBean
                             // constructor.
                             return new BalanceBean(response.getEquity(),
                                                    response.getWallet(),
                                                    response.getAvailable(),
                                                    response.getAvailableToInvest());
                         })
                         .observeOn(AndroidSchedulers.mainThread())
                         .subscribe(bean -> {
                                        Log.d("INVESTOR BALANCE: Post Event", bean);
                                        eventBus.post(Event.newEvent(InvestorBalanceEvent.class, bean));
                                    },
                                    error -> {
                                        // handleError is called here only to obtain something to
                                        // log; its codes are not forwarded.
                                        final ErrorDto errorDto = httpClient.handleError(error);
                                        Log.e("INVESTOR BALANCE: Error", errorDto);
                                        eventBus.post(Event.newErrorEvent(InvestorBalanceEvent.class,
                                                                          Errors.UNDEFINED.name()));
                                    });
    }

    @Override
    public void accountInfo() {

        Log.d("INVESTOR INFO: Call Service");
        rxInvestorRestApi.accountInfo()
                         .subscribeOn(Schedulers.io())
                         .map(response -> {
                             Log.d("INVESTOR INFO: Map Response", response);
                             // The account bean takes the response's currency as delivered,
                             // alongside equity, risk and available funds.
                             return new InvestorAccountBean(response.getEquity(),
                                                            response.getRisk(),
                                                            response.getAvailable(),
                                                            response.getCurrency());
                         }).observeOn(AndroidSchedulers.mainThread())
                         .subscribe(bean -> {
                                        Log.d("INVESTOR INFO: Post Event", bean);
                                        eventBus.post(Event.newEvent(InvestorAccountEvent.class, bean));
                                    },
                                    error -> {
                                        // As with balance, the server's error is logged and every
                                        // failure is reported as UNDEFINED.
                                        final ErrorDto errorDto = httpClient.handleError(error);
                                        Log.e("INVESTOR INFO: Error", errorDto);
                                        eventBus.post(Event.newErrorEvent(InvestorAccountEvent.class,
                                                                          Errors.UNDEFINED.name()));
                                    });

    }

}
