/*
 * Runs the app once under Robolectric and replays a scripted session. Each step from the steps
 * property is split into a name and an argument, then handed to the matching AppDriver call, and
 * the activity that call returns becomes the current screen. After every step, a finishing screen
 * is replaced by the one beneath it. show then saves a screenshot and prints the visible texts,
 * numbering screens from 0 for the launch screen.
 */
package com.zalrotec.investors;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.Spinner;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The app's start, not a test: runs the app as its host does (README, "Start"). It starts the
 * backend stand-in, launches the manifest's launcher activity, follows the activities it starts,
 * carries out the optional steps of -Dsteps (";"-separated: click:ID, type:ID=TEXT, menu:ID, nav,
 * row:LIST_ID=N, scroll:LIST_ID, tab:TABS_ID=N, select:SPINNER_ID=N, captcha:TOKEN, back, rotate, wait:MILLIS), and prints each screen with its visible texts, writing a PNG of each under target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h820dp")
public class StartApp {

    @Test
    public void start() throws Exception {
        // Boolean.getBoolean reads the system property, so -Dlog=true sends Robolectric's log to
        // standard output.
        if (Boolean.getBoolean("log")) {
            org.robolectric.shadows.ShadowLog.stream = System.out;
        }
        // The result is ignored: when the port is already taken this returns null, and the app
        // uses whatever listens there.
        AppDriver.startBackend();
        Activity screen = AppDriver.launch();
        show(screen, 0);
        // With no steps, the empty string splits into one empty step that is skipped, so only
        // screen 0 is shown.
        String steps = System.getProperty("steps", "");
        int n = 0;
        for (String step : steps.split(";")) {
            if (step.isEmpty()) {
                continue;
            }
            // The limit of 2 keeps later colons in the argument, so "type:email=a:b" gives the
            // name "type" and the argument "email=a:b". A step without a colon has no action[1],
            // and any case that reads it throws ArrayIndexOutOfBoundsException.
            String[] action = step.trim().split(":", 2);
            switch (action[0]) {
                case "click":
                    screen = AppDriver.click(screen, action[1]);
                    break;
                case "type":
                    // Splitting at the first '=' only lets the typed text itself contain '='.
                    String[] field = action[1].split("=", 2);
                    AppDriver.type(screen, field[0], field[1]);
                    break;
                case "menu":
                    screen = AppDriver.menu(screen, action[1]);
                    break;
                case "nav":
                    screen = AppDriver.navigate(screen);
                    break;
                case "row":
                    String[] row = action[1].split("=", 2);
                    ((ViewGroup) AppDriver.view(screen, row[0])).getChildAt(Integer.parseInt(row[1])).performClick();
                    AppDriver.settle(1500);
                    screen = AppDriver.follow(screen);
                    break;
                case "scroll":
                    AppDriver.scroll(screen, action[1]);
                    break;
                case "tab":
                    String[] tab = action[1].split("=", 2);
                    ((TabLayout) AppDriver.view(screen, tab[0])).getTabAt(Integer.parseInt(tab[1])).select();
                    AppDriver.settle(1500);
                    break;
                case "select":
                    String[] item = action[1].split("=", 2);
                    ((Spinner) AppDriver.view(screen, item[0])).setSelection(Integer.parseInt(item[1]));
                    AppDriver.settle(1500);
                    break;
                case "captcha":
                    AppDriver.solveCaptcha(screen, action[1]);
                    screen = AppDriver.follow(screen);
                    break;
                case "back":
                    screen.onBackPressed();
                    AppDriver.settle(1000);
                    screen = AppDriver.follow(screen);
                    break;
                case "rotate":
                    screen = AppDriver.rotate(screen);
                    break;
                case "wait":
                    AppDriver.settle(Long.parseLong(action[1]));
                    screen = AppDriver.follow(screen);
                    break;
                default:
                    throw new IllegalArgumentException("Unknown step " + step);
            }
            // Steps such as back, or a button that finishes its activity, leave a finishing
            // screen. AppDriver.back destroys it and resumes the activity beneath with any result
            // it asked for.
            if (screen.isFinishing()) {
                screen = AppDriver.back(screen);
            }
            show(screen, ++n);
        }
    }

    private static void show(Activity screen, int n) throws Exception {
        // For example, step 3 landing on LoginActivity writes target/screen-3-LoginActivity.png.
        // Each run replaces the files from an earlier run that have the same names.
        File png = new File("target/screen-" + n + "-" + screen.getClass().getSimpleName() + ".png");
        AppDriver.screenshot(screen, png);
        System.out.println("== Screen " + n + ": " + screen.getClass().getSimpleName() + " (" + png + ")");
        for (String text : AppDriver.texts(screen)) {
            // Newlines are replaced so each text prints as one indented line.
            System.out.println("   " + text.replace('\n', ' '));
        }
    }
}
