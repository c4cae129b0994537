/*
 * RadioButton that sets its typeface at construction: the fontName attribute picks a FontResolver
 * typeface, while a null attribute set or a missing attribute falls back to the resolver's
 * default. If no resolver is registered yet, one is registered from the context first, so the
 * getInstance calls that follow return it.
 */
package com.zalrotec.investors.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.zalrotec.investors.R;
import com.zalrotec.investors.helper.FontResolver;

import trikita.log.Log;

public class DxRadioButton extends AppCompatRadioButton {

    public DxRadioButton(Context context) {
        super(context);

        applyCustomFont(context, null);
    }

    public DxRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        applyCustomFont(context, attrs);
    }

    public DxRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        applyCustomFont(context, attrs);
    }

    private void applyCustomFont(Context context, AttributeSet attrs) {
        if (FontResolver.getInstance() == null) {
            Log.w("Font resolved should have been registered at app startup. Ignore this warning if showing IDE preview.");
            FontResolver.register(context);
        }

        // Built from code, the view has no attribute set and goes straight to the default
        // typeface.
        if (attrs != null) {
            TypedArray ta        = context.obtainStyledAttributes(attrs, R.styleable.DxRadioButton);
            // -1 marks a missing fontName, which also selects the default typeface.
            int        useFontId = ta.getInt(R.styleable.DxRadioButton_fontName, -1);

            Typeface customFont = useFontId == -1 ? FontResolver.getInstance().getDefaultTypeface() :
                                  FontResolver.getInstance().getTypeface(useFontId);
            setTypeface(customFont);

            ta.recycle();
        }
        else {
            setTypeface(FontResolver.getInstance().getDefaultTypeface());
        }
    }

}
