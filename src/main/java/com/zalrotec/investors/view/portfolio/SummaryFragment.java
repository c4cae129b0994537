/*
 * A retained fragment that, on each view creation, builds a fixed-size vertical RecyclerView with
 * dividers and a new SummaryFragmentAdapter, then forwards summary data to it. updateDataSet
 * writes straight to the current adapter and keeps no copy, so it needs onCreateView to have run
 * first; before that mAdapter is null. After the view is recreated, the new adapter starts empty
 * until updateDataSet is called again.
 */
package com.zalrotec.investors.view.portfolio;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalrotec.investors.R;
import com.zalrotec.investors.domain.portfolio.PortfolioSummaryBean;
import com.zalrotec.investors.view.widget.recyclerview.DividerItemDecoration;

import java.util.Currency;

import trikita.log.Log;

public class SummaryFragment extends Fragment {

    /**
     * The {@link RecyclerView}.
     */
    @BindView(R.id.summaryListView)
    RecyclerView mRecyclerView;

    /**
     * The {@link SummaryAdapter}.
     */
    private SummaryAdapter mAdapter;

    /**
     * Unbinder for ButterKnife
     */
    private Unbinder unbinder;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        Log.d("onCreate %s", this);
        super.onCreate(savedInstanceState);
        // The fragment object survives configuration changes, but its views and adapter are still
        // rebuilt in every onCreateView.
        this.setRetainInstance(true);

    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        Log.d("onCreateView %s", this);
        View view = inflater.inflate(R.layout.fragment_portfolio_summary, container, false);

        // Binding must come before any use of mRecyclerView, because that field is only filled by
        // ButterKnife.
        this.unbinder = ButterKnife.bind(this, view);

        //------------------------------------------------------------------------
        // Initiate RecyclerView
        mRecyclerView.setHasFixedSize(true);
        // The layout manager uses the activity as its context, and a new one is created for each
        // view.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);

        DividerItemDecoration dividerItem = new DividerItemDecoration(mRecyclerView.getContext(), DividerItemDecoration.VERTICAL);
        mRecyclerView.addItemDecoration(dividerItem);

        // Create our Adapter.
        mAdapter = new SummaryFragmentAdapter(this.getActivity());
        // Any adapter from an earlier view is dropped here, together with the data it held.
        mRecyclerView.setAdapter(mAdapter);

        return view;
    }

    @Override
    public void onDestroyView() {
        Log.v("onDestroyView");
        // Unbinding nulls mRecyclerView, but mAdapter stays set until the next onCreateView
        // replaces it.
        this.unbinder.unbind();
        super.onDestroyView();
    }

    // ---------------------------------------------------------------------------------------------
    public void updateDataSet(final Currency currency, final PortfolioSummaryBean bean) {
        Log.d("updateSummaryDataSet [%s]", bean);
        // The call goes straight to the adapter, so data sent before onCreateView, or between
        // onDestroyView and the next view, is not shown on the recreated view.
        this.mAdapter.updateDataSet(currency, bean);
    }
}
