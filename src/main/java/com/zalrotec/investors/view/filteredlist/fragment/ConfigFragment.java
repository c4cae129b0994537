/*
 * Shows a filter picker and an order picker and reports what the user chose. The static factory
 * stores the filters, the selected filter and the selected order before any view exists.
 * onCreateView then builds one expandable row per filter, expanding the row equal to the selected
 * filter. It also adds one radio button per Order constant, with ids counted up from 100, and
 * checks the button equal to the selected order. The two getters read the choices back from the
 * adapter and radio group, so they need onCreateView to have run first.
 */
package com.zalrotec.investors.view.filteredlist.fragment;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalrotec.investors.R;
import com.zalrotec.investors.domain.auth.FilterBean;
import com.zalrotec.investors.domain.search.Order;
import com.zalrotec.investors.helper.FontResolver;
import com.zalrotec.investors.helper.ResourceHelper;
import com.zalrotec.investors.view.common.adapter.ExpandableParent;
import com.zalrotec.investors.view.common.adapter.ExpandableRadioButtonAdapter;

import java.util.ArrayList;
import java.util.List;

public class ConfigFragment extends Fragment {

    /**
     * Each button id is this value plus the constant's index in Order.values(). All ids are 100 or
     * more, so none equals the -1 that RadioGroup reports for no check.
     */
    private static final int ORDER_ID_START = 100;

    @BindView(R.id.filterRecyclerview)
    RecyclerView mRecyclerView;

    @BindView(R.id.order)
    RadioGroup mOrder;

    private Unbinder unbinder;

    private ExpandableRadioButtonAdapter adapter;

    /**
     * User's filter list
     */
    private List<FilterBean> userFilters;

    /**
     * User's filter selected
     */
    FilterBean selectedFilter;

    /**
     * Darwin list order selected
     */
    private Order selectedOrder;

    /**
     * The three values are kept in plain fields on this instance and are read later by
     * onCreateView and the getters.
     */
    public static ConfigFragment newInstance(List<FilterBean> userFilters, FilterBean filterSelected,
                                             Order selectedOrder) {

        ConfigFragment configFragment = new ConfigFragment();

        configFragment.userFilters = userFilters;
        configFragment.selectedOrder = selectedOrder;
        configFragment.selectedFilter = filterSelected;

        return configFragment;
    }

    public ConfigFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_filter_config, container, false);
        unbinder = ButterKnife.bind(this, view);
        Context context = view.getContext();

        // A null filter list gives an adapter with no rows.
        List<ExpandableParent> expandableParents = getExpandableElements(userFilters);
        adapter = new ExpandableRadioButtonAdapter(getActivity(), expandableParents);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setFocusable(false);

        //Order radiobuttons
        int idx = ORDER_ID_START;
        // Example: the third constant gets id 102, and it is checked only when it equals
        // selectedOrder. A null or unmatched order leaves every button unchecked.
        for (Order order : Order.values()) {
            addRadioButton(context, mOrder, ResourceHelper.getInstance().getString(order.r_name()), idx);
            if (order.equals(selectedOrder)) mOrder.check(idx);
            idx++;
        }

        return view;
    }

    private List<ExpandableParent> getExpandableElements(List<FilterBean> filterBeans) {
        List<ExpandableParent> expandableElements = new ArrayList<>();
        if (filterBeans != null) {
            for (FilterBean filterBean : filterBeans) {
                // FilterBean.equals picks the row that starts expanded. Under the usual equals
                // contract, a null selectedFilter expands none.
                expandableElements.add(getFilterExpandableElement(filterBean, filterBean.equals(selectedFilter)));
            }
        }

        return expandableElements;
    }

    private ExpandableParent getFilterExpandableElement(FilterBean filterBean, boolean isExpanded) {
        // A row carries a description only when it is non-null and non-empty; otherwise the
        // shorter constructor builds it without one.
        if (filterBean.getDescription() != null && !filterBean.getDescription().isEmpty()) {
            return new ExpandableParent(ResourceHelper.getInstance()
                    .getFilterImageSourceId(filterBean.getAvatar()), filterBean.getName(),
                    filterBean.getDescription(), isExpanded);
        } else {
            return new ExpandableParent(ResourceHelper.getInstance()
                    .getFilterImageSourceId(filterBean.getAvatar()), filterBean.getName(),
                    isExpanded);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is set only once onCreateView has bound the views.
        unbinder.unbind();
    }

    /**
     * Add RadioButton to RadioGroup
     */

    private void addRadioButton(Context context, RadioGroup hostRadioGroup, String radioButtonText, int idx) {
        LayoutInflater infalInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // It is inflated with a null parent, so its layout params come from the addView call below
        // rather than from the XML.
        AppCompatRadioButton radioButton = (AppCompatRadioButton) infalInflater.inflate(R.layout.item_radio_button_blue, null);
        radioButton.setId(idx);
        radioButton.setText(radioButtonText);
        radioButton.setTypeface(FontResolver.getInstance().getTypeface(FontResolver.Font.OpenSansRegular));

        // Buttons span the group's width at a fixed dimension height, with a left margin only.
        LinearLayout.LayoutParams layoutParams = new RadioGroup.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                getResources().getDimensionPixelSize(R.dimen.darwins_filter_radiobutton_height));

        layoutParams.setMargins(getResources().getDimensionPixelSize(R.dimen.darwins_filter_conf_margin), 0, 0, 0);
        hostRadioGroup.addView(radioButton, layoutParams);
    }


    public FilterBean getSelectedFilter() {
        // Rows were built in userFilters order, so the adapter's selected position indexes the
        // list directly. A position of -1, or one past the list's end, returns null.
        if (adapter.getSelectedParentPosition() > -1) {
            if (userFilters != null && userFilters.size() > adapter.getSelectedParentPosition()) {
                return userFilters.get(adapter.getSelectedParentPosition());
            }
        }

        return null;
    }

    public Order getSelectedOrder() {
        // Inverts the id scheme: id 102 gives index 2. With no button checked (id -1, as after a
        // null selected order) the default order is returned.
        int index = mOrder.getCheckedRadioButtonId() - ORDER_ID_START;

        return index < 0 ? Order.defaultOrder() : Order.values()[index];
    }
}
