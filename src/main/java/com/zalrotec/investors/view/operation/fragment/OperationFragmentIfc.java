/*
 * Lets the host push quote updates and enable or disable the action button.
 */
package com.zalrotec.investors.view.operation.fragment;

public interface OperationFragmentIfc {

    void tickQuote(double value);

    void enableActionButton();

    void disableActionButton();
}
