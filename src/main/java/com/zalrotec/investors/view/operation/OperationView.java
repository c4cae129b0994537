/*
 * Callbacks that OperationActivity implements and attaches to OperationPresenter: progress dialog,
 * moving to the success screen, error dialogs, and enabling or disabling the action button.
 */
package com.zalrotec.investors.view.operation;

public interface OperationView {

    /**
     * Progress Dialog methods
     */
    void showProgressDialog();
    void dismissProgressDialog();

    /**
     * Screen navigation methods
     */
    void navigateToSuccessFragment(double volume);

    /**
     * Error Dialogs
     */
    void showOperationError(String errorMessage);
    void showInvalidVolumeError(String volume);
    void showRiskTooHighError();

    /**
     * Help methods
     */
    void enableActionButton();
    void disableActionButton();
}
