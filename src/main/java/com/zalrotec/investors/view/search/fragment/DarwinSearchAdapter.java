/*
 * Declares what a Darwin search list adapter must offer: replacing or appending result beans, or
 * emptying the list.
 */
package com.zalrotec.investors.view.search.fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.zalrotec.investors.domain.search.DarwinSearchBean;

import java.util.List;

abstract class DarwinSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    abstract void clearDataSet();

    abstract void updateDataSet(List<DarwinSearchBean> searchBean, boolean clear);
}
