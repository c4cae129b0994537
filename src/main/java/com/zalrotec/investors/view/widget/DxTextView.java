/*
 * Text view that picks a typeface at construction through the shared FontResolver and sets it on
 * itself. The typeface comes from the DxTextView fontName attribute, or from the resolver's
 * default when that attribute is absent.
 */
package com.zalrotec.investors.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.zalrotec.investors.R;
import com.zalrotec.investors.helper.FontResolver;

import trikita.log.Log;

/**
 * Custom {@link androidx.appcompat.widget.AppCompatTextView} which will apply a custom font.
 */
public class DxTextView extends AppCompatTextView {

  public DxTextView(Context context) {
    // Delegates to the two-argument constructor, so the font is applied once, with no attributes.
    this(context,null);
  }

  public DxTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
    applyCustomFont(context, attrs);
  }

  public DxTextView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    applyCustomFont(context, attrs);
  }

  private void applyCustomFont(Context context, AttributeSet attrs) {
    // Registers a resolver from this context when none exists, so getInstance below is non-null.
    if (FontResolver.getInstance() == null) {
      Log.w("Font resolved should have been registered at app startup. Ignore this warning if showing IDE preview.");
      FontResolver.register(context);
    }
    // Reads the DxTextView styleable. A missing fontName gives -1, which selects the
    // default typeface.
    TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DxTextView);
    int fontIndex = a.getInt(R.styleable.DxTextView_fontName, -1);
    Typeface customFont = (fontIndex == -1)
            ? FontResolver.getInstance().getDefaultTypeface()
            : FontResolver.getInstance().getTypeface(fontIndex);
    // The typeface isn't kept in a field, so a later setTypeface call replaces it.
    setTypeface(customFont);
    a.recycle();
  }

}
