/*
 * Presenter contract for the order screen: besides attaching an OperationView, it submits an order
 * for a darwin, volume and operation type.
 */
package com.zalrotec.investors.view.operation.presenter;

import com.zalrotec.investors.domain.investment.OperationType;
import com.zalrotec.investors.view.Presenter;
import com.zalrotec.investors.view.operation.OperationView;

public interface OperationPresenter extends Presenter<OperationView> {

    public void placeOrder(String darwin, double volume, OperationType operationType);
}
