/*
 * Hosts a captcha web view inside a fragment and routes its events to the host activity. onAttach
 * requires the activity to implement CaptchaListener and keeps it, then onCreateView binds the
 * view, configures it with a DefaultCaptchaProvider and that listener, and loads it. The view
 * binding is released in onDestroyView and the listener reference in onDestroy.
 */
package com.zalrotec.investors.view.captcha;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalrotec.investors.R;
import com.zalrotec.investors.view.widget.CaptchaWebView;

import trikita.log.Log;

/**
 * Show embedded captcha webview
 */
public class CaptchaFragmentPlaceholder extends Fragment {

    @BindView(R.id.captcha_webview)
    CaptchaWebView captchaWebView;
    private CaptchaListener mCallback;
    private Unbinder unbinder;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // This makes sure that the host activity has implemented the callback interface
        // If not, it throws an exception
        try {
            mCallback = (CaptchaListener) activity;
        } catch (ClassCastException e) {
            // Rethrows with the activity named, so a host without the interface fails at attach
            // time instead of on the first captcha event.
            throw new ClassCastException(activity.toString()
                    + " must implement CaptchaListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.content_captcha_webview, container, false);
        Log.d("Bind ButterKnife");
        unbinder = ButterKnife.bind(this, rootView);
        // onAttach runs before onCreateView in the fragment lifecycle, so mCallback is already set
        // here, and the view is configured before loadData is called.
        captchaWebView.configure(new DefaultCaptchaProvider(), mCallback);
        captchaWebView.loadData();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        Log.d("Unbind ButterKnife");
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        Log.d("Set mCallback to null to free resources");
        // Dropping the reference lets the activity be freed even if this fragment object lingers.
        mCallback = null;
        super.onDestroy();
    }
}
