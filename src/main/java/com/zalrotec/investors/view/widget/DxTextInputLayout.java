/*
 * Text input layout that sets one typeface on itself: the one chosen by the DxEditText fontName
 * attribute, or the resolver's default. It is applied at construction, again after each child is
 * added, and as a span over any error text. The typeface is kept in a field so that the later
 * addView and setError calls reuse it.
 */
package com.zalrotec.investors.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.zalrotec.investors.R;
import com.zalrotec.investors.helper.FontResolver;
import com.google.android.material.textfield.TextInputLayout;

import org.apache.commons.lang3.StringUtils;

import trikita.log.Log;

/**
 * Custom {@link TextInputLayout} which will apply a custom font to all texts.
 */
public class DxTextInputLayout extends TextInputLayout {

  /**
   * Set once in applyCustomFont, then read by addView and by the error-text wrapper.
   */
  private Typeface customFont;

  public DxTextInputLayout(Context context) {
    super(context);
    applyCustomFont(context, null);
  }

  public DxTextInputLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    applyCustomFont(context, attrs);
  }

  public DxTextInputLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    applyCustomFont(context, attrs);
  }

  private void applyCustomFont(Context context, AttributeSet attrs) {

    // If no resolver exists yet, one is registered from this view's context so the getInstance
    // lookups below don't return null.
    if (FontResolver.getInstance() == null) {
      Log.w("Font resolved should have been registered at app startup. Ignore this warning if showing IDE preview.");
      FontResolver.register(context);
    }

    // Reads the DxEditText styleable. A missing fontName gives -1, which selects the resolver's
    // default typeface.
    TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DxEditText);
    int fontIndex = a.getInt(R.styleable.DxEditText_fontName, -1);
    customFont = (fontIndex == -1)
            ? FontResolver.getInstance().getDefaultTypeface()
            : FontResolver.getInstance().getTypeface(fontIndex);
    setTypeface(customFont);
    a.recycle();
  }

  @Override
  public void addView(View child, int index, ViewGroup.LayoutParams params) {
    super.addView(child, index, params);
    // Reapplied after each child is added, so an edit text attached after construction also gets
    // the font.
    super.setTypeface(customFont);
  }

  @Override
  public void setError(CharSequence errorText) {
    super.setError(applyCustomFont(errorText));
  }

  private Spannable applyCustomFont(CharSequence text) {
    // Null or empty text returns null, so the superclass receives null instead of an empty span.
    if (StringUtils.isEmpty(text))
      return null;
    SpannableString spannable = new SpannableString(text);
    // The span covers the whole text, e.g. 0 to 7 for a seven-character error.
    spannable.setSpan(customFont, 0, text.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
    return spannable;
  }
}
