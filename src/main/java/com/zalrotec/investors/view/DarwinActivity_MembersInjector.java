/*
 * Assigns DarwinActivity's four @Inject fields for Dagger: the constructor stores one Provider per
 * field, and injectMembers takes a value from each provider and writes it straight into the field.
 * Direct assignment needs those fields to be visible within the package, so they cannot be
 * private. The static inject methods each set a single field and can be called alone.
 */
package com.zalrotec.investors.view;

import com.zalrotec.investors.interactor.DarwinInteractor;
import com.zalrotec.investors.service.UserService;
import com.zalrotec.investors.view.chart.LineChartDrawer;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unused")
public final class DarwinActivity_MembersInjector implements MembersInjector<DarwinActivity> {
  private final Provider<Bus> eventBusProvider;

  private final Provider<UserService> mUserServiceProvider;

  private final Provider<DarwinInteractor> darwinInteractorProvider;

  private final Provider<LineChartDrawer> lineChartDrawerProvider;

  public DarwinActivity_MembersInjector(
      Provider<Bus> eventBusProvider,
      Provider<UserService> mUserServiceProvider,
      Provider<DarwinInteractor> darwinInteractorProvider,
      Provider<LineChartDrawer> lineChartDrawerProvider) {
    this.eventBusProvider = eventBusProvider;
    this.mUserServiceProvider = mUserServiceProvider;
    this.darwinInteractorProvider = darwinInteractorProvider;
    this.lineChartDrawerProvider = lineChartDrawerProvider;
  }

  /**
   * Factory with the same argument order as the constructor.
   */
  public static MembersInjector<DarwinActivity> create(
      Provider<Bus> eventBusProvider,
      Provider<UserService> mUserServiceProvider,
      Provider<DarwinInteractor> darwinInteractorProvider,
      Provider<LineChartDrawer> lineChartDrawerProvider) {
    return new DarwinActivity_MembersInjector(
        eventBusProvider, mUserServiceProvider, darwinInteractorProvider, lineChartDrawerProvider);
  }

  /**
   * Calls each provider's get once per injection, setting the event bus first;
   * DarwinActivity.onCreate starts this through the app component only while eventBus is still
   * null.
   */
  @Override
  public void injectMembers(DarwinActivity instance) {
    injectEventBus(instance, eventBusProvider.get());
    injectMUserService(instance, mUserServiceProvider.get());
    injectDarwinInteractor(instance, darwinInteractorProvider.get());
    injectLineChartDrawer(instance, lineChartDrawerProvider.get());
  }

  public static void injectEventBus(DarwinActivity instance, Bus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectMUserService(DarwinActivity instance, UserService mUserService) {
    instance.mUserService = mUserService;
  }

  public static void injectDarwinInteractor(
      DarwinActivity instance, DarwinInteractor darwinInteractor) {
    instance.darwinInteractor = darwinInteractor;
  }

  public static void injectLineChartDrawer(
      DarwinActivity instance, LineChartDrawer lineChartDrawer) {
    instance.lineChartDrawer = lineChartDrawer;
  }
}
