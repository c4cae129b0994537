/*
 * Wires the operation presenter to the OperationInteractor that InteractorModule provides.
 */
package com.zalrotec.investors.component;

import com.zalrotec.investors.interactor.OperationInteractor;
import com.zalrotec.investors.view.operation.presenter.OperationPresenter;
import com.zalrotec.investors.view.operation.presenter.OperationPresenterImpl;

import dagger.Provides;

/**
 * Inject by presenter instance
 */
@dagger.Module
public class PresenterModule {

    /**
     * @return an operation presenter
     */
    @Provides
    OperationPresenter providesOperationPresenter(OperationInteractor iOperationInteractor) {
        // With no @Singleton scope, the component builds a new presenter for each injection, while
        // the interactor passed in is InteractorModule's scoped instance.
        return new OperationPresenterImpl(iOperationInteractor);
    }

}
