/*
 * Exposes ServiceModule.providesFilterService through Dagger's Factory interface. get() forwards
 * to the static helper, which invokes the module and throws a NullPointerException on a null
 * result. This class keeps no instance, so repeated get() calls each construct a new
 * FilterServiceImpl.
 */
package com.zalrotec.investors.component;

import com.zalrotec.investors.service.FilterService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceModule_ProvidesFilterServiceFactory implements Factory<FilterService> {
  private final ServiceModule module;

  public ServiceModule_ProvidesFilterServiceFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public FilterService get() {
    return providesFilterService(module);
  }

  public static ServiceModule_ProvidesFilterServiceFactory create(ServiceModule module) {
    return new ServiceModule_ProvidesFilterServiceFactory(module);
  }

  public static FilterService providesFilterService(ServiceModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesFilterService());
  }
}
