/*
 * Sets the two service fields of a FilterConfigActivity from Dagger providers. injectMembers asks
 * each provider for a value once per call, filter service first, then user service. The static
 * inject methods each write one field and can also be called on their own.
 */
package com.zalrotec.investors.view;

import com.zalrotec.investors.service.FilterService;
import com.zalrotec.investors.service.UserService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FilterConfigActivity_MembersInjector implements MembersInjector<FilterConfigActivity> {
  private final Provider<FilterService> filterServiceProvider;

  private final Provider<UserService> userServiceProvider;

  public FilterConfigActivity_MembersInjector(
      Provider<FilterService> filterServiceProvider,
      Provider<UserService> userServiceProvider) {
    this.filterServiceProvider = filterServiceProvider;
    this.userServiceProvider = userServiceProvider;
  }

  public static MembersInjector<FilterConfigActivity> create(
      Provider<FilterService> filterServiceProvider,
      Provider<UserService> userServiceProvider) {
    return new FilterConfigActivity_MembersInjector(filterServiceProvider, userServiceProvider);
  }

  @Override
  public void injectMembers(FilterConfigActivity instance) {
    // Whether get returns a fresh or a shared instance depends on how the provider is scoped.
    injectFilterService(instance, filterServiceProvider.get());
    injectUserService(instance, userServiceProvider.get());
  }

  public static void injectFilterService(FilterConfigActivity instance,
      FilterService filterService) {
    instance.filterService = filterService;
  }

  public static void injectUserService(FilterConfigActivity instance, UserService userService) {
    instance.userService = userService;
  }
}
