/*
 * Fills FundsFragment's four @Inject fields from Dagger providers. injectMembers fetches one value
 * from each provider per call and assigns it through the static inject methods. Those methods
 * write the fields directly, so the fields must stay non-private for this class to compile.
 */
package com.zalrotec.investors.view.funds.fragment;

import com.zalrotec.investors.interactor.AccountInteractor;
import com.zalrotec.investors.interactor.InvestorInteractor;
import com.zalrotec.investors.service.UserService;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FundsFragment_MembersInjector implements MembersInjector<FundsFragment> {
  private final Provider<Bus> eventBusProvider;

  private final Provider<UserService> mUserServiceProvider;

  private final Provider<InvestorInteractor> mInvestorInteractorProvider;

  private final Provider<AccountInteractor> mAccountInteractorProvider;

  public FundsFragment_MembersInjector(Provider<Bus> eventBusProvider,
      Provider<UserService> mUserServiceProvider,
      Provider<InvestorInteractor> mInvestorInteractorProvider,
      Provider<AccountInteractor> mAccountInteractorProvider) {
    this.eventBusProvider = eventBusProvider;
    this.mUserServiceProvider = mUserServiceProvider;
    this.mInvestorInteractorProvider = mInvestorInteractorProvider;
    this.mAccountInteractorProvider = mAccountInteractorProvider;
  }

  /**
   * Static factory that builds the same injector as the constructor from the four providers.
   */
  public static MembersInjector<FundsFragment> create(Provider<Bus> eventBusProvider,
      Provider<UserService> mUserServiceProvider,
      Provider<InvestorInteractor> mInvestorInteractorProvider,
      Provider<AccountInteractor> mAccountInteractorProvider) {
    return new FundsFragment_MembersInjector(eventBusProvider, mUserServiceProvider, mInvestorInteractorProvider, mAccountInteractorProvider);
  }

  /**
   * Each Provider.get runs at injection time, so the fragment receives whatever its provider
   * yields then, whether a shared instance or a new one.
   */
  @Override
  public void injectMembers(FundsFragment instance) {
    injectEventBus(instance, eventBusProvider.get());
    injectMUserService(instance, mUserServiceProvider.get());
    injectMInvestorInteractor(instance, mInvestorInteractorProvider.get());
    injectMAccountInteractor(instance, mAccountInteractorProvider.get());
  }

  /**
   * The static setters each write one field and need no injector instance, so a caller holding a
   * value can set a single dependency.
   */
  public static void injectEventBus(FundsFragment instance, Bus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectMUserService(FundsFragment instance, UserService mUserService) {
    instance.mUserService = mUserService;
  }

  public static void injectMInvestorInteractor(FundsFragment instance,
      InvestorInteractor mInvestorInteractor) {
    instance.mInvestorInteractor = mInvestorInteractor;
  }

  public static void injectMAccountInteractor(FundsFragment instance,
      AccountInteractor mAccountInteractor) {
    instance.mAccountInteractor = mAccountInteractor;
  }
}
