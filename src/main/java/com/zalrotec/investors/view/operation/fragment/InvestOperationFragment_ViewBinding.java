/*
 * Fills the four buy strings from resources once the base binding has bound the shared views and
 * listeners. configureTitle and the label hooks run only after bind returns, so these strings are
 * already set when they are read.
 */
package com.zalrotec.investors.view.operation.fragment;

import android.content.res.Resources;
import android.view.View;

import com.zalrotec.investors.R;

public class InvestOperationFragment_ViewBinding extends OperationFragment_ViewBinding {

    public InvestOperationFragment_ViewBinding(InvestOperationFragment target, View source) {
        super(target, source);
        Resources res = source.getContext().getResources();
        target.title = res.getString(R.string.operation_buy_darwin);
        target.availableLabel = res.getString(R.string.operation_available_amount);
        target.operateDarwinAtQuoteLabel = res.getString(R.string.operation_buy_darwin_at_quote);
        target.operateDarwinAtEmptyQuoteLabel = res.getString(R.string.operation_buy_darwin_at_empty_quote);
    }
}
