package com.zalrotec.investors.view.risk.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zalrotec.investors.R;

/**
 * Confirms that the maximum risk has been updated. Continue closes the risk screen.
 */
public class SuccessFragment extends Fragment {

    private Unbinder unbinder;

    public static SuccessFragment newInstance() {
        return new SuccessFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.content_risk_success, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        unbinder.unbind();
        super.onDestroyView();
    }

    @OnClick(R.id.actionRiskContinue)
    public void onContinueButtonClick(View view) {
        // Returns the user to the screen that opened the risk screen.
        getActivity().finish();
    }
}
