/*
 * Implements authentication against AuthRestApi and reports each outcome as an event on an Otto
 * Bus. Every request subscribes on the io scheduler and posts from the Android main thread. Both
 * login overloads feed subscribeLoginObservable, which turns AUTH_SECURITY_REQUIRED into a
 * RequireCaptchaEvent instead of a login error. me() checks the returned identity's currency
 * before posting it. In every error path, httpClient.handleError converts the throwable, and only
 * the first error code of the resulting ErrorDto is used.
 */
package com.zalrotec.investors.interactor;

import com.zalrotec.investors.domain.ErrorBean;
import com.zalrotec.investors.domain.auth.PasswordRecoveryBean;
import com.zalrotec.investors.domain.investor.AccountTypes;
import com.zalrotec.investors.domain.user.IdentityBean;
import com.zalrotec.investors.event.BackendEvent;
import com.zalrotec.investors.event.Event;
import com.zalrotec.investors.event.auth.IdentityEvent;
import com.zalrotec.investors.event.auth.LoginEvent;
import com.zalrotec.investors.event.auth.PasswordRecoveryEvent;
import com.zalrotec.investors.event.auth.RegisterEvent;
import com.zalrotec.investors.event.auth.RequireCaptchaEvent;
import com.zalrotec.investors.rest.api.AuthRestApi;
import com.zalrotec.investors.rest.client.RetrofitHttpClient;
import com.zalrotec.investors.util.CurrencyUtils;
import com.zalrotec.mobile.backend.api.ErrorDto;
import com.zalrotec.mobile.backend.api.Errors;
import com.zalrotec.mobile.backend.api.auth.AuthTokenDto;
import com.zalrotec.mobile.backend.api.auth.LoginDto;
import com.zalrotec.mobile.backend.api.auth.PasswordRecoveryDto;
import com.zalrotec.mobile.backend.api.auth.RegisterDto;
import com.squareup.otto.Bus;

import java.util.Locale;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import trikita.log.Log;

public class RxAuthInteractor implements AuthInteractor {

    private final Bus eventBus;
    private final RetrofitHttpClient httpClient;

    private final AuthRestApi rxApi;

    /**
     * The REST service is built once from httpClient; httpClient is kept so that error callbacks
     * can call handleError.
     */
    public RxAuthInteractor(final Bus eventBus, final RetrofitHttpClient httpClient) {
        this.eventBus = eventBus;
        this.httpClient = httpClient;
        this.rxApi = httpClient.service(AuthRestApi.class);
    }

    @Override
    public void login(String username, String password, String deviceId) {
        Log.d("AUTH LOGIN: Call Service [username=%s]", username);
        final LoginDto loginDto = new LoginDto(username, password, deviceId);
        // Success and failure handling is shared with the captcha overload through
        // subscribeLoginObservable.
        subscribeLoginObservable(rxApi.login(loginDto));
    }

    @Override
    public void login(String username, String password, String deviceId, String captcha) {
        Log.d("AUTH LOGIN (CAPTCHA): Call Service [username=%s]", username);
        final LoginDto loginDto = new LoginDto(username, password, deviceId);
        // The LoginDto is the same as in the plain overload; the captcha goes to rxApi.login as a
        // separate argument, not inside the DTO.
        subscribeLoginObservable(rxApi.login(loginDto, captcha));
    }

