/*
 * Hands out the line chart drawer through the module's provider method; each get() runs that
 * method again, and a null result becomes an exception instead of a null drawer.
 */
package com.zalrotec.investors.component;

import com.zalrotec.investors.view.chart.LineChartDrawer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChartModule_ProvidesLineChartDrawerFactory
    implements Factory<LineChartDrawer> {
  private final ChartModule module;

  public ChartModule_ProvidesLineChartDrawerFactory(ChartModule module) {
    this.module = module;
  }

  @Override
  public LineChartDrawer get() {
    return providesLineChartDrawer(module);
  }

  public static ChartModule_ProvidesLineChartDrawerFactory create(
      ChartModule module) {
    return new ChartModule_ProvidesLineChartDrawerFactory(module);
  }

  public static LineChartDrawer providesLineChartDrawer(ChartModule instance) {
    return Preconditions.checkNotNullFromProvides(
        instance.providesLineChartDrawer());
  }
}
