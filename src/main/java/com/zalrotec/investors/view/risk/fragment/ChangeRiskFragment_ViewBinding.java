/*
 * Connects ChangeRiskFragment to its inflated layout and undoes that on unbind. The constructor
 * finds each required view by id and assigns it to the fragment's fields, failing if a view is
 * missing or has the wrong type. It also attaches an editor-action listener, a text watcher and a
 * click listener that forward to the fragment's handler methods. unbind nulls the fields and
 * detaches those listeners. A second call throws.
 */
package com.zalrotec.investors.view.risk.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrotec.investors.R;
import com.zalrotec.investors.view.widget.DxNumberDecimalEditText;
import com.google.android.material.textfield.TextInputLayout;

public class ChangeRiskFragment_ViewBinding implements Unbinder {
  private ChangeRiskFragment target;

  /**
   * The edit text and its watcher are kept so unbind can remove exactly this watcher.
   */
  private View volumeEditTextView;

  private TextWatcher volumeEditTextWatcher;

  private View changeRiskButtonView;

  public ChangeRiskFragment_ViewBinding(final ChangeRiskFragment target, View source) {
    this.target = target;

    target.mInputLayout = Utils.findRequiredViewAsType(source, R.id.volumeEditTextWrapper, "field 'mInputLayout'", TextInputLayout.class);
    target.mFragmentLayout = Utils.findRequiredViewAsType(source, R.id.riskFragmentLayout, "field 'mFragmentLayout'", LinearLayoutCompat.class);
    View view;
    view = Utils.findRequiredView(source, R.id.volumeEditText, "field 'mVolumeView', method 'onVolumeEditorAction', and method 'onVolumeEditorTextChanged'");
    target.mVolumeView = Utils.castView(view, R.id.volumeEditText, "field 'mVolumeView'", DxNumberDecimalEditText.class);
    volumeEditTextView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        // Only the action id is passed on; the KeyEvent is dropped.
        return target.onVolumeEditorAction(actionId);
      }
    });
    volumeEditTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only onTextChanged is forwarded, so the fragment sees the whole current text after each
        // edit.
        target.onVolumeEditorTextChanged(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(volumeEditTextWatcher);
    target.mHintLabelView = Utils.findRequiredViewAsType(source, R.id.fakeHintLabel, "field 'mHintLabelView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.riskActionButton, "field 'mChangeRiskButton' and method 'onClickChangeRiskButton'");
    target.mChangeRiskButton = Utils.castView(view, R.id.riskActionButton, "field 'mChangeRiskButton'", Button.class);
    changeRiskButtonView = view;
    // The debouncing listener suppresses rapid repeated clicks, which keeps a double tap from
    // submitting twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickChangeRiskButton();
      }
    });
  }

  @Override
  public void unbind() {
    ChangeRiskFragment target = this.target;
    // The target is cleared first, so any later unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's null check on mVolumeView depends on these fields being cleared here.
    target.mInputLayout = null;
    target.mFragmentLayout = null;
    target.mVolumeView = null;
    target.mHintLabelView = null;
    target.mChangeRiskButton = null;

    ((TextView) volumeEditTextView).setOnEditorActionListener(null);
    ((TextView) volumeEditTextView).removeTextChangedListener(volumeEditTextWatcher);
    volumeEditTextWatcher = null;
    volumeEditTextView = null;
    changeRiskButtonView.setOnClickListener(null);
    changeRiskButtonView = null;
  }
}
