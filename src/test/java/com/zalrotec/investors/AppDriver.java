package com.zalrotec.investors;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrotec.investors.view.captcha.CaptchaJavascriptInterface;
import com.zalrotec.investors.view.captcha.DefaultCaptchaProvider;
import com.zalrotec.investors.view.widget.DxNumberDecimalEditText;
import com.zalrotec.mobile.backend.stub.BackendStub;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Drives the app as its host does: starts the backend stand-in, launches activities from their
 * intents, follows the activities they start, and acts on views by their id names.
 */
public final class AppDriver {

    public static final int BACKEND_PORT = 8089;

    private static final List<ActivityController<? extends Activity>> STARTED = new ArrayList<>();

    private AppDriver() {
    }

    /** Starts the backend stand-in on the port the app's settings name, unless one already listens there. */
    public static BackendStub startBackend() {
        try (ServerSocket probe = new ServerSocket(BACKEND_PORT)) {
            probe.close();
        } catch (IOException alreadyListening) {
            return null;
        }
        return BackendStub.start(BACKEND_PORT);
    }

    /**
     * Lets the main looper run, its clock moving with real time, so that frames, delays and what the
     * app's background calls post to it run as they would on a device.
     */
    public static void settle(long millis) {
        final long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            sleep(20);
        } while (System.currentTimeMillis() < end);
    }

    /** Starts an activity from its intent; the one in front goes to the background, or away once finished. */
    public static <T extends Activity> T start(Class<T> activityClass, Intent intent) {
        if (!STARTED.isEmpty() && STARTED.get(0).get().getApplication() != RuntimeEnvironment.getApplication()) {
            STARTED.clear();
        }
        boolean clearTask = (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0;
        for (ActivityController<? extends Activity> previous : new ArrayList<>(STARTED)) {
            if (clearTask || previous.get().isFinishing()) {
                previous.pause().stop().destroy();
                STARTED.remove(previous);
            } else if (previous == STARTED.get(STARTED.size() - 1)) {
                previous.pause().stop();
            }
        }
        ActivityController<T> controller = Robolectric.buildActivity(activityClass, intent).setup();
        STARTED.add(controller);
        settle(800);
        return controller.get();
    }

    public static Activity launch() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.zalrotec.investors", "com.zalrotec.investors.view.LaunchActivity");
        return follow(start(com.zalrotec.investors.view.LaunchActivity.class, launcher));
    }

    /** Builds each activity that the current one starts, until one starts nothing. */
    @SuppressWarnings("unchecked")
    public static Activity follow(Activity current) {
        Intent next;
        while ((next = shadowOf(current).getNextStartedActivity()) != null
                || (next = shadowOf(current.getApplication()).getNextStartedActivity()) != null) {
            if (next.getComponent() == null) {
                continue; // another app's screen (browser, mail): the app's own stays in front here
            }
            try {
                current = start((Class<Activity>) Class.forName(next.getComponent().getClassName()), next);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
        return current;
    }

    /** Turns the device: the activity is recreated from the state it saves, and the new one is returned. */
    public static Activity rotate(Activity activity) {
        for (ActivityController<? extends Activity> controller : STARTED) {
            if (controller.get() == activity) {
                controller.recreate();
                settle(800);
                return controller.get();
            }
        }
        throw new IllegalArgumentException("Not started: " + activity);
    }

    /**
     * Back to the screen under a finished one: the finished one goes away, and the one under it
     * restarts and gets the result it asked for.
     */
    public static Activity back(Activity finished) {
        ActivityController<? extends Activity> previous = null;
        for (ActivityController<? extends Activity> controller : new ArrayList<>(STARTED)) {
            if (controller.get() == finished) {
                controller.pause().stop().destroy();
                STARTED.remove(controller);
            } else {
                previous = controller;
            }
        }
        previous.restart();
        ShadowActivity.IntentForResult request = shadowOf(previous.get()).getNextStartedActivityForResult();
        if (request != null) {
            shadowOf(previous.get()).receiveResult(request.intent, shadowOf(finished).getResultCode(),
                    shadowOf(finished).getResultIntent());
        }
        previous.resume();
        settle(1500);
        return follow(previous.get());
    }

    /** A view by the name of its id, the app's or else the platform's (a dialog's button1, say). */
    public static View view(Activity activity, String idName) {
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        if (id == 0) {
            id = activity.getResources().getIdentifier(idName, "id", "android");
        }
        View view = activity.findViewById(id);
        if (view == null && ShadowDialog.getLatestDialog() != null) {
            view = ShadowDialog.getLatestDialog().findViewById(id);
        }
        if (view == null) {
            throw new IllegalArgumentException("No view " + idName + " on " + activity.getLocalClassName());
        }
        return view;
    }

    public static Activity click(Activity activity, String idName) {
        view(activity, idName).performClick();
        settle(1500);
        return follow(activity);
    }

    /**
     * Types as a keyboard does: deletes what the field shows key by key (an amount field, which
     * never empties, until it shows no digit but 0), then types the text key by key.
     */
    public static void type(Activity activity, String idName, String text) {
        EditText field = (EditText) view(activity, idName);
        boolean amount = field instanceof DxNumberDecimalEditText;
        while (amount ? field.getText().toString().matches(".*[1-9].*") : field.length() > 0) {
            field.getText().delete(field.length() - 1, field.length());
        }
        for (char key : text.toCharArray()) {
            field.getText().append(key);
        }
        settle(100);
    }

    /** Flings a list to its end as a finger would, again while the rows it loads on the way lengthen it. */
    public static void scroll(Activity activity, String idName) {
        RecyclerView list = (RecyclerView) view(activity, idName);
        do {
            list.scrollBy(0, list.getHeight() * 100);
            settle(1000);
        } while (list.canScrollVertically(1));
    }

    public static Activity menu(Activity activity, String idName) {
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        activity.onOptionsItemSelected(new RoboMenuItem(id));
        settle(1000);
        return follow(activity);
    }

    /** Taps the navigation button of the screen's toolbar. */
    public static Activity navigate(Activity activity) {
        Toolbar toolbar = (Toolbar) view(activity, "toolbar");
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        settle(1000);
        return follow(activity);
    }

    /** Answers as the captcha page does once solved: through the interface the web view registered. */
    public static void solveCaptcha(Activity activity, String token) {
        ((CaptchaJavascriptInterface) shadowOf((WebView) view(activity, "captcha_webview"))
                .getJavascriptInterface(DefaultCaptchaProvider.JAVASCRIPT_INTERFACE_NAME)).verifiedCaptcha(token);
        settle(300);
    }

    /** The texts a person sees on the activity and on a dialog that shows over it. */
    public static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            collect(dialog.getWindow().getDecorView(), texts);
        }
        return texts;
    }

    /** The texts a person sees in a view and its children, a list's row say. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    public static void screenshot(Activity activity, File file) throws IOException {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
