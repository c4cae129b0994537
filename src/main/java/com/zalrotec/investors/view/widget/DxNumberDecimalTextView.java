/*
 * TextView that shows amounts, percentages, periods and plain numbers as styled spans built by
 * ViewFormatUtils. Most setters pass smallTextStyle and largeTextStyle, read from attributes at
 * construction with TextBody_SmallText and TextBody_Five as defaults; setTextAsPeriod,
 * setTextAsFractionalPeriod, setTextAsInteger and the two-argument setTextAsPercentage call
 * formatter overloads without them. signColored is a per-view default that setTextAsAmount uses
 * when no flag is passed.
 */
package com.zalrotec.investors.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.zalrotec.investors.R;
import com.zalrotec.investors.util.ViewFormatUtils;

import java.util.Currency;

public class DxNumberDecimalTextView extends DxTextView {

    private final boolean signColored;
    private       int     smallTextStyle;
    private       int     largeTextStyle;

    /**
     * Built from code, the view has signColored false and both style fields left at 0 rather than
     * the attribute defaults.
     */
    public DxNumberDecimalTextView(Context context) {
        super(context);

        signColored = false;
    }

    public DxNumberDecimalTextView(Context context, AttributeSet attrs) {
        // Goes through the three-argument constructor with the platform text view style, so
        // attributes and style defaults are read.
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public DxNumberDecimalTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DxNumberDecimalTextView);
        signColored = a.getBoolean(R.styleable.DxNumberDecimalTextView_signColored, false);
        smallTextStyle = a.getResourceId(R.styleable.DxNumberDecimalTextView_smallTextStyle,
                R.style
                        .TextBody_SmallText
        );
        largeTextStyle = a.getResourceId(R.styleable.DxNumberDecimalTextView_largeTextStyle,
                R.style
                        .TextBody_Five
        );
        a.recycle();
    }

    public void setTextAsAmount(String currencyCode, Double number) {
        // Currency.getInstance throws IllegalArgumentException for a code it does not know.
        setTextAsAmount(Currency.getInstance(currencyCode), number);
    }

    public void setTextAsAmount(Currency currency, Double number) {
        setTextAsAmount(currency, number, signColored);
    }

    /**
     * An explicit flag here overrides the view's signColored default.
     */
    public void setTextAsAmount(Currency currency, Double number, boolean signColored) {
        super.setText(ViewFormatUtils.spanFormatCurrency(getContext(),
                currency,
                number,
                smallTextStyle,
                largeTextStyle,
                signColored
        ));
    }

    public void setTextAsPeriod(Integer period) {
        super.setText(ViewFormatUtils.spanFormatPeriod(getContext(), period));
    }

    /**
     * Overloads setText only for arguments typed as String; a CharSequence argument still reaches
     * the base setText unformatted.
     */
    public void setText(String text) {
        super.setText(ViewFormatUtils.spanFormattedString(getContext(),
                text,
                smallTextStyle,
                largeTextStyle
        ));
    }

    public void setTextAsFractionalPeriod(Double period) {
        super.setText(ViewFormatUtils.spanFormatFractionalTimePeriod(getContext(), period));
    }

    /**
     * Uses the formatter's own styles with no sign coloring; the next overload applies this view's
     * styles.
     */
    public void setTextAsPercentage(Double number) {
        super.setText(ViewFormatUtils.spanFormatPercentage(getContext(), number));
    }

    public void setTextAsPercentage(Double number, boolean signColored) {
        super.setText(ViewFormatUtils.spanFormatPercentage(getContext(),
                number,
                smallTextStyle,
                largeTextStyle,
                signColored
        ));
    }

    public void setTextAsInteger(Integer value) {
        super.setText(ViewFormatUtils.spanFormattedString(getContext(),
                value != null ? Integer.toString(value) : null));
    }

    /**
     * Plain numbers are never sign colored.
     */
    public void setTextAsNumber(Double number) {
        super.setText(ViewFormatUtils.spanFormatNumber(getContext(),
                number,
                smallTextStyle,
                largeTextStyle,
                false
        ));
    }

}
