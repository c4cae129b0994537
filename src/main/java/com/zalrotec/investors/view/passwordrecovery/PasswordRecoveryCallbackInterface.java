package com.zalrotec.investors.view.passwordrecovery;

/**
 * Interface used to let the password recovery fragments communicate with their activity.
 */
public interface PasswordRecoveryCallbackInterface {

    /**
     * Handle result fragment's finish button click listener.
     */
    void onFinishClickListener();

    /**
     * Handle form fragment's next button click listener.
     */
    void onNextClickListener(String email);
}
