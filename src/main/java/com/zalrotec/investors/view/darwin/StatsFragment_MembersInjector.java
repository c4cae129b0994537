/*
 * Fills a StatsFragment's two chart drawer fields from providers given at construction.
 * injectMembers asks each provider for an instance, pie chart first and then bar chart, and passes
 * each to the matching static setter, which writes straight into the fragment's field. The static
 * setters can also be called with a drawer already in hand.
 */
package com.zalrotec.investors.view.darwin;

import com.zalrotec.investors.view.chart.BarChartDrawer;
import com.zalrotec.investors.view.chart.PieChartDrawer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StatsFragment_MembersInjector implements MembersInjector<StatsFragment> {
  private final Provider<PieChartDrawer> pieChartDrawerProvider;

  private final Provider<BarChartDrawer> barChartDrawerProvider;

  public StatsFragment_MembersInjector(Provider<PieChartDrawer> pieChartDrawerProvider,
      Provider<BarChartDrawer> barChartDrawerProvider) {
    this.pieChartDrawerProvider = pieChartDrawerProvider;
    this.barChartDrawerProvider = barChartDrawerProvider;
  }

  public static MembersInjector<StatsFragment> create(
      Provider<PieChartDrawer> pieChartDrawerProvider,
      Provider<BarChartDrawer> barChartDrawerProvider) {
    return new StatsFragment_MembersInjector(pieChartDrawerProvider, barChartDrawerProvider);
  }

  @Override
  public void injectMembers(StatsFragment instance) {
    // get() runs on every injection, so the provider's own scoping decides whether fragments share
    // one drawer.
    injectPieChartDrawer(instance, pieChartDrawerProvider.get());
    injectBarChartDrawer(instance, barChartDrawerProvider.get());
  }

  public static void injectPieChartDrawer(StatsFragment instance, PieChartDrawer pieChartDrawer) {
    instance.pieChartDrawer = pieChartDrawer;
  }

  public static void injectBarChartDrawer(StatsFragment instance, BarChartDrawer barChartDrawer) {
    instance.barChartDrawer = barChartDrawer;
  }
}
