/*
 * Turns ServiceModule.providesSearchService into a Dagger Factory. Each get() goes through the
 * static helper, which calls the module method and fails with a NullPointerException if it returns
 * null. Because nothing is cached here, every call creates another SearchServiceImpl.
 */
package com.zalrotec.investors.component;

import com.zalrotec.investors.service.SearchService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceModule_ProvidesSearchServiceFactory implements Factory<SearchService> {
  private final ServiceModule module;

  public ServiceModule_ProvidesSearchServiceFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public SearchService get() {
    return providesSearchService(module);
  }

  public static ServiceModule_ProvidesSearchServiceFactory create(ServiceModule module) {
    return new ServiceModule_ProvidesSearchServiceFactory(module);
  }

  public static SearchService providesSearchService(ServiceModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesSearchService());
  }
}
