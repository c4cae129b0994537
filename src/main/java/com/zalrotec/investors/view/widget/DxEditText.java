/*
 * EditText whose typeface is chosen at construction: a fontName attribute picks a FontResolver
 * typeface, while a null attribute set or a missing attribute falls back to the resolver's
 * default. A resolver is registered from the context when none exists yet, so the getInstance
 * calls afterwards return it.
 */
package com.zalrotec.investors.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.zalrotec.investors.R;
import com.zalrotec.investors.helper.FontResolver;

import trikita.log.Log;

public class DxEditText extends AppCompatEditText {

    public DxEditText(Context context) {
        super(context);

        applyCustomFont(context, null);
    }

    public DxEditText(Context context, AttributeSet attrs) {
        super(context, attrs);

        applyCustomFont(context, attrs);
    }

    public DxEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        applyCustomFont(context, attrs);
    }

    private void applyCustomFont(Context context, AttributeSet attrs) {
        if (FontResolver.getInstance() == null) {
            Log.w("Font resolved should have been registered at app startup. Ignore this warning if showing IDE preview.");
            FontResolver.register(context);
        }

        Typeface customFont;

        // Built from code, the view has no attribute set, so styled attributes are not read at
        // all.
        if (attrs == null) {
            customFont = FontResolver.getInstance().getDefaultTypeface();
        }
        else {
            TypedArray ta        = context.obtainStyledAttributes(attrs, R.styleable.DxEditText);
            // -1 marks a missing fontName.
            int        useFontId = ta.getInt(R.styleable.DxEditText_fontName, -1);
            customFont = (useFontId == -1 ? FontResolver.getInstance().getDefaultTypeface() :
                          FontResolver.getInstance().getTypeface(useFontId));
            ta.recycle();
        }

        setTypeface(customFont);
    }

}
