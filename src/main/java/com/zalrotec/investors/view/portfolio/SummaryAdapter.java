package com.zalrotec.investors.view.portfolio;

import androidx.recyclerview.widget.RecyclerView;

import com.zalrotec.investors.domain.portfolio.PortfolioSummaryBean;

import java.util.Currency;

/**
 * Summary fragment adapter
 */
abstract class SummaryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Update the dataset.
     *
     * @param currency The current {@link Currency} used on the ui.
     * @param bean     The bean that represents the portfolio summary.
     */
    abstract void updateDataSet(final Currency currency, final PortfolioSummaryBean bean);
}
