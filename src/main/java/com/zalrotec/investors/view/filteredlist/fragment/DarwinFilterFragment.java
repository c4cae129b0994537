/*
 * Hosts a scrolling list of filtered entries with an endless-scroll listener and forwards data
 * changes to its adapter. The static factory builds the adapter from a context, a line chart
 * drawer and a zoom range, and it stores the scroll listener. onCreateView inflates the layout and
 * gives the RecyclerView a linear layout, a thick divider, that adapter and that listener.
 * updateDataSet and clearDataSet go straight to the adapter, so they act whether or not a view
 * currently exists.
 */
package com.zalrotec.investors.view.filteredlist.fragment;

import android.app.Fragment;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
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
import com.zalrotec.investors.domain.chart.Zoom;
import com.zalrotec.investors.domain.search.DarwinFilterBean;
import com.zalrotec.investors.view.chart.LineChartDrawer;
import com.zalrotec.investors.view.common.listener.EndlessRecyclerViewScrollListener;
import com.zalrotec.investors.view.widget.recyclerview.DividerItemDecoration;

import java.util.List;

import trikita.log.Log;

public class DarwinFilterFragment extends Fragment {

    private DarwinFilterAdapter mAdapter;

    private EndlessRecyclerViewScrollListener listener;

    private Unbinder unbinder;

    @BindView(R.id.filterDarwinListView)
    RecyclerView mRecyclerView;

    public static DarwinFilterFragment newInstance(Context context, LineChartDrawer lineChartDrawer,
                                                   EndlessRecyclerViewScrollListener listener,
                                                   Zoom range) {

        DarwinFilterFragment darwinFilterFragment = new DarwinFilterFragment();
        // Created once here and, like the listener, reattached to every new view, so the
        // adapter's data outlives onCreateView calls.
        darwinFilterFragment.mAdapter = new DarwinFilterFragmentAdapter(context, lineChartDrawer, range);
        darwinFilterFragment.listener = listener;

        return darwinFilterFragment;
    }

    public DarwinFilterFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d("onCreateView");
        View view = inflater.inflate(R.layout.fragment_filter_darwin, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Fixed size lets RecyclerView skip remeasuring itself when only the adapter's contents
        // change.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity().getBaseContext()));

        //Set list divider
        Drawable drawable = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ?
                getResources().getDrawable(R.drawable.thick_divider, null) :
                getResources().getDrawable(R.drawable.thick_divider);
        // The drawable above uses the two-argument getDrawable on API 21 and later and the older
        // overload below that. It is drawn between the rows of the vertical list.
        DividerItemDecoration itemDecoration = new DividerItemDecoration(drawable, DividerItemDecoration.VERTICAL);
        // Each onCreateView inflates a new RecyclerView, so the decoration and scroll listener are
        // attached once per view.
        mRecyclerView.addItemDecoration(itemDecoration);

        //Set adapter
        mRecyclerView.setAdapter(mAdapter);

        // Notify scroll events to infinite scroll
        mRecyclerView.addOnScrollListener(listener);

        return view;
    }

    @Override
    public void onDestroyView() {
        Log.v("onDestroyView");
        // Unbinding clears only mRecyclerView; the adapter and listener stay on the fragment for
        // the next view.
        unbinder.unbind();
        super.onDestroyView();
    }

    public void updateDataSet(List<DarwinFilterBean> filters, Zoom selectedFrame) {
        Log.d("updateDataSet [%s],clear: [%s]", filters, selectedFrame);
        // Both forwarding methods rely on mAdapter, which only newInstance sets, so a fragment
        // built with the bare constructor has none.
        mAdapter.updateDataSet(filters, selectedFrame);
    }

    public void clearDataSet() {
        mAdapter.clearDataSet();
    }
}
