/*
 * Binds DarwinSearchActivity's app bar, toolbar, coordinator layout and search view from a source
 * view and loads its four integer resources. unbind later nulls only the view fields; the integers
 * keep their values. A binding can be cleared only once.
 */
package com.zalrotec.investors.view;

import android.content.res.Resources;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrotec.investors.R;
import com.google.android.material.appbar.AppBarLayout;

public class DarwinSearchActivity_ViewBinding implements Unbinder {
  private DarwinSearchActivity target;

  public DarwinSearchActivity_ViewBinding(DarwinSearchActivity target) {
    // The decor view is the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public DarwinSearchActivity_ViewBinding(DarwinSearchActivity target, View source) {
    this.target = target;

    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppBarLayout'", AppBarLayout.class);
    target.myToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'myToolbar'", Toolbar.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.darwinLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchview, "field 'searchView'", SearchView.class);

    // Resources
    Resources res = source.getContext().getResources();
    // These values set the search length cap, the start position, the result count and the
    // debounce interval in milliseconds.
    target.mSearchLength = res.getInteger(R.integer.search_max_length);
    target.mInitPosition = res.getInteger(R.integer.search_init_position);
    target.mNumResults = res.getInteger(R.integer.search_num_results);
    target.mSearchInterval = res.getInteger(R.integer.search_call_interval);
  }

  @Override
  public void unbind() {
    DarwinSearchActivity target = this.target;
    // A second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view references are cleared; the integer fields are left as they are.
    target.mAppBarLayout = null;
    target.myToolbar = null;
    target.coordinatorLayout = null;
    target.searchView = null;
  }
}
