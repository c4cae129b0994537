/*
 * Shows a result screen whose title, text and button label come from string resource ids, plus a
 * Screen tag that the continue button reports to the host activity. The host must implement
 * OnContinueClickListener. newInstance packs these values into arguments, and onCreateView reads
 * them from the saved state when present, else from the arguments. onSaveInstanceState writes the
 * same keys, so both sources share one format. The callback is set in onAttach and cleared in
 * onDestroy.
 */
package com.zalrotec.investors.view.register.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zalrotec.investors.R;
import com.zalrotec.investors.view.widget.DxButton;

import trikita.log.Log;

public class ResultFragment extends FlowAbstractFragment {

    public static final String BUNDLE_KEY_TITLE_RES_ID = "TITLE_RES_ID";
    public static final String BUNDLE_KEY_TEXT_RES_ID = "TEXT_RES_ID";
    public static final String BUNDLE_KEY_BUTTON_RES_ID = "BUTTON_RES_ID";
    public static final String BUNDLE_KEY_SCREEN = "SCREEN";

    @BindView(R.id.resultTitle)
    TextView title;

    @BindView(R.id.resultText)
    TextView text;

    @BindView(R.id.continueButton)
    DxButton button;

    private Unbinder unbinder;

    private int titleResourceId;
    private int textResourceId;
    private int buttonResourceId;
    private Screen screen;
    private OnContinueClickListener mCallback;

    /**
     * Uses R.string.action_continue as the button label; the other overload lets the caller choose
     * it.
     */
    public static ResultFragment newInstance(@StringRes final int title, @StringRes final int text, @Nullable final Screen screen) {
        final Bundle args = new Bundle();

        args.putInt(BUNDLE_KEY_TITLE_RES_ID, title);
        args.putInt(BUNDLE_KEY_TEXT_RES_ID, text);
        args.putInt(BUNDLE_KEY_BUTTON_RES_ID, R.string.action_continue);
        // A null screen is stored as null and reaches the callback as null.
        args.putSerializable(BUNDLE_KEY_SCREEN, screen);

        final ResultFragment fragment = new ResultFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static ResultFragment newInstance(@StringRes final int title, @StringRes final int text, @StringRes final int button, @Nullable final Screen screen) {
        final Bundle args = new Bundle();

        args.putInt(BUNDLE_KEY_TITLE_RES_ID, title);
        args.putInt(BUNDLE_KEY_TEXT_RES_ID, text);
        args.putInt(BUNDLE_KEY_BUTTON_RES_ID, button);
        args.putSerializable(BUNDLE_KEY_SCREEN, screen);

        final ResultFragment fragment = new ResultFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setActivityTitle() {
        // An empty title, unlike RegisterFragment's resource-based one.
        activityTitle = "";
    }

    public ResultFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // An activity that does not implement the listener fails at attach time with a
        // ClassCastException naming it, rather than later on a click.
        try {
            mCallback = (OnContinueClickListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnContinueClickListener");
        }
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        // Writes the values read in onCreateView under the argument keys, so onCreateView can
        // treat the saved state and the arguments the same way.
        outState.putInt(BUNDLE_KEY_TITLE_RES_ID, titleResourceId);
        outState.putInt(BUNDLE_KEY_TEXT_RES_ID, textResourceId);
        outState.putInt(BUNDLE_KEY_BUTTON_RES_ID, buttonResourceId);
        outState.putSerializable(BUNDLE_KEY_SCREEN, screen);
        super.onSaveInstanceState(outState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        final View view = inflater.inflate(R.layout.fragment_result, container, false);

        unbinder = ButterKnife.bind(this, view);

        final Bundle bundle;
        // Saved state wins over arguments after recreation.
        if (savedInstanceState != null) {
            Log.d("Saved instance state [%s]", savedInstanceState);
            bundle = savedInstanceState;
        } else {
            Log.d("Arguments [%s]", getArguments());
            // Assumes the fragment was created through newInstance; otherwise the bundle is null
            // and the reads below fail.
            bundle = getArguments();
        }

        titleResourceId = bundle.getInt(BUNDLE_KEY_TITLE_RES_ID);
        textResourceId = bundle.getInt(BUNDLE_KEY_TEXT_RES_ID);
        buttonResourceId = bundle.getInt(BUNDLE_KEY_BUTTON_RES_ID);
        // getSerializable returns null when the key holds null, giving a null screen.
        screen = (Screen) bundle.getSerializable(BUNDLE_KEY_SCREEN);

        title.setText(titleResourceId);
        text.setText(textResourceId);
        button.setText(buttonResourceId);

        setActivityTitle();

        return view;
    }

    @Override
    public void onDestroyView() {
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // After this, a click reaching onClickContinueButton would find no callback.
        mCallback = null;
        super.onDestroy();
    }

    @OnClick(R.id.continueButton)
    public void onClickContinueButton() {
        mCallback.onContinueClick(screen);
    }

    /**
     * Enum constants are Serializable, which the bundle storage above needs.
     */
    public enum Screen {
        SUCCESS_REGISTER,
        SUCCESS_ACCOUNT
    }

    public interface OnContinueClickListener {
        public void onContinueClick(final Screen screen);
    }

}
