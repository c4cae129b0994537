/*
 * Adapts RestModule's RetrofitHttpClient provider method to Dagger's Factory interface. It depends
 * on the RetrofitClientFactory binding: the component passes in a provider for that factory and a
 * provider for an AuthTokenHandler. Each get() resolves both and asks the module to combine them
 * into the HTTP client.
 */
package com.zalrotec.investors.component;

import com.zalrotec.investors.rest.client.AuthTokenHandler;
import com.zalrotec.investors.rest.client.RetrofitClientFactory;
import com.zalrotec.investors.rest.client.RetrofitHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RestModule_ProvidesRetrofitHttpClientFactory implements Factory<RetrofitHttpClient> {
  private final RestModule module;

  private final Provider<RetrofitClientFactory> retrofitClientFactoryProvider;

  private final Provider<AuthTokenHandler> authTokenHandlerProvider;

  public RestModule_ProvidesRetrofitHttpClientFactory(
      RestModule module,
      Provider<RetrofitClientFactory> retrofitClientFactoryProvider,
      Provider<AuthTokenHandler> authTokenHandlerProvider) {
    this.module = module;
    this.retrofitClientFactoryProvider = retrofitClientFactoryProvider;
    this.authTokenHandlerProvider = authTokenHandlerProvider;
  }

  @Override
  public RetrofitHttpClient get() {
    // Both dependencies are fetched from their providers on every call, and no result is kept
    // here, so each get() invokes the module method afresh.
    return providesRetrofitHttpClient(module, retrofitClientFactoryProvider.get(), authTokenHandlerProvider.get());
  }

  public static RestModule_ProvidesRetrofitHttpClientFactory create(
      RestModule module,
      Provider<RetrofitClientFactory> retrofitClientFactoryProvider,
      Provider<AuthTokenHandler> authTokenHandlerProvider) {
    return new RestModule_ProvidesRetrofitHttpClientFactory(module, retrofitClientFactoryProvider, authTokenHandlerProvider);
  }

  public static RetrofitHttpClient providesRetrofitHttpClient(
      RestModule instance,
      RetrofitClientFactory retrofitClientFactory,
      AuthTokenHandler authTokenHandler) {
    // A null from the module method fails here with a NullPointerException instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.providesRetrofitHttpClient(retrofitClientFactory, authTokenHandler));
  }
}