    @Override
    public void register(String username, String password, String email, String deviceId, Locale locale) {
        Log.d("AUTH REGISTER: Call Service [username=%s,locale=%s]", username, locale);
        // Only the language part of the locale is sent, e.g. "es" for es_ES.
        final RegisterDto registerDto = RegisterDto.builder().username(username).password(password).email(email)
                .deviceId(deviceId).locale(locale.getLanguage()).build();
        // Registration does not go through subscribeLoginObservable, so a security-required error
        // here has no captcha path and ends up as a plain RegisterEvent error.
        rxApi.register(registerDto)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        authToken -> {
                            Log.d("AUTH REGISTER: Post Event");
                            // Success carries only the token string, posted through
                            // RegisterEvent's own factory rather than Event.newEvent.
                            eventBus.post(RegisterEvent.newSuccessRegisterEvent(authToken.getAuthToken()));
                        },
                        throwable -> {
                            final ErrorDto errorDto = httpClient.handleError(throwable);
                            Log.e("AUTH REGISTER: Error", errorDto);
                            // Failure wraps the name of the first error code in an ErrorBean;
                            // get(0) assumes the list is non-empty.
                            eventBus.post(RegisterEvent.newErrorRegisterEvent(new ErrorBean(errorDto.getErrors()
                                    .get(0).getCode().name())));
                        }
                );
    }

    @Override
    public void recoverPassword(String email, String captchaResponse) {
        final PasswordRecoveryDto passwordRecoveryDto = new PasswordRecoveryDto(email, captchaResponse);
        final Observable<Void> recoverPassword = rxApi.recoverPassword(passwordRecoveryDto);
        // The Void response carries no data, so map builds the success bean from the email
        // argument captured by the lambda.
        recoverPassword
                .map(aVoid -> new PasswordRecoveryBean(email))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        passwordRecoveryBean -> {
                            Log.d("Password recovery success for %s", passwordRecoveryBean.getEmail());
                            eventBus.post(Event.newEvent(PasswordRecoveryEvent.class, passwordRecoveryBean));
                        },
                        throwable -> {
                            final ErrorDto errorDto = httpClient.handleError(throwable);
                            // Failure posts the first code's name as a plain string error on
                            // PasswordRecoveryEvent, with no ErrorBean, unlike register and login.
                            eventBus.post(Event.newErrorEvent(PasswordRecoveryEvent.class,
                                    errorDto.getErrors().get(0).getCode().name()));
                        }
                );
    }

    @Override
    public void me() {
        Log.d("AUTH ME: Call Service");
        // The mapping matches createDemoAccount in RxAccountInteractor: the account type is
        // converted by name, so an unknown name throws and lands in the error callback, then
        // currency and username are copied into IdentityBean.
        rxApi.me().map(response -> {
                    Log.d("AUTH ME: Map Response", response);
                            final AccountTypes accountType = AccountTypes.valueOf(response.getInvestorAccountInfo()
                                    .getAccountType().name());
                            return new IdentityBean(accountType, response.getInvestorAccountInfo().getCurrency(),
                                    response.getUserInfo().getUsername());
                        }
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(identityBean -> {

                    // Before Posting the Event make sure CURRENCY is well defined
                    if (AccountTypes.NONE != identityBean.getAccountType()
                            && !CurrencyUtils.isCurrencyCodeSupported(identityBean.getCurrency())) {
                        // Reached when the type is not NONE and the currency is unsupported; for
                        // example, a DEMO identity with an unsupported code posts two events, an
                        // IdentityEvent error and a BackendEvent, both named UNEXPECTED.
                        Log.e("AUTH ME: Post Event. Invalid identity %s. An account currency code is expected for DEMO and REAL accounts.", identityBean);
                        eventBus.post(Event.newErrorEvent(IdentityEvent.class, new ErrorBean("UNEXPECTED")));
                        eventBus.post(BackendEvent.newBackendErrorEvent("UNEXPECTED"));
                    } else {
                        // A NONE account reaches this branch whatever its currency, because only
                        // non-NONE accounts are required to have a supported code.
                        Log.i("AUTH ME: Post Event. Valid identity %s", identityBean);
                        eventBus.post(Event.newEvent(IdentityEvent.class, identityBean));
                    }
                }, throwable -> {
                    final ErrorDto errorDto = httpClient.handleError(throwable);
                    Log.e("AUTH ME: Error", errorDto);
                    final Errors errorCode = errorDto.getErrors().get(0).getCode();
                    // Only an invalid auth token is reported on IdentityEvent; every other code
                    // goes out as a generic BackendEvent, which IdentityEvent listeners do not
                    // receive.
                    if (errorCode == Errors.AUTH_INVALID_AUTH_TOKEN) {
                        eventBus.post(Event.newErrorEvent(IdentityEvent.class, new ErrorBean(errorCode.name())));
                    } else {
                        eventBus.post(BackendEvent.newBackendErrorEvent(errorCode.name()));
                    }
                });
    }

    /**
     * Success posts the token string through LoginEvent; failure is routed by the first error
     * code.
     */
    private void subscribeLoginObservable(final Observable<AuthTokenDto> loginObs) {
        loginObs.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        authToken -> {
                            Log.d("AUTH LOGIN: Post Event");
                            eventBus.post(LoginEvent.newSuccessLoginEvent(authToken.getAuthToken()));
                        },
                        throwable -> {
                            final ErrorDto errorDto = httpClient.handleError(throwable);
                            final Errors errorCode = errorDto.getErrors().get(0).getCode();
                            Log.e("AUTH LOGIN: Error", errorDto);
                            // AUTH_SECURITY_REQUIRED posts a content-less RequireCaptchaEvent
                            // instead of a LoginEvent error, so LoginEvent listeners never see
                            // this case; the four-argument login is the call that sends a captcha.
                            if (Errors.AUTH_SECURITY_REQUIRED.equals(errorCode)) {
                                eventBus.post(Event.newNoContentEvent(RequireCaptchaEvent.class));
                            } else {
                                // Every other code, including credential errors, becomes a
                                // LoginEvent error carrying the code name in an ErrorBean.
                                eventBus.post(LoginEvent.newErrorLoginEvent(new ErrorBean(errorCode.name())));
                            }
                        }
                );
    }
}
