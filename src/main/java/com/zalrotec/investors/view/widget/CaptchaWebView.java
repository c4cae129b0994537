/*
 * Shows a captcha page inside a WebView that can also share vertical drags with a nested-scrolling
 * parent. Callers must call configure with a provider and a listener, then loadData. configure
 * turns on JavaScript, registers a bridge object that forwards page calls to the listener under
 * the provider's interface name, and lets links load only when their authority matches the captcha
 * domain's. loadData matches the device locale to one of the provider's host languages, asks the
 * provider for the captcha HTML and loads it with the captcha domain as its base URL. onTouchEvent
 * offers each vertical move to the parent before and after the WebView scrolls itself.
 */
package com.zalrotec.investors.view.widget;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.core.view.NestedScrollingChild;
import androidx.core.view.ViewCompat;

import com.zalrotec.investors.R;
import com.zalrotec.investors.helper.DeviceHelper;
import com.zalrotec.investors.view.captcha.CaptchaJavascriptInterface;
import com.zalrotec.investors.view.captcha.CaptchaListener;
import com.zalrotec.investors.view.captcha.CaptchaProvider;

import java.util.Set;

import org.apache.commons.lang3.StringUtils;

import trikita.log.Log;

public class CaptchaWebView extends WebView implements NestedScrollingChild {

    private CaptchaListener    mCaptchaListener;
    private CaptchaProvider    mCaptchaProvider;
    /**
     * Y of the previous touch event, less any offset from parent scrolling, from which each move's
     * delta is taken.
     */
    private int                mLastY;
    /**
     * Total vertical shift the parent has applied during the current gesture; it is reset on
     * ACTION_DOWN and added to each event's location so the WebView sees coordinates that ignore
     * its own movement.
     */
    private int                mNestedOffsetY;
    /**
     * Reused output arrays for the nested scroll dispatches; index 1 holds the vertical value.
     */
    private final int[]        mScrollOffset   = new int[2];
    private final int[]        mScrollConsumed = new int[2];

    public CaptchaWebView(Context context) {
        super(context);
    }

    public CaptchaWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CaptchaWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CaptchaWebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public CaptchaWebView(Context context,
                          AttributeSet attrs,
                          int defStyleAttr,
                          boolean privateBrowsing) {
        super(context, attrs, defStyleAttr, privateBrowsing);
    }

