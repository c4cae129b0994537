/*
 * Fills LoginActivity's two injected fields, the event bus and the auth interactor, by taking one
 * instance from each provider on every injectMembers call. The static setters can also be used
 * directly with ready-made values.
 */
package com.zalrotec.investors.view;

import com.zalrotec.investors.interactor.AuthInteractor;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<Bus> eventBusProvider;

  private final Provider<AuthInteractor> authInteractorProvider;

  public LoginActivity_MembersInjector(
      Provider<Bus> eventBusProvider, Provider<AuthInteractor> authInteractorProvider) {
    this.eventBusProvider = eventBusProvider;
    this.authInteractorProvider = authInteractorProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<Bus> eventBusProvider, Provider<AuthInteractor> authInteractorProvider) {
    return new LoginActivity_MembersInjector(eventBusProvider, authInteractorProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // Both providers are queried on each call, so whether activities share an instance or get
    // fresh ones depends on the providers passed to create.
    injectEventBus(instance, eventBusProvider.get());
    injectAuthInteractor(instance, authInteractorProvider.get());
  }

  /**
   * The activity's injected fields have no access modifier, so these setters can assign them only
   * from within the same package.
   */
  public static void injectEventBus(LoginActivity instance, Bus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectAuthInteractor(LoginActivity instance, AuthInteractor authInteractor) {
    instance.authInteractor = authInteractor;
  }
}
