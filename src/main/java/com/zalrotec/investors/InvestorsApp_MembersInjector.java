/*
 * Fills the application's event listener field from a provider. injectMembers asks the provider
 * for a value on each call, while the static method lets a caller assign an instance it already
 * has.
 */
package com.zalrotec.investors;

import com.zalrotec.investors.service.EventListenerService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InvestorsApp_MembersInjector implements MembersInjector<InvestorsApp> {
  private final Provider<EventListenerService> eventListenerServiceProvider;

  public InvestorsApp_MembersInjector(
      Provider<EventListenerService> eventListenerServiceProvider) {
    this.eventListenerServiceProvider = eventListenerServiceProvider;
  }

  public static MembersInjector<InvestorsApp> create(
      Provider<EventListenerService> eventListenerServiceProvider) {
    return new InvestorsApp_MembersInjector(eventListenerServiceProvider);
  }

  @Override
  public void injectMembers(InvestorsApp instance) {
    injectEventListenerService(instance, eventListenerServiceProvider.get());
  }

  public static void injectEventListenerService(
      InvestorsApp instance, EventListenerService eventListenerService) {
    // A plain field write, which only works because the field is not private.
    instance.eventListenerService = eventListenerService;
  }
}
