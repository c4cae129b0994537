/*
 * ProgressDialog subclass whose static show overloads mirror the platform ones but create a
 * DxProgressDialog, so the message text gets the app's default typeface. Shorter overloads fill in
 * defaults: not indeterminate, not cancelable and no cancel listener. Each ends in the
 * six-argument form, which sets up the dialog, shows it and returns it. The font is applied in
 * setView by finding the standard message TextView and giving it FontResolver's default typeface
 * before handing the view on.
 */
package com.zalrotec.investors.view.widget;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.zalrotec.investors.helper.FontResolver;

public class DxProgressDialog extends ProgressDialog {

    public DxProgressDialog(Context context) {
        super(context);
    }

    public DxProgressDialog(Context context, int theme) {
        super(context, theme);
    }

    public static ProgressDialog show(Context context,
                                      CharSequence title,
                                      CharSequence message) {
        return show(context, title, message, false);
    }

    public static ProgressDialog show(Context context,
                                      CharSequence title,
                                      CharSequence message,
                                      boolean indeterminate) {
        return show(context, title, message, indeterminate, false, null);
    }

    public static ProgressDialog show(Context context,
                                      CharSequence title,
                                      CharSequence message,
                                      boolean indeterminate,
                                      boolean cancelable) {
        return show(context, title, message, indeterminate, cancelable, null);
    }

    public static ProgressDialog show(Context context,
                                      CharSequence title,
                                      CharSequence message,
                                      boolean indeterminate,
                                      boolean cancelable,
                                      DialogInterface.OnCancelListener cancelListener) {
        ProgressDialog dialog = new DxProgressDialog(context);
        dialog.setTitle(title);
        dialog.setMessage(message);
        dialog.setIndeterminate(indeterminate);
        dialog.setCancelable(cancelable);
        dialog.setOnCancelListener(cancelListener);
        dialog.show();
        return dialog;
    }

    @Override
    public void setView(View view) {
        // Expects the view to hold a TextView with the platform message id and a registered
        // FontResolver; without either, the lines below throw NullPointerException.
        TextView messageTextView = view.findViewById(android.R.id.message);
        messageTextView.setTypeface(FontResolver.getInstance().getDefaultTypeface());

        super.setView(view);
    }
}
