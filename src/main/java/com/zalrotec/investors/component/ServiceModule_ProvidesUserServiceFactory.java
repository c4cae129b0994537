/*
 * Dagger Factory around ServiceModule.providesUserService, storing just the module. get() calls
 * the static helper, which runs the module method and throws a NullPointerException on null. It
 * keeps no instance, so each get() produces a new UserServiceImpl.
 */
package com.zalrotec.investors.component;

import com.zalrotec.investors.service.UserService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceModule_ProvidesUserServiceFactory implements Factory<UserService> {
  private final ServiceModule module;

  public ServiceModule_ProvidesUserServiceFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public UserService get() {
    return providesUserService(module);
  }

  public static ServiceModule_ProvidesUserServiceFactory create(ServiceModule module) {
    return new ServiceModule_ProvidesUserServiceFactory(module);
  }

  public static UserService providesUserService(ServiceModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesUserService());
  }
}
