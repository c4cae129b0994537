/*
 * Two-tab bar whose tabs take their text from the leftLabel and rightLabel attributes, with the
 * left tab selected at construction. It works as a pair of buttons rather than as tabs of a pager:
 * setOnTabClickListener wraps a plain callback in a tab-selected listener, so the callback runs
 * each time a tab becomes selected and never on reselection or unselection.
 */
package com.zalrotec.investors.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.zalrotec.investors.R;
import com.google.android.material.tabs.TabLayout;

import trikita.log.Log;

public class DxFakeTabLayout extends DxTabLayout {

    private final CharSequence mLeftLabel;
    private final CharSequence mRightLabel;

    public DxFakeTabLayout(Context context) {
        this(context, null);
    }

    public DxFakeTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DxFakeTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DxFakeTabLayout);
        mLeftLabel = a.getText(R.styleable.DxFakeTabLayout_leftLabel);
        mRightLabel = a.getText(R.styleable.DxFakeTabLayout_rightLabel);
        a.recycle();

        // Tabs go through the parent's addTab, which gives each tab's text the custom font.
        addTab(newTab().setText(mLeftLabel), true);
        addTab(newTab().setText(mRightLabel), false);
        Log.d("Added tabs [left=%s,right=%s]", mLeftLabel, mRightLabel);
    }

    /**
     * Uses the superclass's single-listener setter, so each call replaces the previous callback;
     * tapping the tab that is already selected fires nothing.
     */
    public void setOnTabClickListener(final OnClickListener onTabClickListener) {
        super.setOnTabSelectedListener(new OnDxFakeTabClickListener() {
            @Override
            public void onClick() {
                onTabClickListener.onClick();
            }
        });
    }

    public interface OnClickListener {
        void onClick();
    }

    /**
     * Maps TabLayout's three callbacks onto one onClick, which subclasses supply.
     */
    static abstract class OnDxFakeTabClickListener implements OnClickListener, TabLayout.OnTabSelectedListener {

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            onClick();
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            /* no-op */
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
            /* no-op */
        }
    }

}
