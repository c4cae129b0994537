/*
 * Supplies AuthInteractor instances by resolving the Bus and RetrofitHttpClient providers on
 * demand and passing them to InteractorModule.providesAuthInteractor. A null result is rejected
 * rather than handed on.
 */
package com.zalrotec.investors.component;

import com.zalrotec.investors.interactor.AuthInteractor;
import com.zalrotec.investors.rest.client.RetrofitHttpClient;
import com.squareup.otto.Bus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InteractorModule_ProvidesAuthInteractorFactory implements Factory<AuthInteractor> {
  private final InteractorModule module;
  private final Provider<Bus> eventBusProvider;
  private final Provider<RetrofitHttpClient> retrofitHttpClientProvider;

  /**
   * The providers are kept unresolved, so their dependencies are not built until the first get().
   */
  public InteractorModule_ProvidesAuthInteractorFactory(InteractorModule module, Provider<Bus> eventBusProvider, Provider<RetrofitHttpClient> retrofitHttpClientProvider) {  
    this.module = module;
    this.eventBusProvider = eventBusProvider;
    this.retrofitHttpClientProvider = retrofitHttpClientProvider;
  }

  @Override
  public AuthInteractor get() {  
    // Nothing is cached here, so every call resolves both providers again and builds through the
    // module.
    return providesAuthInteractor(module, eventBusProvider.get(), retrofitHttpClientProvider.get());
  }

  public static InteractorModule_ProvidesAuthInteractorFactory create(InteractorModule module, Provider<Bus> eventBusProvider, Provider<RetrofitHttpClient> retrofitHttpClientProvider) {  
    return new InteractorModule_ProvidesAuthInteractorFactory(module, eventBusProvider, retrofitHttpClientProvider);
  }

  public static AuthInteractor providesAuthInteractor(InteractorModule module, Bus eventBus, RetrofitHttpClient httpClient) {
    // This static form lets callers that already hold the Bus and client skip the providers. A
    // null return from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.providesAuthInteractor(eventBus, httpClient));
  }

}
