/*
 * Wraps ServiceModule.providesAuthTokenService as a Dagger Factory that holds only the module.
 * get() delegates to the static method, which calls the module and rejects a null result with a
 * NullPointerException. No caching happens here, so each get() yields a new AuthTokenServiceImpl.
 */
package com.zalrotec.investors.component;

import com.zalrotec.investors.service.AuthTokenService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceModule_ProvidesAuthTokenServiceFactory implements Factory<AuthTokenService> {
  private final ServiceModule module;

  public ServiceModule_ProvidesAuthTokenServiceFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public AuthTokenService get() {
    return providesAuthTokenService(module);
  }

  public static ServiceModule_ProvidesAuthTokenServiceFactory create(ServiceModule module) {
    return new ServiceModule_ProvidesAuthTokenServiceFactory(module);
  }

  public static AuthTokenService providesAuthTokenService(ServiceModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesAuthTokenService());
  }
}
