/*
 * Supplies PortfolioInteractor instances. At each get() it resolves the Bus and RetrofitHttpClient
 * providers and passes them to InteractorModule.providesPortfolioInteractor, which returns an
 * RxPortfolioInteractor. A null result ends in an exception, not a returned null.
 */
package com.zalrotec.investors.component;

import com.zalrotec.investors.interactor.PortfolioInteractor;
import com.zalrotec.investors.rest.client.RetrofitHttpClient;
import com.squareup.otto.Bus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InteractorModule_ProvidesPortfolioInteractorFactory implements Factory<PortfolioInteractor> {
  private final InteractorModule module;
  private final Provider<Bus> eventBusProvider;
  private final Provider<RetrofitHttpClient> retrofitHttpClientProvider;

  /**
   * The providers are kept as they are, so their dependencies are built only when get() first
   * calls them.
   */
  public InteractorModule_ProvidesPortfolioInteractorFactory(InteractorModule module, Provider<Bus> eventBusProvider, Provider<RetrofitHttpClient> retrofitHttpClientProvider) {  
    this.module = module;
    this.eventBusProvider = eventBusProvider;
    this.retrofitHttpClientProvider = retrofitHttpClientProvider;
  }

  @Override
  public PortfolioInteractor get() {  
    // No instance is held by this factory, so every call resolves both providers and makes the
    // module build again.
    return providesPortfolioInteractor(module, eventBusProvider.get(), retrofitHttpClientProvider.get());
  }

  public static InteractorModule_ProvidesPortfolioInteractorFactory create(InteractorModule module, Provider<Bus> eventBusProvider, Provider<RetrofitHttpClient> retrofitHttpClientProvider) {  
    return new InteractorModule_ProvidesPortfolioInteractorFactory(module, eventBusProvider, retrofitHttpClientProvider);
  }

  public static PortfolioInteractor providesPortfolioInteractor(InteractorModule module, Bus eventBus, RetrofitHttpClient httpClient) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so
    // consumers never receive a null interactor.
    return Preconditions.checkNotNullFromProvides(module.providesPortfolioInteractor(eventBus, httpClient));
  }

}
