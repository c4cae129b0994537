/*
 * Supplies LogoutInteractor instances. It is the widest of the interactor factories: four
 * providers, for the Bus, RetrofitHttpClient, AuthTokenService and UserService, are resolved at
 * each get() and passed in that order to InteractorModule.providesLogoutInteractor. That order has
 * to match the module method's parameters. A null result is refused.
 */
package com.zalrotec.investors.component;

import com.zalrotec.investors.interactor.LogoutInteractor;
import com.zalrotec.investors.rest.client.RetrofitHttpClient;
import com.zalrotec.investors.service.AuthTokenService;
import com.zalrotec.investors.service.UserService;
import com.squareup.otto.Bus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each of the four providers below corresponds to one parameter of providesLogoutInteractor, in
 * the same order.
 */
public final class InteractorModule_ProvidesLogoutInteractorFactory implements Factory<LogoutInteractor> {
  private final InteractorModule module;
  private final Provider<Bus> eventBusProvider;
  private final Provider<RetrofitHttpClient> retrofitHttpClientProvider;
  private final Provider<AuthTokenService> authTokenServiceProvider;
  private final Provider<UserService> userServiceProvider;

  /**
   * The providers are only stored, so none of the four dependencies is built until get() runs.
   */
  public InteractorModule_ProvidesLogoutInteractorFactory(InteractorModule module, Provider<Bus> eventBusProvider, Provider<RetrofitHttpClient> retrofitHttpClientProvider, Provider<AuthTokenService> authTokenServiceProvider, Provider<UserService> userServiceProvider) {  
    this.module = module;
    this.eventBusProvider = eventBusProvider;
    this.retrofitHttpClientProvider = retrofitHttpClientProvider;
    this.authTokenServiceProvider = authTokenServiceProvider;
    this.userServiceProvider = userServiceProvider;
  }

  @Override
  public LogoutInteractor get() {  
    // The arguments are resolved left to right: bus, client, token service, then user service. The
    // factory caches nothing, so every call builds through the module again.
    return providesLogoutInteractor(module, eventBusProvider.get(), retrofitHttpClientProvider.get(), authTokenServiceProvider.get(), userServiceProvider.get());
  }

  public static InteractorModule_ProvidesLogoutInteractorFactory create(InteractorModule module, Provider<Bus> eventBusProvider, Provider<RetrofitHttpClient> retrofitHttpClientProvider, Provider<AuthTokenService> authTokenServiceProvider, Provider<UserService> userServiceProvider) {  
    return new InteractorModule_ProvidesLogoutInteractorFactory(module, eventBusProvider, retrofitHttpClientProvider, authTokenServiceProvider, userServiceProvider);
  }

  /**
   * The static form takes already resolved dependencies. If the module returns null,
   * checkNotNullFromProvides throws NullPointerException rather than handing the null on.
   */
  public static LogoutInteractor providesLogoutInteractor(InteractorModule module, Bus eventBus, RetrofitHttpClient httpClient, AuthTokenService authTokenService, UserService userService) {
    return Preconditions.checkNotNullFromProvides(module.providesLogoutInteractor(eventBus, httpClient, authTokenService, userService));
  }

}
