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

import com.zalrotec.investors.R;
import com.zalrotec.investors.domain.darwin.DarwinInvestmentBean;
import com.zalrotec.investors.view.widget.recyclerview.DividerItemDecoration;

import java.util.Currency;

import net.jcip.annotations.GuardedBy;

import trikita.log.Log;

/**
 * Shows one investment as a list of figures. The latest data is held and applied to every view
 * the fragment creates.
 */
public class InvestmentFragment extends Fragment {

    private InvestmentAdapter mAdapter;
    private Unbinder unbinder;

    @BindView(R.id.investmentRecyclerView)
    RecyclerView mRecyclerView;

    private final Object lock = new Object();

    @GuardedBy("lock")
    private Currency currency;

    @GuardedBy("lock")
    private DarwinInvestmentBean investmentBean;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Log.d("onCreate %s", this);
        super.onCreate(savedInstanceState);
        // Retained, so the instance and its pending data survive activity recreation, while the
        // view is still rebuilt each time.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d("onCreateView %s", this);
        View view = inflater.inflate(R.layout.fragment_darwin_investment, container, false);
        unbinder = ButterKnife.bind(this, view);

        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity().getBaseContext())); // use a linear layout manager
        mRecyclerView.addItemDecoration(new DividerItemDecoration(mRecyclerView.getContext(), DividerItemDecoration.VERTICAL));

        mAdapter = new InvestmentFragmentAdapter(getActivity());
        mRecyclerView.setAdapter(mAdapter);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Applies the held data, which stays held for the next view creation. A held null needs
        // no action because the new adapter starts empty.
        synchronized (lock) {
            if (investmentBean != null) {
                mAdapter.updateDataSet(currency, investmentBean);
            }
        }
    }

    @Override
    public void onDestroyView() {
        Log.v("onDestroyView");
        // Dropped with the view, and a new adapter is built with the next view.
        mAdapter = null;
        unbinder.unbind();
        super.onDestroyView();
    }

    public void updateDataSet(Currency currency, DarwinInvestmentBean investmentBean) {
        // Shown at once only while a view exists. The latest values always replace the held ones.
        if (mAdapter != null) {
            // A null bean empties the list instead of updating it.
            if (investmentBean == null) {
                Log.d("updateDataSet for no investment");
                mAdapter.clearDataSet();
            } else {
                Log.d("updateDataSet [%s]", investmentBean);
                mAdapter.updateDataSet(currency, investmentBean);
            }
        }
        synchronized (lock) {
            this.currency = currency;
            this.investmentBean = investmentBean;
        }
    }
}
