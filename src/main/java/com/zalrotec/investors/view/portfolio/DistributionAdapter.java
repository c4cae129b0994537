package com.zalrotec.investors.view.portfolio;

import androidx.recyclerview.widget.RecyclerView;

import com.zalrotec.investors.domain.portfolio.PortfolioDistributionBean;

import java.util.Currency;
import java.util.List;

/**
 * Distribution fragment adapter
 */
abstract class DistributionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Update the dataset.
     *
     * @param currency The current {@link Currency} used on the ui.
     * @param beans    The beans that represents a distribution.
     */
    abstract void updateDataSet(final Currency currency, final List<PortfolioDistributionBean> beans);

    /**
     * Clear the dataset.
     */
    abstract void clearDataSet();

}
