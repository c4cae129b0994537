/*
 * Supplies SearchInteractor instances. Each get() resolves the Bus and RetrofitHttpClient from
 * their providers and builds through InteractorModule.providesSearchInteractor. A null result is
 * refused with an exception.
 */
package com.zalrotec.investors.component;

import com.zalrotec.investors.interactor.SearchInteractor;
import com.zalrotec.investors.rest.client.RetrofitHttpClient;
import com.squareup.otto.Bus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InteractorModule_ProvidesSearchInteractorFactory implements Factory<SearchInteractor> {
  private final InteractorModule module;
  private final Provider<Bus> eventBusProvider;
  private final Provider<RetrofitHttpClient> retrofitHttpClientProvider;

  /**
   * Only the providers are saved; resolving them waits until get() is called.
   */
  public InteractorModule_ProvidesSearchInteractorFactory(InteractorModule module, Provider<Bus> eventBusProvider, Provider<RetrofitHttpClient> retrofitHttpClientProvider) {  
    this.module = module;
    this.eventBusProvider = eventBusProvider;
    this.retrofitHttpClientProvider = retrofitHttpClientProvider;
  }

  @Override
  public SearchInteractor get() {  
    // Each call fetches both dependencies again and asks the module for a new interactor, because
    // the factory keeps none.
    return providesSearchInteractor(module, eventBusProvider.get(), retrofitHttpClientProvider.get());
  }

  public static InteractorModule_ProvidesSearchInteractorFactory create(InteractorModule module, Provider<Bus> eventBusProvider, Provider<RetrofitHttpClient> retrofitHttpClientProvider) {  
    return new InteractorModule_ProvidesSearchInteractorFactory(module, eventBusProvider, retrofitHttpClientProvider);
  }

  public static SearchInteractor providesSearchInteractor(InteractorModule module, Bus eventBus, RetrofitHttpClient httpClient) {
    // If the module method yields null, checkNotNullFromProvides throws NullPointerException
    // instead of returning it.
    return Preconditions.checkNotNullFromProvides(module.providesSearchInteractor(eventBus, httpClient));
  }

}
