/*
 * Swaps an upper tab layout for a floating layout as the app bar collapses. onOffsetChanged
 * compares the visible toolbar height with 1.5 times its minimum height. Below that mark, it fades
 * the tabs out and the floating layout in; at or above it, it does the reverse.
 * visibleFloatingLayout records the current state, so animations start only when the mark is
 * crossed. restoreFloatingLayout sets the same state at once, without animation. Lombok builds
 * equals and hashCode from all fields, including that flag.
 */
package com.zalrotec.investors.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import lombok.EqualsAndHashCode;

@EqualsAndHashCode
class DefaultActivityChoreographer implements ActivityChoreographer {

    public static final int ANIMATION_DURATION = 200;

    private final AppBarLayout mAppBarLayout;
    private final CollapsingToolbarLayout mCollapsingToolbarLayout;
    private final View mFloatingLayout;
    private final TabLayout mUpperTabLayout;

    private boolean visibleFloatingLayout = false;

    public static final float BORDER_OFFSET = 1.5f ;

    public DefaultActivityChoreographer(final AppBarLayout mAppBarLayout,
                                        final CollapsingToolbarLayout mCollapsingToolbarLayout,
                                        final View mFloatingLayout,
                                        final TabLayout mUpperTabLayout) {

        this.mAppBarLayout = mAppBarLayout;
        this.mCollapsingToolbarLayout = mCollapsingToolbarLayout;
        this.mFloatingLayout = mFloatingLayout;
        this.mUpperTabLayout = mUpperTabLayout;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

        // Example: height 300 and minimum height 100 give a mark of 150. An offset of -160 leaves
        // 140, so the floating layout is shown; an offset of -140 leaves 160, so the tabs are
        // shown.
        if (mCollapsingToolbarLayout.getHeight() + verticalOffset < BORDER_OFFSET * ViewCompat.getMinimumHeight(mCollapsingToolbarLayout)) {
            if (!visibleFloatingLayout) {
                mUpperTabLayout.animate()
                               .alpha(0f)
                               .setDuration(ANIMATION_DURATION)
                               .setListener(new AnimatorListenerAdapter() {
                                   @Override
                                   public void onAnimationEnd(Animator animation) {
                                       // The tabs are hidden only after the fade ends, so the
                                       // fade-out stays visible.
                                       mUpperTabLayout.setVisibility(View.INVISIBLE);
                                   }
                               });

                mFloatingLayout.animate().alpha(1f).setDuration(ANIMATION_DURATION);

                visibleFloatingLayout = true;
            }
        } else {
            if (visibleFloatingLayout) {
                mUpperTabLayout.animate()
                               .alpha(1f)
                               .setDuration(ANIMATION_DURATION)
                               .setListener(new AnimatorListenerAdapter() {
                                   @Override
                                   public void onAnimationStart(Animator animation) {
                                       // The tabs are made visible as the fade starts, so the
                                       // fade-in can be seen.
                                       mUpperTabLayout.setVisibility(View.VISIBLE);
                                   }
                               });
                mFloatingLayout.animate().alpha(0f).setDuration(ANIMATION_DURATION);

                visibleFloatingLayout = false;
            }
        }
    }

    @Override
    public void restoreFloatingLayout() {
        // No offset is known here, so the full height alone is compared with the same mark.
        if (mCollapsingToolbarLayout.getHeight() < BORDER_OFFSET * ViewCompat.getMinimumHeight(mCollapsingToolbarLayout)) {
            if (!visibleFloatingLayout) {
                mUpperTabLayout.setVisibility(View.INVISIBLE);
                mFloatingLayout.setAlpha(1);
                visibleFloatingLayout = true;
            }
        } else {
            if (visibleFloatingLayout) {
                mUpperTabLayout.setVisibility(View.VISIBLE);
                mFloatingLayout.setAlpha(0);
                visibleFloatingLayout = false;
            }
        }
    }
}
