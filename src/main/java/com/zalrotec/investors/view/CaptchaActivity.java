/*
 * Shows a captcha fragment with no up button and no app bar shadow. When the captcha is solved, it
 * returns the response string to the caller as an OK result, stored under the CAPTCHA_RESPONSE key
 * name, and then closes.
 */
package com.zalrotec.investors.view;

import android.app.Activity;
import android.content.Intent;

import com.zalrotec.investors.R;
import com.zalrotec.investors.view.captcha.CaptchaFragmentPlaceholder;
import com.zalrotec.investors.view.captcha.CaptchaListener;

import trikita.log.Log;

public class CaptchaActivity extends AbstractBaseActivity implements CaptchaListener
{
    @Override
    protected void loadFragment()
    {
        getFragmentManager()
                .beginTransaction()
                .replace(R.id.contentContainer, new CaptchaFragmentPlaceholder())
                .commit();
    }

    @Override protected int appbarLayoutElevation()
    {
        return AbstractBaseActivity.TOOLBAR_DROPSHADOW_DISABLED;
    }

    @Override
    protected boolean displayHomeAsUpButtonEnabled()
    {
        return false;
    }

    /**
     * Expiry is ignored, and the activity stays open.
     */
    @Override
    public void onCaptchaExpired()
    {

    }

    @Override
    public void onCaptchaSolved(String response)
    {
        Log.d("Captcha solved [%s]", response);

        Intent intent = new Intent();
        intent.putExtra(BundleArgs.CAPTCHA_RESPONSE.name(), response);
        // Leaving by back sets no result instead, so the caller gets the default cancelled code.
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
