/*
 * Fills the UserService field of a FundsActivity. injectMembers takes one value from the provider
 * per call and passes it to the static injectUserService, which only assigns the field.
 */
package com.zalrotec.investors.view;

import com.zalrotec.investors.service.UserService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FundsActivity_MembersInjector implements MembersInjector<FundsActivity> {
  private final Provider<UserService> userServiceProvider;

  /**
   * The provider is kept rather than an instance, so each injection asks it again.
   */
  public FundsActivity_MembersInjector(Provider<UserService> userServiceProvider) {
    this.userServiceProvider = userServiceProvider;
  }

  public static MembersInjector<FundsActivity> create(Provider<UserService> userServiceProvider) {
    return new FundsActivity_MembersInjector(userServiceProvider);
  }

  @Override
  public void injectMembers(FundsActivity instance) {
    injectUserService(instance, userServiceProvider.get());
  }

  public static void injectUserService(FundsActivity instance, UserService userService) {
    instance.userService = userService;
  }
}
