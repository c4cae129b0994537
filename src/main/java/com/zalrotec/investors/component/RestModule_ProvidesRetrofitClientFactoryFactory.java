/*
 * Adapts RestModule's RetrofitClientFactory provider method to Dagger's Factory interface. The
 * component builds it through create with the module and two providers; each get() call pulls a
 * UserService and an AuthTokenService from those providers and passes them to the module method.
 */
package com.zalrotec.investors.component;

import com.zalrotec.investors.rest.client.RetrofitClientFactory;
import com.zalrotec.investors.service.AuthTokenService;
import com.zalrotec.investors.service.UserService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RestModule_ProvidesRetrofitClientFactoryFactory implements Factory<RetrofitClientFactory> {
  private final RestModule module;

  private final Provider<UserService> userServiceProvider;

  private final Provider<AuthTokenService> authTokenServiceProvider;

  public RestModule_ProvidesRetrofitClientFactoryFactory(
      RestModule module,
      Provider<UserService> userServiceProvider,
      Provider<AuthTokenService> authTokenServiceProvider) {
    this.module = module;
    this.userServiceProvider = userServiceProvider;
    this.authTokenServiceProvider = authTokenServiceProvider;
  }

  @Override
  public RetrofitClientFactory get() {
    // Java evaluates the arguments left to right, so the UserService is resolved before the
    // AuthTokenService. Nothing is stored in this class, so every get() runs the module method
    // again.
    return providesRetrofitClientFactory(module, userServiceProvider.get(), authTokenServiceProvider.get());
  }

  public static RestModule_ProvidesRetrofitClientFactoryFactory create(
      RestModule module,
      Provider<UserService> userServiceProvider,
      Provider<AuthTokenService> authTokenServiceProvider) {
    return new RestModule_ProvidesRetrofitClientFactoryFactory(module, userServiceProvider, authTokenServiceProvider);
  }

  public static RetrofitClientFactory providesRetrofitClientFactory(
      RestModule instance,
      UserService userService,
      AuthTokenService authTokenService) {
    // Throws a NullPointerException if the module method returns null, so a null never reaches an
    // injection site.
    return Preconditions.checkNotNullFromProvides(instance.providesRetrofitClientFactory(userService, authTokenService));
  }
}
