package com.zalrotec.investors.view.darwin;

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

import com.zalrotec.investors.InvestorsApp;
import com.zalrotec.investors.R;
import com.zalrotec.investors.domain.darwin.DarwinStatisticsBean;
import com.zalrotec.investors.view.chart.BarChartDrawer;
import com.zalrotec.investors.view.chart.PieChartDrawer;
import com.zalrotec.investors.view.widget.recyclerview.DividerItemDecoration;

import javax.inject.Inject;

import net.jcip.annotations.GuardedBy;

import trikita.log.Log;

/**
 * Shows statistics for one bean. The latest data given is kept and applied whenever the view is
 * next created.
 */
public class StatsFragment extends Fragment {

    @Inject
    BarChartDrawer barChartDrawer;
    @Inject
    PieChartDrawer pieChartDrawer;

    private StatsAdapter mAdapter;

    private final Object lock = new Object();

    @GuardedBy("lock")
    private DarwinStatisticsBean statisticsBean;

    private Unbinder unbinder;

    @BindView(R.id.statsUpListView)
    RecyclerView mRecyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Log.d("onCreate %s", this);
        super.onCreate(savedInstanceState);
        // Retained across activity recreation, so pending statistics and injected drawers stay
        // with the instance.
        setRetainInstance(true);

        // Injection must run before onCreateView, which passes both drawers to the adapter.
        InvestorsApp.component().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d("onCreateView %s", this);
        View view = inflater.inflate(R.layout.fragment_darwin_statistics, container, false);
        unbinder = ButterKnife.bind(this, view);

        // Not fixed size, so changes to the rows may change the list's own height.
        mRecyclerView.setHasFixedSize(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity().getBaseContext()));

        mRecyclerView.addItemDecoration(new DividerItemDecoration(mRecyclerView.getContext(), DividerItemDecoration.VERTICAL));

        mAdapter = new StatsFragmentAdapter(getActivity(), pieChartDrawer, barChartDrawer);
        mRecyclerView.setAdapter(mAdapter);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The kept bean is applied to every new view, so a rebuilt view still shows it.
        synchronized (lock) {
            if (statisticsBean != null) {
                mAdapter.updateDataSet(statisticsBean);
            }
        }
    }

    @Override
    public void onDestroyView() {
        Log.v("onDestroyView");
        mAdapter = null;
        unbinder.unbind();
        super.onDestroyView();
    }

    public void updateDataSet(DarwinStatisticsBean statisticsBean) {
        // Unlike InvestmentFragment, a null bean goes straight to the adapter. It is shown at once
        // only while a view exists, and the latest bean is always kept for the next view.
        if (mAdapter != null)
            mAdapter.updateDataSet(statisticsBean);
        synchronized (lock) {
            this.statisticsBean = statisticsBean;
        }
    }
}
