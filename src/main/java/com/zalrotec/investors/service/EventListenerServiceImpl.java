/*
 * Subscribes to authentication and account events on an Otto bus and keeps the stored token and
 * identity in step with them. A successful login or registration saves its token. An identity
 * event with content updates the stored identity, while one with an error deletes both the token
 * and the identity. A created account with content updates the identity. Instances come only from
 * the factory, which registers them on the bus before returning them.
 */
package com.zalrotec.investors.service;

import com.zalrotec.investors.event.account.CreateAccountResultEvent;
import com.zalrotec.investors.event.auth.IdentityEvent;
import com.zalrotec.investors.event.auth.LoginEvent;
import com.zalrotec.investors.event.auth.RegisterEvent;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import trikita.log.Log;

public class EventListenerServiceImpl implements EventListenerService {

    private final AuthTokenService authTokenService;
    private final UserService userService;

    /**
     * The constructor is private so that every instance goes through the factory and is
     * registered.
     */
    private EventListenerServiceImpl(final AuthTokenService authTokenService, final UserService userService) {
        this.authTokenService = authTokenService;
        this.userService = userService;
    }

    public static EventListenerService newEventListenerService(final Bus eventBus,
                                                               final AuthTokenService authTokenService,
                                                               final UserService userService) {
        final EventListenerServiceImpl service = new EventListenerServiceImpl(authTokenService, userService);

        // Otto finds the @Subscribe methods at registration; without this call none of the
        // handlers here would ever run.
        eventBus.register(service);

        Log.d("Event listener successfully registered to event bus.");

        return service;
    }

    @Subscribe
    @Override
    public void onLoginEvent(LoginEvent event) {
        Log.d("onLoginEvent %s", event);

        // Both checks are needed: a succeeded event without a token saves nothing, and get() is
        // only called on a present value.
        if (event.isSucceeded() && event.getToken().isPresent()) {
            Log.d("Login event success. Save authentication token.");
            authTokenService.save(event.getToken().get());
        }
    }

    @Subscribe
    @Override
    public void onRegisterEvent(RegisterEvent event) {
        Log.d("onRegisterEvent %s", event);

        if (event.isSucceeded() && event.getToken().isPresent()) {
            Log.d("Register event success. Save authentication token.");
            authTokenService.save(event.getToken().get());
        }
    }

    @Subscribe
    @Override
    public void onIdentityEvent(final IdentityEvent event) {
        // Content is checked first. An event with neither content nor error falls through both
        // branches and changes nothing.
        if (event.hasContent()) {
            Log.d("onIdentityEvent %s", event);

            userService.updateIdentity(event.getBean().get());
        }
        else if (event.hasError()) {
            Log.d("onIdentityEvent: invalid identity. Remove authentication token [%s]", event);

            // The token is deleted first, then the identity, so a later request finds neither.
            authTokenService.delete();
            userService.removeIdentity();
        }
    }

    @Subscribe
    @Override
    public void onAccountCreatedEvent(final CreateAccountResultEvent event) {
        // There is no error branch, so a failed account creation leaves the stored identity
        // untouched.
        if (event.hasContent()) {
            Log.d("onAccountCreatedEvent %s", event);
            userService.updateIdentity(event.getBean().get());
        }

    }
}
