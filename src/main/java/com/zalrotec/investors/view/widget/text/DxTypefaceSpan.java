/*
 * Text span that sets the paint's typeface to the one a shared FontResolver returns for the chosen
 * font. It does this both when text is measured and when it is drawn, so layout and rendering use
 * the same glyphs.
 */
package com.zalrotec.investors.view.widget.text;

import android.graphics.Paint;
import android.os.Parcel;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

import com.zalrotec.investors.helper.FontResolver;

public class DxTypefaceSpan extends MetricAffectingSpan {

	private FontResolver.Font mFont;

	public DxTypefaceSpan(FontResolver.Font font) {
		mFont = font;
	}

	public DxTypefaceSpan(Parcel src) {
		this.mFont = FontResolver.Font.valueOf(src.readInt());
	}

	@Override
	public void updateDrawState(TextPaint drawState) {
		apply(drawState, mFont);
	}

	@Override
	public void updateMeasureState(TextPaint paint) {
		apply(paint, mFont);
	}

	private static void apply(Paint paint, FontResolver.Font font) {

		FontResolver fontResolver = FontResolver.getInstance();
		// The resolver is asked by the enum's ordinal, so reordering Font constants changes which
		// typeface each span gets.
		paint.setTypeface(fontResolver.getTypeface(font.ordinal()));
	}

}
