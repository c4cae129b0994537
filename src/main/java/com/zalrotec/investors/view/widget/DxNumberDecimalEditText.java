package com.zalrotec.investors.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.text.InputFilter;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.zalrotec.investors.InvestorsApp;
import com.zalrotec.investors.R;
import com.zalrotec.investors.service.UserService;
import com.zalrotec.investors.util.NumberFormatUtils;
import com.zalrotec.investors.util.ViewFormatUtils;

import java.util.Currency;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

import trikita.log.Log;

/**
 * EditText that handles custom number formatting and input.
 * <p>
 * Neatly abstracts number string formatting (where applicable), can be triggered to update
 * currency (as well as formatting), and cursor-stays to the right when adding numbers.
 */
public class DxNumberDecimalEditText extends DxEditText {

    /**
     * Shown when the field is emptied. onTextChanged leaves this text alone.
     */
    public static final String NO_VALUE    = "--";
    /**
     * Only sizes the length filter: the cap is the formatted width of this value in the current
     * currency.
     */
    public static final double MAXIMUM_VOLUME = 9999999d;

    @Inject
    UserService userService;

    private String mLastText,
                   mLastUserInput;

    private Currency mCurrency;

    public DxNumberDecimalEditText(Context context) {
        this(context, null);
    }

    public DxNumberDecimalEditText(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.editTextStyle);
    }

    /**
     * Injects the UserService if it is not set, then defaults the currency to the account
     * currency.
     */
    public DxNumberDecimalEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (userService == null) {
            InvestorsApp.component(getContext()).inject(this);
        }

        if (mCurrency == null) {
            mCurrency = userService.getAccountCurrency();
        }

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DxNumberDecimalEditText);
        // Integer.MIN_VALUE marks the integer attribute as absent.
        int        num = a.getInt(R.styleable.DxNumberDecimalEditText_integer, Integer.MIN_VALUE);

        if (num != Integer.MIN_VALUE) {
            setText(String.valueOf(num));
        }

        a.recycle();
    }

    public void setTextAsAmount(Double number) {
        // Forgets the last input, so the amount is not read as a deletion from it.
        mLastUserInput = null;
        super.setText(ViewFormatUtils.spanFormatNumber(getContext(), number));
    }

    @Override
    protected void onFinishInflate() {
        // The length cap depends on mCurrency, so it is set again whenever the currency changes.
        setMaxLength();

        super.onFinishInflate();
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        if (focused) keepCursorToRight();
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = super.onTouchEvent(event);
        keepCursorToRight();
        return handled;
    }

    @Override
    public void onTextChanged(CharSequence charInput, int start, int before, int count) {
        // An empty field becomes NO_VALUE. That setText re-enters here and returns at the next
        // branch.
        if (TextUtils.isEmpty(charInput)) {
            setText(NO_VALUE);
            return;
        }
        else if (TextUtils.equals(charInput, NO_VALUE)) {
            return;
        }
        else if (!TextUtils.isEmpty(charInput) && !charInput.toString().equals(mLastText)) {
            String input = charInput.toString();
            // Keeps digits only, or "0" when there are none. For example, "1,234.50" becomes
            // "123450".
            input = StringUtils.defaultIfEmpty(input.replaceAll("[^\\d]", ""), "0");

            // A shorter text means a deletion: drop the last digit the user typed
            if (mLastUserInput != null && charInput.length() < mLastText.length()) {
                input = mLastUserInput.length() == 1 ? "0" : mLastUserInput.substring(0, mLastUserInput.length() - 1);
            }

            Double amount = Double.parseDouble(input);
            // Digits are read as hundredths whatever the currency. For example, "12345" becomes
            // 123.45.
            amount /= 100.0;

            String formattedAmount = NumberFormatUtils.formatCurrency(mCurrency,
                    amount
            );
            Spannable spannable = ViewFormatUtils.spanFormattedString(getContext(),
                    formattedAmount
            );

            mLastText = formattedAmount;
            mLastUserInput = input;
            setText(spannable);

            Log.d("Changed input [%s] to [%s]", charInput, formattedAmount);

            // Maintain cursor at right-most position
            keepCursorToRight();
        }
    }

    /**
     * @return The amount parsed from this view's formatted text.
     */
    public double getAmount() {
        // Parses with the current currency, so it must match the currency the text was formatted
        // with.
        return NumberFormatUtils.parseCurrency(mCurrency, getText().toString());
    }

    public Currency getCurrency() {
        return mCurrency;
    }

    /**
     * Updates the length cap for the new currency and resets the value to a formatted zero.
     */
    public void updateCurrencyCode(String currencyCode) {
        setCurrencyCode(currencyCode);
        setMaxLength();
        // Forgets the last input, so the zero is not read as a deletion from it.
        mLastUserInput = null;
        setText("0");
    }

    private void setCurrencyCode(String currencyCode) {
        // Currency.getInstance throws IllegalArgumentException for an unknown code.
        this.mCurrency = Currency.getInstance(currencyCode);
    }

    private void keepCursorToRight() {
        Selection.setSelection(getText(), getText().toString().length());
    }

    private void setMaxLength() {
        String maxLengthString = NumberFormatUtils.formatCurrency(mCurrency,
                MAXIMUM_VOLUME
        );
        setFilters(new InputFilter[]{ new InputFilter.LengthFilter(maxLengthString.length()) });
    }

}
