/*
 * Supplies the five pages of the welcome funnel to a ViewPager: position 0 is the splash page and
 * positions 1 to 4 are step pages with an icon, title and body. Each step page gets its values
 * through fragment arguments, and when its view is created it binds a small holder to the layout
 * and copies those values in.
 */
package com.zalrotec.investors.view.welcome;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.legacy.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalrotec.investors.R;

/**
 * {@link FragmentPagerAdapter} to display the welcome funnel steps.
 *
 */
public class WelcomeFunnelPagerAdapter extends FragmentPagerAdapter {
    /**
     * Must equal the number of non-default cases in getItem, since the pager asks for every
     * position below this count.
     */
    public static final int FUNNEL_STEPS = 5;
    private final Context mContext;
    private Unbinder unbinder;


    /**
     * Constructor
     *
     * @param context The current context.
     */
    public WelcomeFunnelPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.mContext = context;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this to build a page when it has no fragment for that
        // position yet.
        switch (position) {
            case 0:
                return new SplashFragment();
            case 1:
                // The strings are resolved now, with the adapter's context, and handed to the page
                // with the icon's resource id.
                return FragmentPlaceholder.newInstance(R.drawable.welcome_funnel_cart_24dp, mContext.getString(R.string.welcome_funnel_step1_title), mContext.getString(R.string.welcome_funnel_step1_body));
            case 2:
                return FragmentPlaceholder.newInstance(R.drawable.welcome_funnel_darwin_24dp, mContext.getString(R.string.welcome_funnel_step2_title), mContext.getString(R.string.welcome_funnel_step2_body));
            case 3:
                return FragmentPlaceholder.newInstance(R.drawable.welcome_funnel_shield_24dp, mContext.getString(R.string.welcome_funnel_step3_title), mContext.getString(R.string.welcome_funnel_step3_body));
            case 4:
                return FragmentPlaceholder.newInstance(R.drawable.welcome_funnel_alert_24dp, mContext.getString(R.string.welcome_funnel_step4_title), mContext.getString(R.string.welcome_funnel_step4_body));
            default:
                // Positions outside 0 to 4 give no fragment.
                return null;
        }
    }

    @Override
    public int getCount() {
        return FUNNEL_STEPS;
    }

    public static class FragmentPlaceholder extends Fragment {
        private static final String ARG_ICON = "icon";
        private static final String ARG_TITLE = "title";
        private static final String ARG_BODY = "body";

        /**
         * The holder lives as long as the fragment, and each new view rebinds its fields to that
         * view.
         */
        private ViewHolder mHolder = new ViewHolder();

        /**
         * Values are kept in the arguments, so a page recreated through the default constructor
         * still has its icon and text.
         */
        static FragmentPlaceholder newInstance(int mIconId, String mTitle, String mBody) {
            FragmentPlaceholder fragment = new FragmentPlaceholder();
            Bundle args = new Bundle();
            args.putInt(ARG_ICON, mIconId);
            args.putString(ARG_TITLE, mTitle);
            args.putString(ARG_BODY, mBody);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

            View view = inflater.inflate(R.layout.fragment_welcome_funnel_step, container, false);
            // Binding comes before the setters because the holder fields are only set by this
            // call.
            ButterKnife.bind(mHolder, view);
            // The icon id is used as a drawable resource and set as the view's background rather
            // than its image.
            mHolder.mIcon.setBackground(getResources().getDrawable(getArguments().getInt(ARG_ICON)));
            mHolder.mTitle.setText(getArguments().getString(ARG_TITLE));
            mHolder.mBody.setText(getArguments().getString(ARG_BODY));
            return view;
        }

        /**
         * A plain holder with no base class; binding it as an object fills these three fields from
         * the step layout.
         */
        static class ViewHolder {
            @BindView(R.id.funnel_step_icon)
            ImageView mIcon;
            @BindView(R.id.funnel_step_title)
            TextView mTitle;
            @BindView(R.id.funnel_step_body)
            TextView mBody;
        }
    }
}
