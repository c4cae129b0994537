/*
 * Shows the success step of password recovery and reports its continue button to the host
 * activity. onAttach stores the activity as the callback, and onCreateView inflates the success
 * layout and binds the click. The binding is released in onDestroyView and the callback in
 * onDestroy.
 */
package com.zalrotec.investors.view.passwordrecovery;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zalrotec.investors.R;

import trikita.log.Log;

/**
 * Password recovery operation success fragment placeholder.
 *
 * Activities that contain this fragment must implement the {@link PasswordRecoveryCallbackInterface}
 * to handle interaction events.
 */
public class ResultFragmentPlaceholder extends Fragment {

    //region Fields
    private PasswordRecoveryCallbackInterface mCallback;
    /**
     * Created in onCreateView and used in onDestroyView; a second unbind throws, so the two calls
     * must stay paired.
     */
    private Unbinder unbinder;
    //endregion

    ////////////////////////////////////////////////////////////////////////////////////////////////
    //                                                                                            //
    //  Fragment methods.                                                                         //
    //                                                                                            //
    ////////////////////////////////////////////////////////////////////////////////////////////////

    @Override public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // A host that does not implement the interface fails here with a message naming the
            // activity, rather than later on the first click.
            mCallback = (PasswordRecoveryCallbackInterface) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement PasswordRecoveryCallbackInterface");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_passwordrecovery_success, container, false);
        // Bind ButterKnife to the view.
        Log.d("Bind ButterKnife");
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        Log.d("Unbind ButterKnife");
        // Removes the continue button listener before the view goes away.
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        Log.d("Free reference to callback activity.");
        mCallback = null; // prevent leaking the activity.
        super.onDestroy();
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    //                                                                                            //
    //  Click event handler methods.                                                              //
    //                                                                                            //
    ////////////////////////////////////////////////////////////////////////////////////////////////

    @OnClick(R.id.action_continue)
    public void onClickContinue(View view) {
        // Leaves what happens next entirely to the host activity; valid only between onAttach and
        // onDestroy, while mCallback is set.
        mCallback.onFinishClickListener();
    }

}
