/*
 * Sets the three @Inject fields of an OperationActivity from Dagger providers. create and the
 * constructor only store the providers. injectMembers takes one value from each provider, in the
 * order user service, interactor, presenter, and writes it through the static helpers. Each static
 * inject method can also set a single field on its own. These methods assign the activity's
 * package-private fields directly, so this class has to stay in the activity's package.
 */
package com.zalrotec.investors.view.operation;

import com.zalrotec.investors.interactor.OperationInteractor;
import com.zalrotec.investors.service.UserService;
import com.zalrotec.investors.view.operation.presenter.OperationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OperationActivity_MembersInjector implements MembersInjector<OperationActivity> {

    private final Provider<UserService> mUserServiceProvider;
    private final Provider<OperationInteractor> mInteractorProvider;
    private final Provider<OperationPresenter> presenterProvider;

    public OperationActivity_MembersInjector(
            Provider<UserService> mUserServiceProvider,
            Provider<OperationInteractor> mInteractorProvider,
            Provider<OperationPresenter> presenterProvider) {

        this.mUserServiceProvider = mUserServiceProvider;
        this.mInteractorProvider = mInteractorProvider;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<OperationActivity> create(
            Provider<UserService> mUserServiceProvider,
            Provider<OperationInteractor> mInteractorProvider,
            Provider<OperationPresenter> presenterProvider) {

        return new OperationActivity_MembersInjector(mUserServiceProvider, mInteractorProvider, presenterProvider);
    }

    @Override
    public void injectMembers(OperationActivity instance) {
        // Whether get() returns a new or a shared object depends on how each provider is bound.
        injectMUserService(instance, mUserServiceProvider.get());
        injectMInteractor(instance, mInteractorProvider.get());
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectMUserService(OperationActivity instance, UserService mUserService) {
        instance.mUserService = mUserService;
    }

    public static void injectMInteractor(OperationActivity instance, OperationInteractor mInteractor) {
        instance.mInteractor = mInteractor;
    }

    public static void injectPresenter(OperationActivity instance, OperationPresenter presenter) {
        instance.presenter = presenter;
    }
}
