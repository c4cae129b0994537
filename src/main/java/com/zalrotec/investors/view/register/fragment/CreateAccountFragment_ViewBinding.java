/*
 * Connects CreateAccountFragment's three view fields to the account form layout, and routes
 * currency selections to onChangeCurrency and submit clicks to onClickCreateAccountButton. unbind,
 * called from onDestroyView, clears the fields and both listeners.
 */
package com.zalrotec.investors.view.register.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrotec.investors.R;
import com.zalrotec.investors.view.widget.DxButton;

public class CreateAccountFragment_ViewBinding implements Unbinder {
  private CreateAccountFragment target;

  private View view2131296356;

  private View view2131296808;

  @UiThread
  public CreateAccountFragment_ViewBinding(final CreateAccountFragment target, View source) {
    this.target = target;

    View view;
    // The currency spinner is both a field and an event source, so it is looked up once, cast, and
    // kept for detaching its listener later.
    view = Utils.findRequiredView(source, R.id.currencyCombo, "field 'mCurrenciesView' and method 'onChangeCurrency'");
    target.mCurrenciesView = Utils.castView(view, R.id.currencyCombo, "field 'mCurrenciesView'", Spinner.class);
    view2131296356 = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the selected position is passed; onChangeCurrency looks the code up in
        // mCurrencyAdapter and refills the volume spinner.
        target.onChangeCurrency(p2);
      }

      // Clearing the selection does nothing, so the volume list keeps its last contents.
      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    target.mVolumeView = Utils.findRequiredViewAsType(source, R.id.volumeCombo, "field 'mVolumeView'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.submitButton, "field 'mActionButton' and method 'onClickCreateAccountButton'");
    target.mActionButton = Utils.castView(view, R.id.submitButton, "field 'mActionButton'", DxButton.class);
    view2131296808 = view;
    // The debouncing listener drops repeat clicks until the main thread resets it, so a quick
    // double tap submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCreateAccountButton();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    CreateAccountFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCurrenciesView = null;
    target.mVolumeView = null;
    target.mActionButton = null;

    ((AdapterView<?>) view2131296356).setOnItemSelectedListener(null);
    view2131296356 = null;
    view2131296808.setOnClickListener(null);
    view2131296808 = null;
  }
}
