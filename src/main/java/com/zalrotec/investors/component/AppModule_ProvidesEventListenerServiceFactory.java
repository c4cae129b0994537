/*
 * Builds the event listener service from three dependencies, each fetched from its own provider
 * only when get() is called. The static method takes ready instances instead, so a caller that
 * already holds them can skip the providers. Both routes end in the module method, and a null
 * result from it throws instead of being returned.
 */
package com.zalrotec.investors.component;

import com.zalrotec.investors.service.AuthTokenService;
import com.zalrotec.investors.service.EventListenerService;
import com.zalrotec.investors.service.UserService;
import com.squareup.otto.Bus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesEventListenerServiceFactory
    implements Factory<EventListenerService> {
  private final AppModule module;

  /**
   * Held as providers rather than values, so dependencies are resolved on each get(), and whether
   * they are scoped is up to the component.
   */
  private final Provider<Bus> eventBusProvider;

  private final Provider<AuthTokenService> authTokenServiceProvider;

  private final Provider<UserService> userServiceProvider;

  public AppModule_ProvidesEventListenerServiceFactory(
      AppModule module,
      Provider<Bus> eventBusProvider,
      Provider<AuthTokenService> authTokenServiceProvider,
      Provider<UserService> userServiceProvider) {
    this.module = module;
    this.eventBusProvider = eventBusProvider;
    this.authTokenServiceProvider = authTokenServiceProvider;
    this.userServiceProvider = userServiceProvider;
  }

  @Override
  public EventListenerService get() {
    // Pulls the bus, the auth token service and the user service in that order; any of these calls
    // may build a singleton on its first use.
    return providesEventListenerService(
        module,
        eventBusProvider.get(),
        authTokenServiceProvider.get(),
        userServiceProvider.get());
  }

  public static AppModule_ProvidesEventListenerServiceFactory create(
      AppModule module,
      Provider<Bus> eventBusProvider,
      Provider<AuthTokenService> authTokenServiceProvider,
      Provider<UserService> userServiceProvider) {
    return new AppModule_ProvidesEventListenerServiceFactory(
        module, eventBusProvider, authTokenServiceProvider, userServiceProvider);
  }

  public static EventListenerService providesEventListenerService(
      AppModule instance,
      Bus eventBus,
      AuthTokenService authTokenService,
      UserService userService) {
    return Preconditions.checkNotNullFromProvides(
        instance.providesEventListenerService(eventBus, authTokenService, userService));
  }
}
