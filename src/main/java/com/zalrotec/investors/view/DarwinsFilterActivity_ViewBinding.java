/*
 * Finds the activity's views by id, assigns them to its fields, routes spinner selections to
 * periodChanges and reads two integer resources into the page fields. unbind nulls the view fields
 * and removes the spinner listener.
 */
package com.zalrotec.investors.view;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrotec.investors.R;

public class DarwinsFilterActivity_ViewBinding implements Unbinder {
  private DarwinsFilterActivity target;

  private View view7f090213;

  public DarwinsFilterActivity_ViewBinding(DarwinsFilterActivity target) {
    // Uses the window's decor view as the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  public DarwinsFilterActivity_ViewBinding(final DarwinsFilterActivity target, View source) {
    this.target = target;

    View view;
    target.myToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'myToolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.spinnerPeriod, "field 'mSpinner' and method 'periodChanges'");
    target.mSpinner = Utils.castView(view, R.id.spinnerPeriod, "field 'mSpinner'", Spinner.class);
    // The spinner is kept here so that unbind can remove its listener after the field has been
    // nulled.
    view7f090213 = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View itemView, int position, long id) {
        // Every selection calls periodChanges, including the first one after the adapter is set,
        // which that method ignores.
        target.periodChanges();
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {
      }
    });
    target.mFilterLabel = Utils.findRequiredViewAsType(source, R.id.filterLabel, "field 'mFilterLabel'", TextView.class);
    target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.filtersContainer, "field 'mFrameLayout'", FrameLayout.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    // These integers are not reset by unbind.
    target.mInitPage = res.getInteger(R.integer.filter_init_position);
    target.mNumResults = res.getInteger(R.integer.filter_num_results);
  }

  @Override
  public void unbind() {
    DarwinsFilterActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myToolbar = null;
    target.mSpinner = null;
    target.mFilterLabel = null;
    target.mFrameLayout = null;

    ((AdapterView<?>) view7f090213).setOnItemSelectedListener(null);
    view7f090213 = null;
  }
}
