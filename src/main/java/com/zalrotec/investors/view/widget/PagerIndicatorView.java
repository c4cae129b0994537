/*
 * Draws one small dot per page of a ViewPager in a horizontal row, and enlarges and activates the
 * dot for the selected page. setupWithViewPager detaches any previous pager, registers the shared
 * page-change listener and calls init. init builds the dots from the adapter's count and marks the
 * pager's current item without animation. After that, each onPageSelected from the pager reruns
 * setCurrentItem with a 200 ms scale animation. Dots are rebuilt only when init runs, so a change
 * in the adapter's count shows only after init is called again.
 */
package com.zalrotec.investors.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zalrotec.investors.R;
import com.zalrotec.investors.util.DeviceUtils;

/**
 * Class that displays Circles representing the number of Page fragments
 * in a {@link ViewPager}.
 * <p/>
 * Html preview-
 * <pre>{@code
 * <view
 * class="com.zalrotec.investors.view.widget.PagerIndicatorView"
 * android:layout_width="0dp"
 * android:layout_height="wrap_content"
 * android:layout_marginTop="16dp"
 * android:layout_marginBottom="16dp"
 * android:gravity="center"
 * app:layout_constraintTop_toBottomOf="@id/overview_container"
 * app:layout_constraintStart_toStartOf="parent"
 * app:layout_constraintEnd_toEndOf="parent"
 * tools:background="@drawable/background_tab_selected"
 * />}
 * </pre>
 * <p/>
 * Java Code preview-
 * <pre>{@code
 * final PagerIndicatorView pagerIndicatorView = new PagerIndicatorView(getContext());
 * final ViewPager mViewPtager= new ViewPager(getContext());
 * final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
 * pagerIndicatorView.setLayoutParams(params);
 * <p/>
 * mViewPtager.setAdapter(mPageAdapter);
 * pagerIndicatorView.setupWithViewPager(mViewPtager);}
 * </pre>
 */
public class PagerIndicatorView extends LinearLayout {
    /**
     * Width and height of each dot, from DeviceUtils.convertPxToDp(6).
     */
    private final int mIndicatorSize;
    /**
     * Applied on all four sides of each dot, so neighbouring dots sit two margins apart.
     */
    private final int mMargin;

    private ViewPager mViewPager;
    /**
     * Created once per view, so removeViewPager can unregister the same instance that
     * setupWithViewPager added.
     */
    private ViewPager.OnPageChangeListener mPageChangeListener;

    public PagerIndicatorView(final Context context) {
        super(context);
        mIndicatorSize = DeviceUtils.convertPxToDp(6);
        mMargin = DeviceUtils.convertPxToDp(5);
        mPageChangeListener = new PagerIndicatorPageChangeListener(this);
        setHorizontalOrientation();
    }

    public PagerIndicatorView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        mIndicatorSize = DeviceUtils.convertPxToDp(6);
        mMargin = DeviceUtils.convertPxToDp(5);
        mPageChangeListener = new PagerIndicatorPageChangeListener(this);
        setHorizontalOrientation();
    }

    public PagerIndicatorView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mIndicatorSize = DeviceUtils.convertPxToDp(6);
        mMargin = DeviceUtils.convertPxToDp(5);
        mPageChangeListener = new PagerIndicatorPageChangeListener(this);
        setHorizontalOrientation();
    }

    public PagerIndicatorView(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mIndicatorSize = DeviceUtils.convertPxToDp(6);
        mMargin = DeviceUtils.convertPxToDp(5);
        mPageChangeListener = new PagerIndicatorPageChangeListener(this);
        setHorizontalOrientation();
    }

    /**
     * Method to initializes the indicators based on the given {@link ViewPager}
     */
    public void init() {
        // Needs mViewPager set by setupWithViewPager first. Calling init again rebuilds all dots,
        // e.g. after the adapter's count changes.
        final PagerAdapter adapter = mViewPager.getAdapter();

        if (adapter == null) {
            throw new RuntimeException("Set a PagerAdapter in the ViewPager before attaching it");
        }

        final int count = adapter.getCount();
        createPageIndicators(count);
        // Marks the pager's current item without animation. For example, count 3 with current item
        // 1 leaves dots 0 and 2 at scale 1.0 and dot 1 activated at 1.25.
        setCurrentItem(mViewPager.getCurrentItem(), false);
    }

    public void setupWithViewPager(final ViewPager viewPager) {
        // Unhooks any previous pager first, so it stops driving these dots.
        removeViewPager();
        mViewPager = viewPager;
        viewPager.addOnPageChangeListener(mPageChangeListener);
        init();
    }

    public void removeViewPager() {
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(mPageChangeListener);
            mViewPager = null;
        }
    }

    private void createPageIndicators(final int count) {
        // Clears the old dots so that repeated init calls don't append to the previous set.
        removeAllViews();
        for (int i = 0; i < count; i++) {
            addView(createItem());
        }
    }

    private void setCurrentItem(int currentItem, boolean animate) {
        // A position outside 0 to childCount - 1 leaves every dot inactive at scale 1.0.
        for (int i = 0; i < getChildCount(); i++) {
            final View child = getChildAt(i);

            if (i == currentItem) {
                child.setActivated(true);
                updateScale(child, 1.25f, animate);
            } else {
                child.setActivated(false);
                updateScale(child, 1.0f, animate);
            }
        }
    }

    private void updateScale(final View view, final float scale, final boolean animated) {
        // Skips work when the view already has the target scale. During a running animation the
        // scale is in between, so a new animation is started.
        if (view.getScaleX() == scale && view.getScaleY() == scale) {
            return;
        }

        if (animated) {
            view.animate()
                    .scaleX(scale)
                    .scaleY(scale)
                    .setDuration(200)
                    .start();
        } else {
            view.setScaleX(scale);
            view.setScaleY(scale);
        }
    }

    /**
     * Sets the current orientation of the {@link PagerIndicatorView} to horizontal
     */
    private void setHorizontalOrientation() {
        setOrientation(LinearLayout.HORIZONTAL);
    }

    /**
     * Creates a {@link View} indicator for one of the page fragments in the {@link  ViewPager}
     *
     * @return {@link View} of the created indicator.
     */
    private View createItem() {
        // Plain view whose look comes from the indicator_selector background, with setCurrentItem
        // toggling its activated state.
        final View imageView = new View(getContext());
        final LinearLayout.LayoutParams params = new LayoutParams(mIndicatorSize, mIndicatorSize);
        params.setMargins(mMargin, mMargin, mMargin, mMargin);
        imageView.setLayoutParams(params);
        imageView.setBackgroundResource(R.drawable.indicator_selector);
        return imageView;
    }

    /**
     * Class to provide to adjust the Indicator according to the currently selected page
     * fragment.
     */
    class PagerIndicatorPageChangeListener implements ViewPager.OnPageChangeListener {
        /**
         * Reference to the owning indicator view; the listener only calls back into it.
         */
        private final PagerIndicatorView mPagerIndicatorView;

        public PagerIndicatorPageChangeListener(final PagerIndicatorView pagerIndicatorView) {
            mPagerIndicatorView = pagerIndicatorView;
        }

        @Override
        public void onPageSelected(final int position) {
            // Only a page selection updates the dots, animated over 200 ms. The scroll callbacks
            // below are empty, so the dots don't change during a drag.
            mPagerIndicatorView.setCurrentItem(position, true);
        }

        @Override
        public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
        }

        @Override
        public void onPageScrollStateChanged(final int state) {
        }
    }
}
