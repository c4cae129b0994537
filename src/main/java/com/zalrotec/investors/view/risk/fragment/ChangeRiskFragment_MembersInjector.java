/*
 * Sets ChangeRiskFragment's package-visible mInvestorInteractor and eventBus fields from two
 * providers, as a Dagger MembersInjector. injectMembers calls each provider once and hands each
 * value to a static setter. The setters can also be called on their own to assign a single field.
 */
package com.zalrotec.investors.view.risk.fragment;

import com.zalrotec.investors.interactor.InvestorInteractor;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangeRiskFragment_MembersInjector implements MembersInjector<ChangeRiskFragment> {
  private final Provider<InvestorInteractor> mInvestorInteractorProvider;

  private final Provider<Bus> eventBusProvider;

  public ChangeRiskFragment_MembersInjector(Provider<InvestorInteractor> mInvestorInteractorProvider,
      Provider<Bus> eventBusProvider) {
    this.mInvestorInteractorProvider = mInvestorInteractorProvider;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<ChangeRiskFragment> create(
      Provider<InvestorInteractor> mInvestorInteractorProvider, Provider<Bus> eventBusProvider) {
    return new ChangeRiskFragment_MembersInjector(mInvestorInteractorProvider, eventBusProvider);
  }

  @Override
  public void injectMembers(ChangeRiskFragment instance) {
    // The interactor is set first. The fragment treats a non-null interactor as the sign that
    // injection has already happened.
    injectMInvestorInteractor(instance, mInvestorInteractorProvider.get());
    // Whether each get returns a shared or a new Bus depends on the provider's scope.
    injectEventBus(instance, eventBusProvider.get());
  }

  public static void injectMInvestorInteractor(ChangeRiskFragment instance,
      InvestorInteractor mInvestorInteractor) {
    instance.mInvestorInteractor = mInvestorInteractor;
  }

  public static void injectEventBus(ChangeRiskFragment instance, Bus eventBus) {
    instance.eventBus = eventBus;
  }
}
