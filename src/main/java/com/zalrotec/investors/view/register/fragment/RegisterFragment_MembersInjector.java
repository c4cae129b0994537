/*
 * Supplies RegisterFragment's AuthInteractor by writing its package-visible field. injectMembers
 * takes one instance from the provider per call, while the static injectAuthInteractor sets the
 * field directly. Because onCreateView injects only when the field is null, a value set here
 * beforehand is kept.
 */
package com.zalrotec.investors.view.register.fragment;

import com.zalrotec.investors.interactor.AuthInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterFragment_MembersInjector implements MembersInjector<RegisterFragment> {
  private final Provider<AuthInteractor> authInteractorProvider;

  public RegisterFragment_MembersInjector(Provider<AuthInteractor> authInteractorProvider) {
    this.authInteractorProvider = authInteractorProvider;
  }

  public static MembersInjector<RegisterFragment> create(
      Provider<AuthInteractor> authInteractorProvider) {
    return new RegisterFragment_MembersInjector(authInteractorProvider);
  }

  @Override
  public void injectMembers(RegisterFragment instance) {
    // Whether repeated calls yield the same instance depends on the provider's scope.
    injectAuthInteractor(instance, authInteractorProvider.get());
  }

  public static void injectAuthInteractor(
      RegisterFragment instance, AuthInteractor authInteractor) {
    instance.authInteractor = authInteractor;
  }
}
