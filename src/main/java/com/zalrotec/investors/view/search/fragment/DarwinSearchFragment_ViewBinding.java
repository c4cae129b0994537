/*
 * Connects the Darwin search fragment to its layout: it fills the list field and sends taps on the
 * filter button to onClickGoToFilterList, and unbind undoes both.
 */
package com.zalrotec.investors.view.search.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrotec.investors.R;

public class DarwinSearchFragment_ViewBinding implements Unbinder {
  private DarwinSearchFragment target;

  private View viewGoToFilterList;

  public DarwinSearchFragment_ViewBinding(final DarwinSearchFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recentDarwinListView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.goto_filter_list_button, "method 'onClickGoToFilterList'");
    viewGoToFilterList = view;
    // The debouncing listener drops rapid repeated taps, so one quick double tap does not open the
    // filter screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickGoToFilterList();
      }
    });
  }

  @Override
  public void unbind() {
    DarwinSearchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    // Clearing the listener and the view reference lets the old view be released; a second unbind
    // throws because target is already null.
    viewGoToFilterList.setOnClickListener(null);
    viewGoToFilterList = null;
  }
}
