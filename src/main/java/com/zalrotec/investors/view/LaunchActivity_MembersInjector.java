/*
 * Sets the event bus, auth interactor and token service fields of a LaunchActivity from three
 * providers. injectMembers fetches one value from each provider per call and hands it to the
 * matching static method, which only assigns the field. The order is bus, then interactor, then
 * token service. The create factory and the public constructor build the same injector from the
 * same three providers.
 */
package com.zalrotec.investors.view;

import com.zalrotec.investors.interactor.AuthInteractor;
import com.zalrotec.investors.service.AuthTokenService;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LaunchActivity_MembersInjector implements MembersInjector<LaunchActivity> {
  private final Provider<Bus> eventBusProvider;

  private final Provider<AuthInteractor> authInteractorProvider;

  private final Provider<AuthTokenService> authTokenServiceProvider;

  public LaunchActivity_MembersInjector(
      Provider<Bus> eventBusProvider,
      Provider<AuthInteractor> authInteractorProvider,
      Provider<AuthTokenService> authTokenServiceProvider) {
    this.eventBusProvider = eventBusProvider;
    this.authInteractorProvider = authInteractorProvider;
    this.authTokenServiceProvider = authTokenServiceProvider;
  }

  public static MembersInjector<LaunchActivity> create(Provider<Bus> eventBusProvider,
      Provider<AuthInteractor> authInteractorProvider,
      Provider<AuthTokenService> authTokenServiceProvider) {
    return new LaunchActivity_MembersInjector(eventBusProvider, authInteractorProvider, authTokenServiceProvider);
  }

  @Override
  public void injectMembers(LaunchActivity instance) {
    // LaunchActivity registers on the bus and checks the token only after its inject call, so all
    // three fields are set by the time they are used.
    injectEventBus(instance, eventBusProvider.get());
    injectAuthInteractor(instance, authInteractorProvider.get());
    injectAuthTokenService(instance, authTokenServiceProvider.get());
  }

  public static void injectEventBus(LaunchActivity instance, Bus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectAuthInteractor(LaunchActivity instance, AuthInteractor authInteractor) {
    instance.authInteractor = authInteractor;
  }

  public static void injectAuthTokenService(LaunchActivity instance,
      AuthTokenService authTokenService) {
    instance.authTokenService = authTokenService;
  }
}
