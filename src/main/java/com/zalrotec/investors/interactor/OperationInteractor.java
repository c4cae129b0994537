/*
 * Fetches a darwin quote as an Observable, and places orders whose outcome arrives through
 * OnOperationFinishedListener callbacks rather than a return value.
 */
package com.zalrotec.investors.interactor;

import com.zalrotec.investors.domain.investment.OperationType;
import com.zalrotec.investors.domain.investment.OrderResultBean;
import com.zalrotec.mobile.backend.api.darwin.QuoteOnlyDto;

import rx.Observable;

public interface OperationInteractor {

    /**
     * Callback for operate with one method per outcome, keeping invalid volume and excessive risk
     * apart from other order errors.
     */
    interface OnOperationFinishedListener {
        void onOrderError(String error);
        void onOrderSuccess(OrderResultBean orderResult);
        void onInvalidVolumeError(String error);
        void onRiskTooHighError();
    }

    Observable<QuoteOnlyDto> quote(String darwinName);

    void operate(String darwinName, double volume, OperationType operationType, OnOperationFinishedListener listener);

}
