/*
 * Supplies AuthTokenHandler instances. At each get() it resolves the Bus and NavigationService
 * providers and passes them to RestModule.providesAuthTokenHandler, which builds a
 * DefaultAuthTokenHandler. A null result is refused.
 */
package com.zalrotec.investors.component;

import com.zalrotec.investors.rest.client.AuthTokenHandler;
import com.zalrotec.investors.service.NavigationService;
import com.squareup.otto.Bus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RestModule_ProvidesAuthTokenHandlerFactory implements Factory<AuthTokenHandler> {
  private final RestModule module;
  private final Provider<Bus> eventBusProvider;
  private final Provider<NavigationService> navigationServiceProvider;

  /**
   * The providers are stored, not resolved, so the bus and navigation service are looked up only
   * when get() runs.
   */
  public RestModule_ProvidesAuthTokenHandlerFactory(RestModule module, Provider<Bus> eventBusProvider, Provider<NavigationService> navigationServiceProvider) {  
    this.module = module;
    this.eventBusProvider = eventBusProvider;
    this.navigationServiceProvider = navigationServiceProvider;
  }

  @Override
  public AuthTokenHandler get() {  
    // The factory caches nothing, so every call resolves both providers and asks the module for a
    // new handler.
    return providesAuthTokenHandler(module, eventBusProvider.get(), navigationServiceProvider.get());
  }

  public static RestModule_ProvidesAuthTokenHandlerFactory create(RestModule module, Provider<Bus> eventBusProvider, Provider<NavigationService> navigationServiceProvider) {  
    return new RestModule_ProvidesAuthTokenHandlerFactory(module, eventBusProvider, navigationServiceProvider);
  }

  public static AuthTokenHandler providesAuthTokenHandler(RestModule module, Bus eventBus, NavigationService navigationService) {
    // A null from providesAuthTokenHandler makes checkNotNullFromProvides throw
    // NullPointerException, so the HTTP client never receives a null handler through this path.
    return Preconditions.checkNotNullFromProvides(module.providesAuthTokenHandler(eventBus, navigationService));
  }

}
