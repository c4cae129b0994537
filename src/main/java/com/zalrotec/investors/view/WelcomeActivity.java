/*
 * Shows the welcome screen. The activity inflates a layout without an app bar and, on first
 * creation only, puts a FragmentPlaceholder in its content container. The fragment inflates the
 * welcome content, binds its views through ButterKnife, fills the view pager with a
 * WelcomeFunnelPagerAdapter and links the page indicator to that pager. Its login and register
 * buttons open LoginActivity and RegisterActivity, and the views bound in onCreateView are
 * released in onDestroyView.
 */
package com.zalrotec.investors.view;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zalrotec.investors.R;
import com.zalrotec.investors.util.NavigationUtils;
import com.zalrotec.investors.view.welcome.WelcomeFunnelPagerAdapter;
import com.zalrotec.investors.view.widget.PagerIndicatorView;

import trikita.log.Log;

public class WelcomeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.d("Create Welcome Activity");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_no_appbar);

        // On recreation the fragment manager restores the existing fragment itself, so adding one
        // here as well would stack a duplicate.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction()
                    .replace(R.id.contentContainer, new FragmentPlaceholder())
                    .commit();
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes the welcome screen outright instead of leaving it for another back step.
        finish();
        Log.d("Close app");
        super.onBackPressed();
    }
    public static class FragmentPlaceholder extends Fragment {
        @BindView(R.id.funnel_viewpager)
        ViewPager mViewPager;
        @BindView(R.id.pager_indicator)
        PagerIndicatorView mPagerIndicator;
        private Unbinder unbinder;

        @Override
        public View onCreateView(LayoutInflater inflater,
                                 ViewGroup container,
                                 Bundle savedInstanceState) {
            Log.d("Create Welcome content fragment");
            View rootView = inflater.inflate(R.layout.content_welcome, container, false);
            // Binding has to happen before mViewPager and mPagerIndicator are used below; the
            // returned Unbinder is kept for onDestroyView.
            unbinder = ButterKnife.bind(this, rootView);

            WelcomeFunnelPagerAdapter welcomeFunnelPagerAdapter = new WelcomeFunnelPagerAdapter(
                    getFragmentManager(), getActivity());

            mViewPager.setAdapter(welcomeFunnelPagerAdapter);

            // Called after setAdapter, so the pager already has its adapter when the indicator is
            // linked to it.
            mPagerIndicator.setupWithViewPager(mViewPager);
            return rootView;
        }

        @Override
        public void onDestroyView() {
            Log.d("Destroy Welcome content fragment");
            // Clears the bound fields and the button listeners, since the fragment can outlive its
            // view; a second unbind would throw.
            unbinder.unbind();
            super.onDestroyView();
        }

        @OnClick(R.id.login_button)
        public void onClickLoginButton() {
            // getActivity() is the hosting WelcomeActivity while the fragment is attached.
            NavigationUtils.navigate(getActivity(), LoginActivity.class);
        }

        @OnClick(R.id.register_button)
        public void onClickRegisterButton() {
            NavigationUtils.navigate(getActivity(), RegisterActivity.class);
        }

    }

}
