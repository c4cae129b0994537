/*
 * Base adapter for statistics screens; updateDataSet replaces the shown data with one statistics
 * bean.
 */
package com.zalrotec.investors.view.darwin;

import androidx.recyclerview.widget.RecyclerView;

import com.zalrotec.investors.domain.darwin.DarwinStatisticsBean;

abstract class StatsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    abstract void updateDataSet(DarwinStatisticsBean statisticsBean);
}
