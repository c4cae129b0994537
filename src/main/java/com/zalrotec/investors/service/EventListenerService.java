package com.zalrotec.investors.service;

import com.zalrotec.investors.event.account.CreateAccountResultEvent;
import com.zalrotec.investors.event.auth.IdentityEvent;
import com.zalrotec.investors.event.auth.LoginEvent;
import com.zalrotec.investors.event.auth.RegisterEvent;

/**
 * Service used to listen for events in the main {@link com.squareup.otto.Bus}.
 *
 */
public interface EventListenerService {

	/**
	 * Receives {@link LoginEvent}.
	 *
	 * @param event Event to be processed
	 */
	void onLoginEvent(final LoginEvent event);

	/**
	 * Receives {@link RegisterEvent}.
	 *
	 * @param event Event to be processed
	 */
	void onRegisterEvent(final RegisterEvent event);

	/**
	 * Receives {@link IdentityEvent}. On success save incoming identity, otherwise remove identity
	 *
	 * @param event: Event to be processed
	 */
	void onIdentityEvent(final IdentityEvent event);

	/**
	 * On success save incoming identity
	 *
	 * @param event Event to be processed
	 */
	void onAccountCreatedEvent(final CreateAccountResultEvent event);

}
