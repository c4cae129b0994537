/*
 * Binds SuccessFragment to its layout. The body text view goes into the fragment, and the
 * portfolio button is found only to receive a click listener that calls onPortfolioButtonClick.
 * The invest and withdraw strings are read from resources, and unbind clears the text view and the
 * listener.
 */
package com.zalrotec.investors.view.operation.fragment;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrotec.investors.R;

public class SuccessFragment_ViewBinding implements Unbinder {
    private SuccessFragment target;

    private View portfolioButtonView;

    public SuccessFragment_ViewBinding(SuccessFragment target, View source) {
        this.target = target;

        target.bodyTextView = Utils.findRequiredViewAsType(source, R.id.textbody, "field 'bodyTextView'", TextView.class);
        View view;
        // The button is required but stored only here, since the fragment has no field for it and
        // unbind needs it to remove the listener.
        view = Utils.findRequiredView(source, R.id.actionPortfolio, "method 'onPortfolioButtonClick'");
        portfolioButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onPortfolioButtonClick(clicked);
            }
        });

        Resources res = source.getContext().getResources();
        target.investBody = res.getString(R.string.operation_congratulations_textbody_invest);
        target.withdrawBody = res.getString(R.string.operation_congratulations_textbody_withdraw);
    }

    @Override
    public void unbind() {
        SuccessFragment target = this.target;
        // A second unbind throws, because target is cleared at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.bodyTextView = null;
        portfolioButtonView.setOnClickListener(null);
        portfolioButtonView = null;
        this.target = null;
    }
}
