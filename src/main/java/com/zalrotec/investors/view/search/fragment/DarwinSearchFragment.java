package com.zalrotec.investors.view.search.fragment;

import android.app.Fragment;
import android.content.Context;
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
import com.zalrotec.investors.domain.search.DarwinSearchBean;
import com.zalrotec.investors.service.SearchService;
import com.zalrotec.investors.util.NavigationUtils;
import com.zalrotec.investors.view.DarwinsFilterActivity;
import com.zalrotec.investors.view.widget.recyclerview.DividerItemDecoration;

import java.util.List;

import trikita.log.Log;

@SuppressWarnings({"unused", "WeakerAccess"})
public class DarwinSearchFragment extends Fragment {
    @BindView(R.id.recentDarwinListView)
    RecyclerView mRecyclerView;

    private DarwinSearchFragmentAdapter mAdapter;
    private Context mContext;
    private Unbinder unbinder;

    public DarwinSearchFragment() {
    }

    // The adapter and context are held only in fields and not in arguments, so an instance made
    // through the empty constructor has no adapter; onCreateView sets the context.
    public static DarwinSearchFragment newInstance(Context context, SearchService searchService) {
        DarwinSearchFragment darwinSearchFragment = new DarwinSearchFragment();
        darwinSearchFragment.mAdapter = new DarwinSearchFragmentAdapter(context, searchService);
        darwinSearchFragment.mContext = context;
        return darwinSearchFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d("onCreateView");
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_search_darwin, container, false);

        // ButterKnife
        unbinder = ButterKnife.bind(this, view);
        // onDestroyView drops the context, so each new view takes it again.
        mContext = getActivity();
        // use this setting to improve performance if you know that
        // changes in content do not change the layout size of the RecyclerView
        mRecyclerView.setHasFixedSize(true);
        // use a linear layout manager
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity().getBaseContext()));
        // add itemDecoration addItemDecoration
        mRecyclerView.addItemDecoration(new DividerItemDecoration(mRecyclerView.getContext(), DividerItemDecoration.VERTICAL, true));
        // specify an adapter
        mRecyclerView.setAdapter(mAdapter);

        return view;
    }

    @OnClick(R.id.goto_filter_list_button)
    public void onClickGoToFilterList() {
        NavigationUtils.navigate(mContext, DarwinsFilterActivity.class);
    }

    @Override
    public void onDestroyView() {
        Log.v("onDestroyView");
        mContext=null;
        // Drops the view references bound in onCreateView. It must pair with exactly one bind,
        // because a second unbind on the same binding throws.
        unbinder.unbind();
        super.onDestroyView();
    }

    // Results go straight to the adapter. With clear false they are appended to those already
    // shown, and a null list is ignored.
    public void updateDataSet(List<DarwinSearchBean> searchBean,boolean clear) {
        Log.d("updateDataSet [%s],clear: [%s]", searchBean,clear);
        mAdapter.updateDataSet(searchBean,clear);
    }


    public void clearDataSet() {
        Log.d("clearDataSet");
        mAdapter.clearDataSet();
    }


}
