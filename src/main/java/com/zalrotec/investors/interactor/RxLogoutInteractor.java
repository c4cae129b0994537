/*
 * Ends the user session on the server, then removes the locally stored token and user identity.
 * The local data is cleared inside the map step, which runs only after the logout call succeeds. A
 * failed request therefore leaves the session in place and posts an error LogoutEvent carrying
 * Errors.UNDEFINED. On success, a plain LogoutEvent is posted from the main thread after the local
 * data is gone.
 */
package com.zalrotec.investors.interactor;

import com.zalrotec.investors.domain.ErrorBean;
import com.zalrotec.investors.event.LogoutEvent;
import com.zalrotec.investors.rest.api.LogoutRestApi;
import com.zalrotec.investors.rest.client.RetrofitHttpClient;
import com.zalrotec.investors.service.AuthTokenService;
import com.zalrotec.investors.service.UserService;
import com.zalrotec.mobile.backend.api.ErrorDto;
import com.zalrotec.mobile.backend.api.Errors;
import com.squareup.otto.Bus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import trikita.log.Log;

public class RxLogoutInteractor implements LogoutInteractor {

    private final Bus eventBus;
    private final RetrofitHttpClient httpClient;
    private final LogoutRestApi rxLogoutRestApi;
    private final AuthTokenService authTokenService;
    private final UserService userService;

    public RxLogoutInteractor(final Bus eventBus, final RetrofitHttpClient httpClient,
                              final AuthTokenService authTokenService, final UserService userService) {
        this.eventBus = eventBus;
        this.httpClient = httpClient;
        this.rxLogoutRestApi = httpClient.service(LogoutRestApi.class);
        this.authTokenService = authTokenService;
        this.userService = userService;
    }

    @Override
    public void logout() {
        Log.d("LOGOUT: Call Service");
        rxLogoutRestApi.logout()
                       .subscribeOn(Schedulers.io())
                       .map(ignored -> {
                           Log.d("LOGOUT: Server Responded");
                           // Clear local session data once the server accepted the logout
                           authTokenService.delete();
                           userService.removeIdentity();
                           // The mapped value carries nothing; the subscriber ignores it and uses
                           // the signal only to post the event.
                           return null;
                       })
                       .subscribeOn(Schedulers.computation())
                       .observeOn(AndroidSchedulers.mainThread())
                       .subscribe(ignored -> {
                                      Log.d("LOGOUT: Post Event");
                                      eventBus.post(LogoutEvent.newEvent());
                                  },
                                  error -> {
                                      final ErrorDto errorDto = httpClient.handleError(error);
                                      // Only the first error entry is logged, and the posted error
                                      // never includes the server's code.
                                      Log.e("LOGOUT: Error", errorDto.getErrors().get(0));
                                      eventBus.post(LogoutEvent.newErrorEvent(new ErrorBean(Errors.UNDEFINED.name())));
                                  });

    }
}
