/*
 * Drives the order screen between an OperationView and an OperationInteractor. placeOrder disables
 * the action button and shows progress, then hands the order to the interactor with itself as the
 * listener. Success dismisses progress and navigates on with the volume from the result bean. Each
 * of the three error paths shows its own message and enables the button again. The view reference
 * is set by attachView and cleared by detachView, and every view call is guarded, so outcomes that
 * arrive while no view is attached update no screen.
 */
package com.zalrotec.investors.view.operation.presenter;

import com.zalrotec.investors.domain.investment.OperationType;
import com.zalrotec.investors.domain.investment.OrderResultBean;
import com.zalrotec.investors.interactor.OperationInteractor;
import com.zalrotec.investors.view.operation.OperationView;

public class OperationPresenterImpl implements OperationPresenter, OperationInteractor.OnOperationFinishedListener {

    private OperationView view;
    private final OperationInteractor interactor;

    public OperationPresenterImpl(OperationInteractor interactor) {
        this.interactor = interactor;
    }

    // region Presenter<OperationView> implementation

    @Override
    public void attachView(OperationView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        // Clearing the reference keeps a pending order callback from touching a destroyed view.
        this.view = null;
    }

    // endregion

    // region OperationPresenter implementation

    @Override
    public void placeOrder(String darwin, double volume, OperationType operationType) {
        if (view != null) {
            view.disableActionButton();
            view.showProgressDialog();
        }
        // This runs even with no view attached, so the order is still sent; its result is ignored
        // unless a view is attached again before the callback arrives.
        interactor.operate(darwin, volume, operationType, this);
    }

    // endregion

    // region OnOperationFinishedListener implementation

    @Override
    public void onOrderSuccess(OrderResultBean bean) {
        if (view != null) {
            view.dismissProgressDialog();
            view.navigateToSuccessFragment(bean.getVolume());
        }
    }

    @Override
    public void onOrderError(String error) {
        if (view != null) {
            view.dismissProgressDialog();
            view.showOperationError(error);
            view.enableActionButton();
        }
    }

    @Override
    public void onInvalidVolumeError(String error) {
        if (view != null) {
            view.dismissProgressDialog();
            view.showInvalidVolumeError(error);
            view.enableActionButton();
        }
    }

    @Override
    public void onRiskTooHighError() {
        if (view != null) {
            view.dismissProgressDialog();
            view.showRiskTooHighError();
            view.enableActionButton();
        }
    }

    // endregion
}
