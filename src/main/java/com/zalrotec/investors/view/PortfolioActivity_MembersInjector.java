/*
 * Fills the injected fields of a portfolio activity from providers. The constructor or create
 * takes one provider per field, and injectMembers asks each provider for an instance and assigns
 * it straight to the matching field. Each static inject method sets one field and can be called on
 * its own. Direct assignment works because the fields are package-private and this class is in the
 * same package.
 */
package com.zalrotec.investors.view;

import com.zalrotec.investors.interactor.PortfolioInteractor;
import com.zalrotec.investors.service.UserService;
import com.zalrotec.investors.view.chart.LineChartDrawer;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PortfolioActivity_MembersInjector implements MembersInjector<PortfolioActivity> {
  private final Provider<Bus> eventBusProvider;
  private final Provider<UserService> mUserServiceProvider;
  private final Provider<PortfolioInteractor> mPortfolioInteractorProvider;
  private final Provider<LineChartDrawer> mLineChartDrawerProvider;
  /**
   * The two line chart drawer fields each have their own provider, so whether they hold one object
   * or two depends on what those providers return.
   */
  private final Provider<LineChartDrawer> lineChartDrawerProvider;

  public PortfolioActivity_MembersInjector(
      Provider<Bus> eventBusProvider,
      Provider<UserService> mUserServiceProvider,
      Provider<PortfolioInteractor> mPortfolioInteractorProvider,
      Provider<LineChartDrawer> mLineChartDrawerProvider,
      Provider<LineChartDrawer> lineChartDrawerProvider) {
    this.eventBusProvider = eventBusProvider;
    this.mUserServiceProvider = mUserServiceProvider;
    this.mPortfolioInteractorProvider = mPortfolioInteractorProvider;
    this.mLineChartDrawerProvider = mLineChartDrawerProvider;
    this.lineChartDrawerProvider = lineChartDrawerProvider;
  }

  public static MembersInjector<PortfolioActivity> create(
      Provider<Bus> eventBusProvider,
      Provider<UserService> mUserServiceProvider,
      Provider<PortfolioInteractor> mPortfolioInteractorProvider,
      Provider<LineChartDrawer> mLineChartDrawerProvider,
      Provider<LineChartDrawer> lineChartDrawerProvider) {
    // Same as the constructor, but returns the result as the MembersInjector interface type.
    return new PortfolioActivity_MembersInjector(eventBusProvider, mUserServiceProvider, mPortfolioInteractorProvider, mLineChartDrawerProvider, lineChartDrawerProvider);
  }

  @Override
  public void injectMembers(PortfolioActivity instance) {
    // Each get runs when injection happens, so the providers decide whether the activity gets
    // shared instances or new ones.
    injectEventBus(instance, eventBusProvider.get());
    injectMUserService(instance, mUserServiceProvider.get());
    injectMPortfolioInteractor(instance, mPortfolioInteractorProvider.get());
    injectMLineChartDrawer(instance, mLineChartDrawerProvider.get());
    injectLineChartDrawer(instance, lineChartDrawerProvider.get());
  }

  public static void injectEventBus(PortfolioActivity instance, Bus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectMUserService(PortfolioActivity instance, UserService mUserService) {
    instance.mUserService = mUserService;
  }

  public static void injectMPortfolioInteractor(PortfolioActivity instance,
      PortfolioInteractor mPortfolioInteractor) {
    instance.mPortfolioInteractor = mPortfolioInteractor;
  }

  public static void injectMLineChartDrawer(PortfolioActivity instance,
      LineChartDrawer mLineChartDrawer) {
    instance.mLineChartDrawer = mLineChartDrawer;
  }

  public static void injectLineChartDrawer(PortfolioActivity instance,
      LineChartDrawer lineChartDrawer) {
    instance.lineChartDrawer = lineChartDrawer;
  }
}
