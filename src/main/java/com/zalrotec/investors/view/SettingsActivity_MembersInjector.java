/*
 * Fills the three dependency fields of a SettingsActivity from Dagger providers. The constructor
 * and create only store the providers; injectMembers asks each provider for a value at call time
 * and hands it to the matching static inject method, which writes the field directly. The static
 * methods can also be called alone with a value already in hand.
 */
package com.zalrotec.investors.view;

import com.zalrotec.investors.interactor.LogoutInteractor;
import com.zalrotec.investors.service.UserService;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsActivity_MembersInjector implements MembersInjector<SettingsActivity> {
  private final Provider<Bus> eventBusProvider;

  private final Provider<LogoutInteractor> mLogoutInteractorProvider;

  private final Provider<UserService> userServiceProvider;

  public SettingsActivity_MembersInjector(Provider<Bus> eventBusProvider,
      Provider<LogoutInteractor> mLogoutInteractorProvider,
      Provider<UserService> userServiceProvider) {
    this.eventBusProvider = eventBusProvider;
    this.mLogoutInteractorProvider = mLogoutInteractorProvider;
    this.userServiceProvider = userServiceProvider;
  }

  public static MembersInjector<SettingsActivity> create(Provider<Bus> eventBusProvider,
      Provider<LogoutInteractor> mLogoutInteractorProvider,
      Provider<UserService> userServiceProvider) {
    return new SettingsActivity_MembersInjector(eventBusProvider, mLogoutInteractorProvider, userServiceProvider);
  }

  @Override
  public void injectMembers(SettingsActivity instance) {
    injectEventBus(instance, eventBusProvider.get());
    injectMLogoutInteractor(instance, mLogoutInteractorProvider.get());
    injectUserService(instance, userServiceProvider.get());
  }

  public static void injectEventBus(SettingsActivity instance, Bus eventBus) {
    // A direct field write, so the field must be visible to this package rather than private.
    instance.eventBus = eventBus;
  }

  public static void injectMLogoutInteractor(SettingsActivity instance,
      LogoutInteractor mLogoutInteractor) {
    instance.mLogoutInteractor = mLogoutInteractor;
  }

  public static void injectUserService(SettingsActivity instance, UserService userService) {
    instance.userService = userService;
  }
}
