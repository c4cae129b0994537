package com.zalrotec.investors.view.filteredlist.fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.zalrotec.investors.domain.chart.Zoom;
import com.zalrotec.investors.domain.search.DarwinFilterBean;

import java.util.List;

/**
 * Darwin filtered adapter
 */

abstract class DarwinFilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Update RecyclerView dataset
     *
     * @param filters adding list
     * @param zoom    chart range
     */
    abstract void updateDataSet(List<DarwinFilterBean> filters, Zoom zoom);

    /**
     * Clear RecyclerView dataset
     */
    public abstract void clearDataSet();
}
