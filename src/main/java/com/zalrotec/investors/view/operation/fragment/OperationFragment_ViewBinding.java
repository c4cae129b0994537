/*
 * Connects an OperationFragment to its inflated views. The constructor looks up each required view
 * by id and casts it into the fragment's fields. It attaches a text watcher and a click listener
 * that call the fragment's handlers, and it reads the click guard interval. unbind reverses this
 * by nulling the view fields and detaching both listeners, and it can run only once per binding.
 */
package com.zalrotec.investors.view.operation.fragment;

import android.content.res.Resources;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrotec.investors.R;
import com.zalrotec.investors.view.widget.DxNumberDecimalEditText;
import com.google.android.material.textfield.TextInputLayout;

public class OperationFragment_ViewBinding implements Unbinder {

    private OperationFragment target;

    /**
     * These views are kept here, apart from the fragment, so unbind can still detach the listeners
     * after the fragment's fields are cleared.
     */
    private View volumeEditTextView;
    private TextWatcher volumeEditTextWatcher;
    private View operationButtonView;

    public OperationFragment_ViewBinding(OperationFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from source or holds another type, and the given
        // field description goes into the message.
        target.operationTitle = Utils.findRequiredViewAsType(source, R.id.operationTitle, "field 'operationTitle'", TextView.class);
        target.volumeInputLayout = Utils.findRequiredViewAsType(source, R.id.volumeEditTextWrapper, "field 'volumeInputLayout'", TextInputLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.volumeEditText, "field 'volumeEditText' and method 'onVolumeEditorChange'");
        target.volumeEditText = Utils.castView(view, R.id.volumeEditText, "field 'volumeEditText'", DxNumberDecimalEditText.class);
        volumeEditTextView = view;
        // Only onTextChanged is forwarded, so the fragment sees every edit with the whole new
        // text.
        volumeEditTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.onVolumeEditorChange(s);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        ((TextView) view).addTextChangedListener(volumeEditTextWatcher);
        target.fakeHintLabel = Utils.findRequiredViewAsType(source, R.id.fakeHintLabel, "field 'fakeHintLabel'", TextView.class);
        view = Utils.findRequiredView(source, R.id.operationActionButton, "field 'operationButton' and method 'onOperationActionButtonClick'");
        target.operationButton = Utils.castView(view, R.id.operationActionButton, "field 'operationButton'", Button.class);
        operationButtonView = view;
        // This listener drops repeat clicks on its own, and the fragment throttles again over its
        // own interval.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onOperationActionButtonClick(clicked);
            }
        });
        Resources res = source.getContext().getResources();
        // Read here so the value is set before onCreateView subscribes the click guard with it.
        target.mClickGuardInterval = res.getInteger(R.integer.click_guard_interval);
    }

    @Override
    public void unbind() {
        OperationFragment target = this.target;
        // A second unbind throws here instead of failing on the already cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.operationTitle = null;
        target.volumeInputLayout = null;
        target.volumeEditText = null;
        target.fakeHintLabel = null;
        // Once the button is null, a late quote tick skips its label update.
        target.operationButton = null;

        ((TextView) volumeEditTextView).removeTextChangedListener(volumeEditTextWatcher);
        volumeEditTextWatcher = null;
        volumeEditTextView = null;

        operationButtonView.setOnClickListener(null);
        operationButtonView = null;

        this.target = null;
    }
}
