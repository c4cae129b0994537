/*
 * Dagger members injector that fills the two @Inject fields of RegisterActivity from providers.
 * injectMembers asks each provider once per call, bus first and then interactor; the static
 * setters assign a ready value directly.
 */
package com.zalrotec.investors.view;

import com.zalrotec.investors.interactor.AccountInteractor;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterActivity_MembersInjector implements MembersInjector<RegisterActivity> {
  private final Provider<Bus> eventBusProvider;

  private final Provider<AccountInteractor> interactorProvider;

  public RegisterActivity_MembersInjector(Provider<Bus> eventBusProvider,
      Provider<AccountInteractor> interactorProvider) {
    this.eventBusProvider = eventBusProvider;
    this.interactorProvider = interactorProvider;
  }

  public static MembersInjector<RegisterActivity> create(
      Provider<Bus> eventBusProvider, Provider<AccountInteractor> interactorProvider) {
    return new RegisterActivity_MembersInjector(eventBusProvider, interactorProvider);
  }

  @Override
  public void injectMembers(RegisterActivity instance) {
    // The setters write the fields directly, which needs RegisterActivity's injected fields to
    // stay visible within this package.
    injectEventBus(instance, eventBusProvider.get());
    injectInteractor(instance, interactorProvider.get());
  }

  public static void injectEventBus(RegisterActivity instance, Bus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectInteractor(RegisterActivity instance, AccountInteractor interactor) {
    instance.interactor = interactor;
  }
}
