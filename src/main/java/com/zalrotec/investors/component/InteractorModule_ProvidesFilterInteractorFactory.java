/*
 * Supplies FilterInteractor instances. Each get() resolves the Bus and RetrofitHttpClient
 * providers and passes them to InteractorModule.providesFilterInteractor, so the work rests on
 * that module method. Null results are refused.
 */
package com.zalrotec.investors.component;

import com.zalrotec.investors.interactor.FilterInteractor;
import com.zalrotec.investors.rest.client.RetrofitHttpClient;
import com.squareup.otto.Bus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InteractorModule_ProvidesFilterInteractorFactory implements Factory<FilterInteractor> {
  private final InteractorModule module;
  private final Provider<Bus> eventBusProvider;
  private final Provider<RetrofitHttpClient> retrofitHttpClientProvider;

  /**
   * Only the providers are captured, so their dependencies stay unbuilt until get() is called.
   */
  public InteractorModule_ProvidesFilterInteractorFactory(InteractorModule module, Provider<Bus> eventBusProvider, Provider<RetrofitHttpClient> retrofitHttpClientProvider) {  
    this.module = module;
    this.eventBusProvider = eventBusProvider;
    this.retrofitHttpClientProvider = retrofitHttpClientProvider;
  }

  @Override
  public FilterInteractor get() {  
    // No instance is kept here, so every call reaches the module again with freshly resolved
    // arguments.
    return providesFilterInteractor(module, eventBusProvider.get(), retrofitHttpClientProvider.get());
  }

  public static InteractorModule_ProvidesFilterInteractorFactory create(InteractorModule module, Provider<Bus> eventBusProvider, Provider<RetrofitHttpClient> retrofitHttpClientProvider) {  
    return new InteractorModule_ProvidesFilterInteractorFactory(module, eventBusProvider, retrofitHttpClientProvider);
  }

  public static FilterInteractor providesFilterInteractor(InteractorModule module, Bus eventBus, RetrofitHttpClient httpClient) {
    // A null from providesFilterInteractor makes checkNotNullFromProvides throw
    // NullPointerException, so callers always get a non-null interactor or an exception.
    return Preconditions.checkNotNullFromProvides(module.providesFilterInteractor(eventBus, httpClient));
  }

}
