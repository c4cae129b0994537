/*
 * Supplies the two injected fields of FormFragmentPlaceholder from Dagger providers. injectMembers
 * asks each provider for a value on every call and writes it straight into the fragment's
 * package-visible fields, the bus first and the interactor second.
 */
package com.zalrotec.investors.view.passwordrecovery;

import com.zalrotec.investors.interactor.AuthInteractor;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FormFragmentPlaceholder_MembersInjector implements MembersInjector<FormFragmentPlaceholder> {
  private final Provider<Bus> eventBusProvider;

  private final Provider<AuthInteractor> mAuthInteractorProvider;

  public FormFragmentPlaceholder_MembersInjector(
      Provider<Bus> eventBusProvider, Provider<AuthInteractor> mAuthInteractorProvider) {
    this.eventBusProvider = eventBusProvider;
    this.mAuthInteractorProvider = mAuthInteractorProvider;
  }

  /**
   * Static factory that only forwards both providers to the constructor.
   */
  public static MembersInjector<FormFragmentPlaceholder> create(
      Provider<Bus> eventBusProvider, Provider<AuthInteractor> mAuthInteractorProvider) {
    return new FormFragmentPlaceholder_MembersInjector(eventBusProvider, mAuthInteractorProvider);
  }

  @Override
  public void injectMembers(FormFragmentPlaceholder instance) {
    injectEventBus(instance, eventBusProvider.get());
    injectMAuthInteractor(instance, mAuthInteractorProvider.get());
  }

  /**
   * Works without an injector instance by writing one field directly; it must sit in the
   * fragment's package because the target field is not private.
   */
  public static void injectEventBus(FormFragmentPlaceholder instance, Bus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectMAuthInteractor(
      FormFragmentPlaceholder instance, AuthInteractor mAuthInteractor) {
    instance.mAuthInteractor = mAuthInteractor;
  }
}
