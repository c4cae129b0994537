/*
 * Dagger members injector that sets RiskActivity's event bus and mAccountInteractor fields from
 * their providers. injectMembers takes one value from each provider per call, bus first. The
 * static inject methods assign a given value directly, which needs those fields to be visible
 * within this package.
 */
package com.zalrotec.investors.view;

import com.zalrotec.investors.interactor.AccountInteractor;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RiskActivity_MembersInjector implements MembersInjector<RiskActivity> {
  private final Provider<Bus> eventBusProvider;

  private final Provider<AccountInteractor> mAccountInteractorProvider;

  public RiskActivity_MembersInjector(Provider<Bus> eventBusProvider,
      Provider<AccountInteractor> mAccountInteractorProvider) {
    this.eventBusProvider = eventBusProvider;
    this.mAccountInteractorProvider = mAccountInteractorProvider;
  }

  public static MembersInjector<RiskActivity> create(
      Provider<Bus> eventBusProvider, Provider<AccountInteractor> mAccountInteractorProvider) {
    return new RiskActivity_MembersInjector(eventBusProvider, mAccountInteractorProvider);
  }

  /**
   * Each call overwrites both fields, so calling it twice replaces the objects set earlier.
   */
  @Override
  public void injectMembers(RiskActivity instance) {
    injectEventBus(instance, eventBusProvider.get());
    injectMAccountInteractor(instance, mAccountInteractorProvider.get());
  }

  public static void injectEventBus(RiskActivity instance, Bus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectMAccountInteractor(RiskActivity instance,
      AccountInteractor mAccountInteractor) {
    instance.mAccountInteractor = mAccountInteractor;
  }
}
