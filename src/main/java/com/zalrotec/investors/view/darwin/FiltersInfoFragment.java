/*
 * Shows a given list of filters in a vertical RecyclerView. newInstance stores the list in the
 * fragment's arguments. onCreateView binds the layout's views, reads the list back from those
 * arguments and hands it to a FiltersInfoFragmentAdapter. The bindings made in onCreateView are
 * released in onDestroyView, so the recycler view field can only be used between those two calls.
 */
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
import com.zalrotec.investors.domain.auth.FilterBean;
import com.zalrotec.investors.view.BundleArgs;

import java.io.Serializable;
import java.util.List;

public class FiltersInfoFragment extends Fragment {

    private FiltersInfoFragmentAdapter adapter;
    private Unbinder unbinder;

    @BindView(R.id.filterRecyclerview)
    RecyclerView mRecyclerView;

    private List<FilterBean> applyingFilters;

    /**
     * The list is kept in the arguments, so a fragment the system recreates through the empty
     * constructor has it too.
     */
    public static FiltersInfoFragment newInstance(List<FilterBean> applyingFilters) {
        FiltersInfoFragment fragment = new FiltersInfoFragment();
        Bundle args = new Bundle();
        // The cast requires the list passed in to be a Serializable implementation, such as
        // ArrayList.
        args.putSerializable(BundleArgs.APPLYING_FILTERS.name(), (Serializable) applyingFilters);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_filters_info, container, false);
        unbinder = ButterKnife.bind(this, view);

        // Relies on the arguments bundle that newInstance set, read under the same enum key.
        applyingFilters = (List<FilterBean>) getArguments().getSerializable(BundleArgs.APPLYING_FILTERS.name());
        adapter = new FiltersInfoFragmentAdapter(getActivity(), applyingFilters);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity())); // use a linear layout manager
        mRecyclerView.setFocusable(false);

        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields. It uses the Unbinder saved in onCreateView, so it must
        // follow a completed onCreateView.
        unbinder.unbind();
    }
}
