/*
 * Shows the welcome funnel's first page, which only inflates the splash screen layout and holds no
 * state or arguments, so the pager creates it with the default constructor.
 */
package com.zalrotec.investors.view.welcome;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalrotec.investors.R;

public class SplashFragment extends Fragment {

    /**
     * Default constructor.
     */
    public SplashFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_splashscreen, container, false);
    }
}
