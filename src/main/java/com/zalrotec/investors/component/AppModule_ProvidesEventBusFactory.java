/*
 * Provides the event bus by calling the module method; get() keeps nothing itself, so each call
 * makes a new Bus unless the component caches the result. A null result throws.
 */
package com.zalrotec.investors.component;

import com.squareup.otto.Bus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesEventBusFactory implements Factory<Bus> {
  private final AppModule module;

  public AppModule_ProvidesEventBusFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Bus get() {
    return providesEventBus(module);
  }

  public static AppModule_ProvidesEventBusFactory create(AppModule module) {
    return new AppModule_ProvidesEventBusFactory(module);
  }

  public static Bus providesEventBus(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesEventBus());
  }
}
