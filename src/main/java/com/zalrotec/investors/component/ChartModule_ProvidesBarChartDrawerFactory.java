/*
 * Supplies the bar chart drawer by delegating to the module, which builds it without any context.
 * get() itself keeps nothing, and a null from the module throws rather than reaching the caller.
 */
package com.zalrotec.investors.component;

import com.zalrotec.investors.view.chart.BarChartDrawer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChartModule_ProvidesBarChartDrawerFactory
    implements Factory<BarChartDrawer> {
  private final ChartModule module;

  public ChartModule_ProvidesBarChartDrawerFactory(ChartModule module) {
    this.module = module;
  }

  @Override
  public BarChartDrawer get() {
    return providesBarChartDrawer(module);
  }

  public static ChartModule_ProvidesBarChartDrawerFactory create(
      ChartModule module) {
    return new ChartModule_ProvidesBarChartDrawerFactory(module);
  }

  public static BarChartDrawer providesBarChartDrawer(ChartModule instance) {
    return Preconditions.checkNotNullFromProvides(
        instance.providesBarChartDrawer());
  }
}
