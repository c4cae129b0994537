/*
 * Does ButterKnife's binding for OperationActivity. It finds the required toolbar in the source
 * view and copies the polling interval and invested label from resources into the activity's
 * fields. unbind clears only the toolbar.
 */
package com.zalrotec.investors.view.operation;

import android.content.res.Resources;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrotec.investors.R;

public class OperationActivity_ViewBinding implements Unbinder {
    private OperationActivity target;

    public OperationActivity_ViewBinding(OperationActivity target) {
        // Uses the window's decor view as the source, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    public OperationActivity_ViewBinding(OperationActivity target, View source) {
        this.target = target;

        // Bind views
        target.myToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'myToolbar'", Toolbar.class);
        
        // Get resources
        final Resources r = source.getContext().getResources();
        target.mQuotePollingInterval = r.getInteger(R.integer.quote_polling_interval);
        target.investedLabel = r.getString(R.string.operation_invested);
    }

    @Override
    public void unbind() {
        OperationActivity target = this.target;
        // A null target means unbind has already run once.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        // Unbind
        target.myToolbar = null;
    }
}
