/*
 * Implements account operations by calling InvestorRestApi and reporting each outcome as an event
 * on an Otto Bus instead of returning it. Every request subscribes on the io scheduler and
 * observes on the Android main thread, so each bus post happens on the main thread. Adding and
 * withdrawing funds share updateFunds, which maps the balance response and narrows failures to two
 * error names. Every failure goes through httpClient.handleError, and only the code of the first
 * entry in the resulting ErrorDto is used.
 */
package com.zalrotec.investors.interactor;

import com.zalrotec.investors.domain.investor.AccountTypes;
import com.zalrotec.investors.domain.investor.BalanceBean;
import com.zalrotec.investors.domain.investor.RiskBean;
import com.zalrotec.investors.domain.user.IdentityBean;
import com.zalrotec.investors.event.BackendEvent;
import com.zalrotec.investors.event.Event;
import com.zalrotec.investors.event.account.CreateAccountResultEvent;
import com.zalrotec.investors.event.account.InvestorAccountRiskUpdateEvent;
import com.zalrotec.investors.event.account.InvestorAccountUpdateEvent;
import com.zalrotec.investors.rest.api.InvestorRestApi;
import com.zalrotec.investors.rest.client.RetrofitHttpClient;
import com.zalrotec.mobile.backend.api.ErrorDto;
import com.zalrotec.mobile.backend.api.Errors;
import com.zalrotec.mobile.backend.api.investor.AccountDto;
import com.zalrotec.mobile.backend.api.investor.AccountOperationDto;
import com.zalrotec.mobile.backend.api.investor.BalanceDto;
import com.zalrotec.mobile.backend.api.investor.RiskDto;
import com.squareup.otto.Bus;

import java.math.BigDecimal;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import trikita.log.Log;

public class RxAccountInteractor implements AccountInteractor {

    private final Bus eventBus;

    private final RetrofitHttpClient httpClient;

    private final InvestorRestApi rxInvestorApi;

    /**
     * The REST service is created once here from httpClient; httpClient itself is kept because its
     * handleError turns each failure into an ErrorDto.
     */
    public RxAccountInteractor(final Bus eventBus, final RetrofitHttpClient httpClient) {
        this.eventBus = eventBus;
        this.httpClient = httpClient;
        this.rxInvestorApi = httpClient.service(InvestorRestApi.class);
    }

    @Override
    public void createDemoAccount(final String currency, final double fundsAmount) {
        Log.d("Create DEMO account [currency=%s,funds=%s]", currency, fundsAmount);
        // The backend account type is converted to AccountTypes by name, so an enum name missing
        // from AccountTypes makes valueOf throw inside map, and RxJava routes that exception to
        // the error callback below.
        rxInvestorApi.createDemoAccount(new AccountDto(currency, BigDecimal.valueOf(fundsAmount)))
                .map(response -> {
                    final AccountTypes accountType = AccountTypes.valueOf(response.getInvestorAccountInfo()
                            .getAccountType().name());
                    return new IdentityBean(accountType, response.getInvestorAccountInfo().getCurrency(),
                            response.getUserInfo().getUsername());
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        identityBean -> {
                            Log.d("Account created: %s", identityBean);
                            // Success and failure both post CreateAccountResultEvent, the first
                            // carrying the IdentityBean and the second an error code name, so a
                            // single listener receives both outcomes.
                            eventBus.post(Event.newEvent(CreateAccountResultEvent.class, identityBean));
                        },
                        throwable -> {
                            // get(0) assumes the error list has at least one entry; only that
                            // first code's name is reported.
                            final ErrorDto errorDto = httpClient.handleError(throwable);
                            final String errorCode = errorDto.getErrors()
                                    .get(0).getCode().name();
                            eventBus.post(Event.newErrorEvent(CreateAccountResultEvent.class, errorCode));
                        }
                );
    }

    @Override
    public void addFunds(final double amount) {
        Log.d("Add funds [%s] to investor account", amount);
        // The amount is sent unchecked; a rejected volume comes back as the backend's
        // ACCOUNT_FUNDS_INVALID_VOLUME, which updateFunds passes on.
        updateFunds(rxInvestorApi.addFunds(new AccountOperationDto(amount)));
    }

    @Override
    public void withdrawFunds(final double amount) {
        Log.d("Withdraw funds [%s] from investor account", amount);
        updateFunds(rxInvestorApi.withdrawFunds(new AccountOperationDto(amount)));
    }

    @Override
    public void changeRisk(final double risk) {
        Log.d("change risk: [risk=%s]", risk);
        // Risk travels in the same AccountOperationDto wrapper used for fund amounts.
        Observable<RiskDto> riskObs = rxInvestorApi.changeRisk(new AccountOperationDto(risk));
        riskObs.subscribeOn(Schedulers.io())
                .map(riskDto -> new RiskBean(riskDto.getRisk()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(riskBean -> eventBus.post(Event.newEvent(InvestorAccountRiskUpdateEvent.class, riskBean)),
                throwable -> {
                    final ErrorDto errorDto = httpClient.handleError(throwable);
                    final Errors error = errorDto.getErrors().get(0).getCode();
                    // Unlike fund updates, a risk failure goes out as a generic BackendEvent
                    // rather than an error InvestorAccountRiskUpdateEvent, so risk event listeners
                    // only ever receive successes.
                    eventBus.post(BackendEvent.newBackendErrorEvent(error.name()));
                });
    }

    /**
     * Maps BalanceDto into BalanceBean in the order equity, wallet, available, availableToInvest,
     * and posts InvestorAccountUpdateEvent on both success and failure.
     */
    private void updateFunds(Observable<BalanceDto> fundUpdate) {
        fundUpdate.subscribeOn(Schedulers.io())
                .map(accountBalanceDto -> new BalanceBean(accountBalanceDto.getEquity(), accountBalanceDto.getWallet(),
                        accountBalanceDto.getAvailable(), accountBalanceDto.getAvailableToInvest()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(accountBalance ->
                                eventBus.post(Event.newEvent(InvestorAccountUpdateEvent.class, accountBalance))
                        , throwable -> {
                            ErrorDto errorDto = httpClient.handleError(throwable);
                            Log.e("[%s]", errorDto);
                            final Errors errorCode = errorDto.getErrors().get(0).getCode();
                            // Only the invalid-volume code is passed through; any other code, such
                            // as an auth failure, is collapsed to UNDEFINED, so listeners see
                            // exactly two error names.
                            if (Errors.ACCOUNT_FUNDS_INVALID_VOLUME.equals(errorCode)) {
                                eventBus.post(Event.newErrorEvent(InvestorAccountUpdateEvent.class, Errors.ACCOUNT_FUNDS_INVALID_VOLUME.name()));
                            } else {
                                eventBus.post(Event.newErrorEvent(InvestorAccountUpdateEvent.class, Errors.UNDEFINED.name()));
                            }
                        });
    }
}
