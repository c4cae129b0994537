/*
 * Base adapter for investment figures: updateDataSet loads one investment with its currency, and
 * clearDataSet empties the list.
 */
package com.zalrotec.investors.view.darwin;

import androidx.recyclerview.widget.RecyclerView;

import com.zalrotec.investors.domain.darwin.DarwinInvestmentBean;

import java.util.Currency;

abstract class InvestmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    
    abstract void updateDataSet(Currency currency, DarwinInvestmentBean investmentBean);
    
    public abstract void clearDataSet();
    
}
