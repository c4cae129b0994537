package com.zalrotec.investors.view.register.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrotec.investors.R;
import com.zalrotec.investors.view.widget.DxButton;

/**
 * Binds the title, text and continue button of the result layout to ResultFragment and routes
 * debounced clicks to onClickContinueButton. unbind nulls the three fields and removes the click
 * listener, and a second call throws IllegalStateException.
 */
public class ResultFragment_ViewBinding implements Unbinder {
  private ResultFragment target;

  private View continueButtonListenerView;

  public ResultFragment_ViewBinding(final ResultFragment target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.resultTitle, "field 'title'", TextView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.resultText, "field 'text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.continueButton, "field 'button' and method 'onClickContinueButton'");
    // Fails if the view with this id is not a DxButton.
    target.button = Utils.castView(view, R.id.continueButton, "field 'button'", DxButton.class);
    continueButtonListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickContinueButton();
      }
    });
  }

  @Override
  public void unbind() {
    ResultFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.text = null;
    target.button = null;

    // Detaching the listener drops the view's reference to the fragment.
    continueButtonListenerView.setOnClickListener(null);
    continueButtonListenerView = null;
  }
}
