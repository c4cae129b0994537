/*
 * Supplies OperationInteractor instances from a single RetrofitHttpClient provider. This is the
 * only interactor factory here with no Bus, because the module method takes the client alone.
 */
package com.zalrotec.investors.component;

import com.zalrotec.investors.interactor.OperationInteractor;
import com.zalrotec.investors.rest.client.RetrofitHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InteractorModule_ProvidesOperationInteractorFactory implements Factory<OperationInteractor> {
  private final InteractorModule module;
  private final Provider<RetrofitHttpClient> retrofitHttpClientProvider;

  /**
   * Storing only the provider defers building the HTTP client until get() runs.
   */
  public InteractorModule_ProvidesOperationInteractorFactory(InteractorModule module, Provider<RetrofitHttpClient> retrofitHttpClientProvider) {  
    this.module = module;
    this.retrofitHttpClientProvider = retrofitHttpClientProvider;
  }

  @Override
  public OperationInteractor get() {  
    // Each call resolves the client and asks the module again, since no instance is kept here.
    return providesOperationInteractor(module, retrofitHttpClientProvider.get());
  }

  public static InteractorModule_ProvidesOperationInteractorFactory create(InteractorModule module, Provider<RetrofitHttpClient> retrofitHttpClientProvider) {  
    return new InteractorModule_ProvidesOperationInteractorFactory(module, retrofitHttpClientProvider);
  }

  public static OperationInteractor providesOperationInteractor(InteractorModule module, RetrofitHttpClient httpClient) {
    // A null from providesOperationInteractor makes checkNotNullFromProvides throw
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.providesOperationInteractor(httpClient));
  }

}
