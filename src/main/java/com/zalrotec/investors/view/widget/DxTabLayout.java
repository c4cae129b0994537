package com.zalrotec.investors.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zalrotec.investors.R;
import com.zalrotec.investors.helper.FontResolver;
import com.google.android.material.tabs.TabLayout;

import trikita.log.Log;

/**
 * TabLayout that applies a FontResolver typeface to the text of each tab added through
 * addTab(Tab).
 */
public class DxTabLayout extends TabLayout {

    private final Typeface customFont;

    public DxTabLayout(Context context) {
        this(context, null);
    }

    public DxTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        customFont = customFont(context, attrs);
    }

    public DxTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        customFont = customFont(context, attrs);
    }

    private Typeface customFont(Context context, AttributeSet attrs) {
        if (FontResolver.getInstance() == null) {
            Log.w("Font resolved should have been registered at app startup. Ignore this warning if showing IDE preview.");
            FontResolver.register(context);
        }

        // Reads the fontName attribute of DxTextView's styleable, so layouts set it under that
        // name.
        TypedArray ta        = context.obtainStyledAttributes(attrs, R.styleable.DxTextView);
        int        useFontId = ta.getInt(R.styleable.DxTextView_fontName, -1);
        ta.recycle();

        FontResolver fontResolver = FontResolver.getInstance();
        return useFontId == -1 ? fontResolver.getDefaultTypeface() : fontResolver.getTypeface(useFontId);
    }

    @Override
    public void addTab(final TabLayout.Tab tab) {
        super.addTab(tab);

        // Apply font to sub-view of view group (at index 1):
        // Container (ViewGroup) > TabStrip (ViewGroup) > Item (ViewGroup - position is the INDEX)
        // > Text (AppCompatTextView)
        ViewGroup container    = (ViewGroup) getChildAt(0);
        ViewGroup parentItem   = (ViewGroup) container.getChildAt(tab.getPosition());
        TextView  tabItem      = (TextView) parentItem.getChildAt(1);
        tabItem.setTypeface(customFont);
    }

    @Override
    public void setupWithViewPager(ViewPager viewPager) {
        super.setupWithViewPager(viewPager);

        if (customFont != null) {
            // Recreate the tabs so each one is added through addTab and gets the custom font
            removeAllTabs();

            // Titles come from getPageTitle. With no pager or adapter, the tab list stays empty.
            PagerAdapter pagerAdapter = viewPager != null ? viewPager.getAdapter() : null;

            if (pagerAdapter != null) {
                int count = pagerAdapter.getCount();
                // Adding the first tab selects it and moves the pager to page 0, so the pager's
                // page is read first and its tab selected again after.
                int currentItem = viewPager.getCurrentItem();
                for (int i = 0; i < count; i++) {
                    addTab(newTab().setText(pagerAdapter.getPageTitle(i)));
                }
                if (currentItem < count) {
                    getTabAt(currentItem).select();
                }
            }
        }
    }
}
