/*
 * Button that sets its typeface when constructed, using the fontName attribute to pick a
 * FontResolver typeface, or the resolver's default when the attribute is absent. Each constructor
 * calls applyCustomFont after the superclass is built; if no FontResolver is registered yet, one
 * is registered from the context first, so the getInstance calls that follow return it.
 */
package com.zalrotec.investors.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.zalrotec.investors.R;
import com.zalrotec.investors.helper.FontResolver;

import trikita.log.Log;

public class DxButton extends AppCompatButton {

    public DxButton(Context context) {
        super(context);

        applyCustomFont(context, null);
    }

    public DxButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        applyCustomFont(context, attrs);
    }

    public DxButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        applyCustomFont(context, attrs);
    }

    @Override
    public CharSequence getAccessibilityClassName() {
        // Reports this class's name to accessibility services instead of the superclass's.
        return DxButton.class.getName();
    }

    private void applyCustomFont(Context context, AttributeSet attrs) {
        if (FontResolver.getInstance() == null) {
            Log.w("Font resolved should have been registered at app startup. Ignore this warning if showing IDE preview.");
            FontResolver.register(context);
        }

        TypedArray ta        = context.obtainStyledAttributes(attrs, R.styleable.DxButton);
        // -1 marks a missing fontName, which selects the default typeface.
        int        useFontId = ta.getInt(R.styleable.DxButton_fontName, -1);

        Typeface customFont = useFontId == -1 ? FontResolver.getInstance().getDefaultTypeface() :
                FontResolver.getInstance().getTypeface(useFontId);
        setTypeface(customFont);

        ta.recycle();
    }

}
