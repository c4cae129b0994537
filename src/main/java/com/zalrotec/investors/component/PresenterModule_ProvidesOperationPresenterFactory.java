/*
 * Supplies OperationPresenter instances. At each get() it resolves the OperationInteractor
 * provider and passes the result to PresenterModule.providesOperationPresenter. A null result is
 * refused.
 */
package com.zalrotec.investors.component;

import com.zalrotec.investors.interactor.OperationInteractor;
import com.zalrotec.investors.view.operation.presenter.OperationPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterModule_ProvidesOperationPresenterFactory implements Factory<OperationPresenter> {
  private final PresenterModule module;
  private final Provider<OperationInteractor> interactorProvider;

  /**
   * The interactor provider is stored unresolved, so the interactor is obtained only when get()
   * runs.
   */
  public PresenterModule_ProvidesOperationPresenterFactory(PresenterModule module, Provider<OperationInteractor> interactorProvider) {  
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public OperationPresenter get() {  
    // Every call resolves the interactor and builds a new presenter through the module, matching
    // the unscoped binding in PresenterModule.
    return providesOperationPresenter(module, interactorProvider.get());
  }

  public static PresenterModule_ProvidesOperationPresenterFactory create(PresenterModule module, Provider<OperationInteractor> interactorProvider) {  
    return new PresenterModule_ProvidesOperationPresenterFactory(module, interactorProvider);
  }

  public static OperationPresenter providesOperationPresenter(PresenterModule module, OperationInteractor interactor) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so a
    // presenter is always non-null or the call fails.
    return Preconditions.checkNotNullFromProvides(module.providesOperationPresenter(interactor));
  }

}
