/*
 * Produces the navigation service through the module, which hands it the application context;
 * get() calls the module every time and keeps no instance of its own.
 */
package com.zalrotec.investors.component;

import com.zalrotec.investors.service.NavigationService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesNavigationServiceFactory implements
        Factory<NavigationService> {
  private final AppModule module;

  public AppModule_ProvidesNavigationServiceFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public NavigationService get() {
    return providesNavigationService(module);
  }

  public static AppModule_ProvidesNavigationServiceFactory create(
          AppModule module) {
    return new AppModule_ProvidesNavigationServiceFactory(module);
  }

  public static NavigationService providesNavigationService(AppModule instance) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesNavigationService());
  }
}
