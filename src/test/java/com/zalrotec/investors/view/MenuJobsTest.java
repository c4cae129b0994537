/*
 * Checks the toolbar menu on the portfolio and search screens: which items each shows and where
 * each leads. `shown` reads the visible item titles in the fixed order of `ITEMS`, so the expected
 * strings also pin that order. The website item is fired directly and its intent is inspected
 * through Robolectric, not followed.
 */
package com.zalrotec.investors.view;

import static com.zalrotec.investors.AppDriver.menu;
import static com.zalrotec.investors.AppDriver.settle;
import static com.zalrotec.investors.AppDriver.view;
import static com.zalrotec.investors.view.LaunchJobsTest.logIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.Menu;

import androidx.appcompat.widget.Toolbar;

import com.zalrotec.investors.AppTest;
import com.zalrotec.investors.R;

import org.junit.Test;
import org.robolectric.fakes.RoboMenuItem;

/** The toolbar menu of Portfolio, Darwin and Search. */
public class MenuJobsTest extends AppTest {

    /**
     * This order fixes the order of the titles `shown` returns. All six ids must exist in each
     * menu checked, since `findItem` on a missing id returns null.
     */
    private static final int[] ITEMS = {R.id.action_settings, R.id.action_risk, R.id.action_find, R.id.action_web,
            R.id.action_funds, R.id.action_portfolio};

    @Test
    public void eachItemOpensItsScreenAndTheCurrentScreenHidesItsOwn() {
        Activity portfolio = logIn("demo", "demopass1");
        // The portfolio screen shows every item except Portfolio, its own.
        assertEquals("Settings Maximum risk Search Website Funds", shown(portfolio));
        assertTrue(menu(portfolio, "action_settings") instanceof SettingsActivity);
        assertTrue(menu(portfolio, "action_risk") instanceof RiskActivity);
        assertTrue(menu(portfolio, "action_funds") instanceof FundsActivity);

        Activity search = menu(portfolio, "action_find");
        assertTrue(search instanceof DarwinSearchActivity);
        // The search screen hides Search and shows Portfolio instead.
        assertEquals("Settings Maximum risk Website Funds Portfolio", shown(search));
        // The website item is fired through `onOptionsItemSelected`. Robolectric records the
        // started intent, which must be a `VIEW` of the configured site address.
        search.onOptionsItemSelected(new RoboMenuItem(R.id.action_web));
        Intent web = shadowOf(search).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals(search.getString(R.string.url_zalrotec), web.getDataString());

        assertTrue(menu(search, "action_portfolio") instanceof PortfolioActivity);
        // Going to Portfolio from search finishes the search screen.
        assertTrue(search.isFinishing());
    }

    /** The titles of the menu items the toolbar shows, in the order of ITEMS. */
    private static String shown(Activity activity) {
        // The settle lets the menu finish inflating and updating its visibility before it is read.
        settle(300);
        Menu menu = ((Toolbar) view(activity, "toolbar")).getMenu();
        StringBuilder titles = new StringBuilder();
        for (int id : ITEMS) {
            if (menu.findItem(id).isVisible()) {
                // Titles are joined with single spaces, with none before the first.
                titles.append(titles.length() == 0 ? "" : " ").append(menu.findItem(id).getTitle());
            }
        }
        return titles.toString();
    }
}