    /**
     * Throws on a null provider but accepts a null listener; loadData still refuses to run until
     * both are set.
     */
    public void configure(CaptchaProvider captchaProvider, CaptchaListener captchaListener) {
        if (captchaProvider == null) {
            throw new IllegalArgumentException("CaptchaProvider cannot be null.");
        }

        this.mCaptchaProvider = captchaProvider;
        this.mCaptchaListener = captchaListener;

        // Enable WebView debugging on debug-enabled devices (SDK >= 19)
        if (Build.VERSION.SDK_INT >= 19 && DeviceHelper.getInstance().isDebugEnabled()) {
            setWebContentsDebuggingEnabled(true);
        }

        getSettings().setBuiltInZoomControls(false);
        getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
        // JavaScript must be on for the captcha page and the bridge object to work.
        getSettings().setJavaScriptEnabled(true);
        // The object is registered before any page loads, because an added interface only becomes
        // visible to pages loaded after it.
        addJavascriptInterface(new CaptchaJavascriptInterface(mCaptchaListener),
                               mCaptchaProvider.getJavaScriptInterfaceName());

        // Setting a WebViewClient keeps link navigation inside this view instead of handing it to
        // another app. Only pages of the captcha domain load here, so no other page's script can
        // reach the listener through the registered object.
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true cancels the load, so a URL whose authority differs from the
                // captcha domain's is not opened; a URL with no authority gives null, which also
                // differs and is blocked.
                return !TextUtils.equals(Uri.parse(url).getAuthority(),
                        Uri.parse(getResources().getString(R.string.captcha_domain)).getAuthority());
            }
        });
        setWebChromeClient(new WebChromeClient());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean returnValue        = false;
        int     scrollOffsetY      = 0;
        // Works on a copy so the offsets added below don't alter the caller's event; the copy is
        // recycled before returning.
        MotionEvent trackedEvent = MotionEvent.obtain(event);
        final int  action          = trackedEvent.getAction();

        if (action == MotionEvent.ACTION_DOWN) {
            mNestedOffsetY = 0;
        }

        // y is read before the offset is applied, so mLastY and deltaY stay in raw view
        // coordinates while the WebView receives the shifted event.
        final int y = (int) trackedEvent.getY();
        trackedEvent.offsetLocation(0, mNestedOffsetY);

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                returnValue = super.onTouchEvent(trackedEvent);
                mLastY = y;
                // Starts a vertical nested scroll so the parent can take part in the moves that
                // follow.
                startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL);
                break;
            case MotionEvent.ACTION_MOVE:
                // Positive when the finger moves up: mLastY 300 and y 280 give deltaY 20.
                int deltaY = mLastY - y;
                // Start NestedPreScroll
                if (dispatchNestedPreScroll(0,
                        deltaY,
                        mScrollConsumed,
                        mScrollOffset)) {
                    // The parent may consume part of the delta and move this view; the move is
                    // taken out of the event and added to the running offset so later events are
                    // shifted the same way.
                    int offsetY = mScrollOffset[1];
                    deltaY -= mScrollConsumed[1];
                    trackedEvent.offsetLocation(0, -offsetY);
                    mNestedOffsetY += mScrollOffset[1];
                    scrollOffsetY = offsetY;
                }
                // End NestedPreScroll
                returnValue |= super.onTouchEvent(trackedEvent);
                // Start NestedScroll
                if (dispatchNestedScroll(0, mScrollOffset[1], 0, deltaY, mScrollOffset)) {
                    scrollOffsetY += mScrollOffset[1];
                    trackedEvent.offsetLocation(0, mScrollOffset[1]);
                    mNestedOffsetY += mScrollOffset[1];
                    mLastY -= mScrollOffset[1];
                }
                // End NestedScroll
                mLastY = y - scrollOffsetY;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                returnValue = super.onTouchEvent(trackedEvent);
                // Ends the nested scroll on up or cancel so the parent stops expecting moves.
                stopNestedScroll();
                break;
        }

        trackedEvent.recycle();
        return returnValue;
    }

    /**
     * Throws until configure has set both provider and listener; the captcha domain as base URL
     * gives the inline HTML that domain as its origin.
     */
    public void loadData() {
        if (mCaptchaProvider == null || mCaptchaListener == null) {
            throw new IllegalStateException(
                    "Method configure(CaptchaProvider, CaptchaListener) must be called " +
                            "before calling loadData()");
        }

        String language = getSupportedLanguage(getResources().getConfiguration().locale.toString());
        String htmlData = mCaptchaProvider.getHtmlCaptcha(language, getResources().getString(R.string
                .captcha_public_key));

        loadDataWithBaseURL(getResources().getString(R.string.captcha_domain), htmlData,
                "text/html", "UTF-8", null);
    }

    /**
     * Tries the locale string as it is, then with underscores turned into hyphens, then the part
     * before the first underscore, and falls back to the provider's default when none is supported
     * or the input is empty. For example, pt_BR with only pt-BR supported gives pt-BR, de_AT with
     * only de supported gives de, and fr with no match gives the default.
     */
    private String getSupportedLanguage(String defaultLanguage) {
        Set<String>                   supportedLanguage = mCaptchaProvider.getSupportedHostLanguages();
        String                        language          = mCaptchaProvider.getDefaultHostLanguage();

        if (StringUtils.isNotEmpty(defaultLanguage)) {
            if (supportedLanguage.contains(defaultLanguage)) {
                language = defaultLanguage;
            }
            else if (defaultLanguage.contains("_")) {
                String hyphenatedLanguage = defaultLanguage.replace("_", "-");
                if (supportedLanguage.contains(hyphenatedLanguage)) {
                    language = hyphenatedLanguage;
                }
                else {
                    String baseLanguage = defaultLanguage.split("_")[ 0 ];
                    if (supportedLanguage.contains(baseLanguage)) {
                        language = baseLanguage;
                    }
                }
            }
        }

        Log.d("Matched language [%s] to host language [%s]", language, defaultLanguage);
        return language;
    }
}
