package com.zalrotec.investors.view.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zalrotec.investors.R;
import com.zalrotec.investors.helper.ResourceHelper;

/**
 * Class that implements an animated ProgressBar with an optional holding text {@link TextView}
 * <p/>
 * Html preview-
 * <pre>{@code
 * <view
 * class="com.zalrotec.investors.view.widget.ProgressView"
 * android:id="@+id/progressview"
 * android:layout_width="match_parent"
 * android:layout_height="wrap_content"
 * android:background="@android:color/white"
 * android:paddingLeft="48dp"
 * android:paddingRight="48dp"/>
 * }</pre>
 * <p/>
 * Java code preview-
 * <pre>{@code
 * final ProgressView progressView = new ProgressView(getContext());
 * progressView.setShowTextView(false);
 * linearLayout.addView(progressView);
 * // Render
 * progressView.init();
 * ...
 * // Show
 * progressView.show();
 * // Hide
 * progressView.dismiss();}
 * </pre>
 */

public class ProgressView extends LinearLayout {

  /* Boolean that dictates the visibility of the TextView within
   * the ProgressBar display view.
   */
  private boolean showTextView;
  private ProgressBar mProgressView;
  private TextView mTextView;

  public ProgressView(Context context) {
    super(context);
    setHorizontalOrientation();
    LayoutInflater.from(context).inflate(R.layout.layout_progress_bar, this);
    // Built in code, so no inflater calls onFinishInflate to look up the bar and text.
    onFinishInflate();
  }

  public ProgressView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setHorizontalOrientation();
    LayoutInflater.from(context).inflate(R.layout.layout_progress_bar, this);
  }

  public ProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    setHorizontalOrientation();
    LayoutInflater.from(context).inflate(R.layout.layout_progress_bar, this);
  }

  public ProgressView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    setHorizontalOrientation();
    LayoutInflater.from(context).inflate(R.layout.layout_progress_bar, this);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    // The bar and text are looked up here, after inflation, also for a view built in code. init,
    // cancel, show and dismiss need both to be non-null.
    mProgressView = findViewById(R.id.progress_bar);
    mTextView = findViewById(R.id.loading_text);
  }

  public void init() {
    // Must be called before show(), since it sets indeterminate mode and the brand tint.
    mProgressView.setIndeterminate(true);

    // The tint list API exists only from Lollipop. Older versions tint the drawable with an SRC_IN
    // color filter, which is skipped when there is no drawable.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      final ColorStateList colorStateList = ColorStateList.valueOf(ResourceHelper.getInstance().getColor(R.color.brand));
      mProgressView.setIndeterminateTintList(colorStateList);
    } else {
      final PorterDuff.Mode mode = PorterDuff.Mode.SRC_IN;

      if (mProgressView.getIndeterminateDrawable() != null) {
        mProgressView.getIndeterminateDrawable().setColorFilter(ResourceHelper.getInstance().getColor(R.color.brand), mode);
      }
    }
  }

  public void cancel() {
    // Affects only a View Animation set on the bar, not the animate() fade started by show and
    // dismiss.
    if (mProgressView.getAnimation() != null && !mProgressView.getAnimation().hasEnded()) {
      mProgressView.getAnimation().cancel();
    }
  }

  public void show() {
    showProgress(true);
  }

  public void dismiss() {
    showProgress(false);
  }

  /**
   * Affects only later show and dismiss calls. When false, the text view keeps whatever visibility
   * the layout gave it.
   */
  public void setShowTextView(final boolean showTextView) {
    this.showTextView = showTextView;
  }

  /**
   * Method governing the transition between visibility setting between Visible and Gone
   *
   * @param show State of visibility of the ProgressView.
   */
  private void showProgress(final boolean show) {
    final int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);

    // Each call replaces the animator's listener, so only the latest call's visibility is applied
    // when its fade ends.
    mProgressView.animate().setDuration(shortAnimTime)
            .alpha(show ? 1 : 0)
            .setListener(new AnimatorListenerAdapter() {
              @Override
              public void onAnimationEnd(Animator animation) {
                // Visibility changes only after the fade finishes, so dismiss fades to alpha 0
                // before becoming GONE.
                showLoadingView(show);
              }
            });
  }

  /**
   * Method governing actual visibility change of the {@link ProgressBar} and the optional
   * {@link TextView}
   *
   * @param show set visibility to either TRUE or FALSE
   */
  private void showLoadingView(boolean show) {
    int visibility = show ? View.VISIBLE : View.GONE;
    mProgressView.setVisibility(visibility);

    // The text view switches visibility without fading.
    if (showTextView)
      mTextView.setVisibility(visibility);
  }

  /**
   * Sets the current orientation of the {@link ProgressView} to horizontal
   */
  private void setHorizontalOrientation() {
    setOrientation(LinearLayout.HORIZONTAL);
  }
}
