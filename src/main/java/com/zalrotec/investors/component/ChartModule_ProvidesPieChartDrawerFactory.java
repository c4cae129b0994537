/*
 * Supplies the pie chart drawer, the only drawer built with the context the module holds. get()
 * delegates to the module on every call, and a null result throws instead of being returned.
 */
package com.zalrotec.investors.component;

import com.zalrotec.investors.view.chart.PieChartDrawer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChartModule_ProvidesPieChartDrawerFactory
    implements Factory<PieChartDrawer> {
  private final ChartModule module;

  public ChartModule_ProvidesPieChartDrawerFactory(ChartModule module) {
    this.module = module;
  }

  @Override
  public PieChartDrawer get() {
    return providesPieChartDrawer(module);
  }

  public static ChartModule_ProvidesPieChartDrawerFactory create(
      ChartModule module) {
    return new ChartModule_ProvidesPieChartDrawerFactory(module);
  }

  public static PieChartDrawer providesPieChartDrawer(ChartModule instance) {
    return Preconditions.checkNotNullFromProvides(
        instance.providesPieChartDrawer());
  }
}
