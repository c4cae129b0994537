/*
 * Handles a rejected authentication token in two steps. It first posts an IdentityEvent error
 * carrying AUTH_INVALID_AUTH_TOKEN on the event bus, then sends the user back to WelcomeActivity
 * with the kill-application flag set.
 */
package com.zalrotec.investors.service;

import com.zalrotec.investors.domain.ErrorBean;
import com.zalrotec.investors.event.Event;
import com.zalrotec.investors.event.auth.IdentityEvent;
import com.zalrotec.investors.rest.client.AuthTokenHandler;
import com.zalrotec.investors.view.WelcomeActivity;
import com.zalrotec.mobile.backend.api.Errors;
import com.squareup.otto.Bus;

import trikita.log.Log;

public class DefaultAuthTokenHandler implements AuthTokenHandler {

	private final Bus eventBus;
	private final NavigationService navigationService;

	public DefaultAuthTokenHandler(final Bus eventBus, final NavigationService navigationService) {
		this.eventBus = eventBus;
		this.navigationService = navigationService;
	}

	@Override
	public void invalidate() {
		Log.d("Post invalid identity event");
		// Posting comes before navigation so that IdentityEvent subscribers, such as the one that
		// deletes the stored token and identity, see the error first.
		eventBus.post(Event.newErrorEvent(IdentityEvent.class,
				new ErrorBean(Errors.AUTH_INVALID_AUTH_TOKEN.name())));

		Log.d("Navigate user back to welcome activity");
		navigationService.navigate(WelcomeActivity.class, true);
	}

}
