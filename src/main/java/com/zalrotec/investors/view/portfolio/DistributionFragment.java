package com.zalrotec.investors.view.portfolio;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zalrotec.investors.R;
import com.zalrotec.investors.domain.portfolio.PortfolioDistributionBean;
import com.zalrotec.investors.view.DarwinsFilterActivity;
import com.zalrotec.investors.view.widget.recyclerview.DividerItemDecoration;

import java.util.ArrayList;
import java.util.Currency;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import net.jcip.annotations.GuardedBy;

import trikita.log.Log;

/**
 * Retained fragment that shows either the distribution list or the empty layout. The latest data
 * is buffered and replayed whenever the view is next created.
 */
public class DistributionFragment extends Fragment {

    /**
     * Indicated if the dataset has been updated at least one time
     */
    private final AtomicBoolean datasetUpdatedAtLeastOnce = new AtomicBoolean(false);

    /**
     * The simple lock.
     */
    private final Object lock = new Object();

    /**
     * The view to show empty layout.
     */
    @BindView(R.id.empty_distribution_list_layout)
    View emptyView;

    /**
     * The view to show the distribution list.
     */
    @BindView(R.id.distribution_list_layout)
    View listView;

    /**
     * The {@link RecyclerView}.
     */
    private RecyclerView mRecyclerView;

    /**
     * The {@link DistributionAdapter}.
     */
    private DistributionAdapter mAdapter;

    /**
     * Unbinder for ButterKnife
     */
    private Unbinder unbinder;

    /**
     * The currency used on the ui.
     */
    @GuardedBy("lock")
    private Currency currency;

    /**
     * The beans that represents a distribution.
     */
    @GuardedBy("lock")
    private final List<PortfolioDistributionBean> beans = new ArrayList<>();

    /**
     * Custom observer for {@link #mAdapter}
     */
    final RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            Log.d("Observer notified due to adapter changed. Updating layout visibility.");

            // Until the first updateDataSet call, both layouts keep the visibility set in the XML.
            // This stops the forced notification in onViewCreated from showing the empty layout
            // before any data has arrived.
            if (!datasetUpdatedAtLeastOnce.get()) {
                // The dataset has not been updated yet, do nothing.

            } else {
                // The check uses the adapter's count, not the buffered beans. A replay with an
                // empty list therefore shows the empty layout.
                if (mAdapter.getItemCount() == 0) {
                    // The dataset is empty, hide the distribution list.
                    emptyView.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.GONE);
                } else {
                    // Otherwise, the layout is re-enabled
                    emptyView.setVisibility(View.GONE);
                    listView.setVisibility(View.VISIBLE);
                }
            }

        }
    };

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        Log.d("onCreate %s", this);
        super.onCreate(savedInstanceState);
        // The instance survives activity recreation, so the flag, lock, currency and buffer
        // persist while the view is destroyed and rebuilt.
        this.setRetainInstance(true);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        Log.d("onCreateView %s", this);
        View view = inflater.inflate(R.layout.fragment_portfolio_distribution, container, false);

        // Must run before the observer can fire, because the observer reads the bound emptyView
        // and listView.
        this.unbinder = ButterKnife.bind(this, view);

        //------------------------------------------------------------------------
        // Initiate RecyclerView
        this.mRecyclerView = view.findViewById(R.id.distributionListView);
        mRecyclerView.setHasFixedSize(false);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);

        DividerItemDecoration dividerItem = new DividerItemDecoration(mRecyclerView.getContext(), DividerItemDecoration.VERTICAL, true);
        mRecyclerView.addItemDecoration(dividerItem);

        // Create our Adapter.
        mAdapter = new DistributionFragmentAdapter(this.getActivity());
        // A new adapter is created for every view, so earlier rows are not carried over. Only the
        // buffered beans are replayed in onViewCreated.
        mRecyclerView.setAdapter(mAdapter);

        return view;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Register adapter's observer.
        mAdapter.registerAdapterDataObserver(observer);

        // The observer is registered first so that the notification below updates visibility for
        // the replayed data.
        if (datasetUpdatedAtLeastOnce.get()) {
            // The view has been recreated, add beans to adapter data set.
            synchronized (lock) {
                // The adapter copies the beans into its own list. The buffer stays filled, so a
                // later recreation shows the same rows again.
                mAdapter.updateDataSet(currency, beans);
            }
        }

        // Force mAdapter notification come on view creation
        mAdapter.notifyDataSetChanged();

    }

    @Override
    public void onDestroyView() {
        // The observer is unregistered before unbinding because it dereferences the bound views,
        // which become null after unbind.
        Log.d("onDestroyView: Unbind ButterKnife and unregister adapter observer");

        // Unregister adapter's observer.
        mAdapter.unregisterAdapterDataObserver(observer);

        // Unbind the view
        unbinder.unbind();

        super.onDestroyView();
    }

    // ---------------------------------------------------------------------------------------------
    public void updateDataSet(final Currency currency, final List<PortfolioDistributionBean> beans) {
        // beans must be non-null, because size() is called before anything else.
        Log.d("Update summary list adapter [currency=%s,darwins=%s]", currency, beans.size());

        // Indicate dataset has been updated at least one time.
        this.datasetUpdatedAtLeastOnce.set(true);

        // If fragment is already attached to the activity, update beans immediately.
        if (isAdded()) {
            mAdapter.updateDataSet(currency, beans);
        }
        // Each call replaces the buffer, attached or not, so it always holds the latest list and
        // currency.
        synchronized (lock) {
            // Kept to add the beans later to the adapter of a recreated view
            this.currency = currency;
            this.beans.clear();
            this.beans.addAll(beans);
        }
    }

    @OnClick(R.id.action_continue)
    public void onButtonClick(View v) {
        Log.d("onButtonClick: Buy your first DARWIN");
        // Started from the hosting activity, so this requires the fragment to be attached.
        getActivity().startActivity(new Intent(getActivity(), DarwinsFilterActivity.class));
    }
}
