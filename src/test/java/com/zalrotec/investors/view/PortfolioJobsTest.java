/*
 * Checks the portfolio screen for seeded users: the header's equity, the per-period return and
 * chart, the Summary tab's rows, the investments tab list and the screens its items open. It also
 * checks the redirects for a user without an investor account and for one whose stored account
 * type changed. Tests reach screens through LaunchJobsTest.logIn and the AppDriver calls and read
 * them with the static helpers below. Lists are read through row, which scrolls each position into
 * view before taking its view holder. rows flattens each row's visible texts into newline-joined
 * strings, which the label and amount checks index by position. assertEachPeriod compares the
 * chart with what the server returns for the same period, fetched by served with the stored token.
 */
package com.zalrotec.investors.view;

import static com.zalrotec.investors.AppDriver.back;
import static com.zalrotec.investors.AppDriver.click;
import static com.zalrotec.investors.AppDriver.follow;
import static com.zalrotec.investors.AppDriver.launch;
import static com.zalrotec.investors.AppDriver.rotate;
import static com.zalrotec.investors.AppDriver.settle;
import static com.zalrotec.investors.AppDriver.start;
import static com.zalrotec.investors.AppDriver.texts;
import static com.zalrotec.investors.AppDriver.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineDataSet;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zalrotec.investors.AppTest;
import com.zalrotec.investors.R;
import com.zalrotec.investors.domain.chart.Zoom;
import com.zalrotec.investors.domain.investor.AccountTypes;
import com.zalrotec.investors.domain.portfolio.PortfolioReturnBean;
import com.zalrotec.investors.domain.user.IdentityBean;
import com.zalrotec.investors.event.Event;
import com.zalrotec.investors.event.portfolio.PortfolioReturnEvent;
import com.zalrotec.investors.service.AuthTokenServiceImpl;
import com.zalrotec.investors.service.UserServiceImpl;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/** The portfolio: its header, Summary and DARWINs tabs, and where it sends users. */
public class PortfolioJobsTest extends AppTest {

    /**
     * An optional minus, a dollar sign, digits with commas and two decimals, e.g. "-$1,234.56" or
     * "$0.00".
     */
    static final String MONEY = "-?\\$[\\d,]+\\.\\d\\d";

    @Test
    public void headerShowsEquityAndTheReturnAndCurveOfEachPeriod() {
        Activity screen = LaunchJobsTest.logIn("real", "realpass1");
        String equity = text(screen, "equity");
        assertTrue(equity, equity.matches(MONEY));
        // assertEachPeriod ends with the first tab selected, so the header read below belongs to
        // that tab.
        assertEachPeriod(screen, "portfoliochart", zoom -> "investor/portfolio/" + zoom.zoom(),
                ContextCompat.getColor(screen, R.color.brand));
        String shown = text(screen, "returnperc") + text(screen, "period");
        LineChart chart = (LineChart) view(screen, "portfoliochart");
        int points = chart.getData().getXVals().size();
        ((PortfolioActivity) screen).eventBus.post(Event.newEvent(PortfolioReturnEvent.class,
                new PortfolioReturnBean(Zoom.ALL, 99.0, List.of(1.0, 2.0), 1, 2)));
        assertEquals(shown, text(screen, "returnperc") + text(screen, "period"));
        assertEquals(points, chart.getData().getXVals().size());

        ((AppBarLayout) view(screen, "appbar")).setExpanded(false, false);
        settle(1000);
        assertEquals(1f, view(screen, "floatingEquity").getAlpha(), 0f);
        assertEquals(equity, text(screen, "floatingEquityAmount"));
    }

    @Test
    public void summaryTabShowsTheTenFiguresAndAddFundsOpensFunds() {
        Activity screen = LaunchJobsTest.logIn("real", "realpass1");
        List<String> rows = rows(screen, "summaryListView");

        assertLabels(screen, rows, "portfolio_summary_", null, "openpnl", "invested", "available",
                "available_to_invest", "closedpnl", "performancefees", "managementfees", "rebates", "equityatrisk",
                "maxrisk");
        // Each entry is either an exact text or a pattern. Rows 0 and 6 accept any amount through
        // MONEY.
        String[] seeded = {MONEY, "$2,500.00", "$3,000.00", "$3,000.00", "$120.50", "$30.12", MONEY, "$4.80",
                "$1,100.00", "$3,000.00"};
        for (int i = 0; i < seeded.length; i++) {
            String amount = rows.get(i).split("\n")[1];
            // equals is tried first because an exact amount such as "$2,500.00" never matches as a
            // regex, where $ is an end anchor.
            assertTrue(amount, amount.equals(seeded[i]) || amount.matches(seeded[i]));
        }
        assertTrue(click(screen, "addFundsButton") instanceof FundsActivity);
    }

    @Test
    public void darwinsTabListsEachInvestmentAndOpensItOnItsInvestmentTab() {
        Activity screen = LaunchJobsTest.logIn("real", "realpass1");
        bottomTab(screen, 1);
        RecyclerView list = (RecyclerView) view(screen, "distributionListView");
        // The first dot part is the label shown. The third part picks the colour through
        // productColor, e.g. "ALPHA.4.1" gives label "ALPHA" and resource color_product_1.
        String[][] seeded = {{"ALPHA.4.1", "$1,500.00"}, {"CEDAR.5.3", "$1,000.00"}};
        assertEquals(seeded.length, list.getAdapter().getItemCount());
        for (int i = 0; i < seeded.length; i++) {
            View row = row(list, i);
            assertEquals(seeded[i][0].split("\\.")[0], text(row, R.id.productLabel));
            assertEquals(new PorterDuffColorFilter(productColor(screen, seeded[i][0]), PorterDuff.Mode.SRC_ATOP),
                    ((ImageView) row.findViewById(R.id.productIcon)).getColorFilter());
            assertEquals(seeded[i][1], text(row, R.id.portfolioDistributionInvested));
            assertTrue(text(row, R.id.portfolioDistributionOpenPnLValue).matches(MONEY));
            assertTrue(text(row, R.id.portfolioDistributionAvgQuote).matches("at \\d+\\.\\d\\d"));
            assertTrue(text(row, R.id.portfolioDistributionCurrentQuote).matches("[\\d,]+\\.\\d\\d"));
        }

        Activity darwin = click(screen, "portfolioDistributionItem");
        assertTrue(darwin instanceof DarwinActivity);
        assertEquals("ALPHA", text(darwin, "productLabel"));
        // The product screen must open on its second bottom page, index 1.
        assertEquals(1, ((ViewPager) view(darwin, "bottomContainer")).getCurrentItem());

        Activity portfolio = back(darwin);
        // A one-element array lets the lambda hand out the rotated activity. Both rows must
        // survive a rotation done during the outage.
        Activity[] turned = new Activity[1];
        outage(() -> turned[0] = rotate(portfolio));
        assertEquals(seeded.length, ((RecyclerView) view(turned[0], "distributionListView")).getAdapter().getItemCount());
    }

    @Test
    public void darwinsTabWithoutInvestmentsOffersTheRankedList() {
        Activity screen = LaunchJobsTest.logIn("demo", "demopass1");
        bottomTab(screen, 1);

        assertEquals(View.VISIBLE, view(screen, "empty_distribution_list_layout").getVisibility());
        assertEquals(View.GONE, view(screen, "distribution_list_layout").getVisibility());
        assertTrue(click(screen, "action_continue") instanceof DarwinsFilterActivity);
    }

    @Test
    public void userWithoutInvestorAccountIsSentToTheDemoAccountStep() {
        Activity register = LaunchJobsTest.logIn("newbie", "newbiepass1");
        // Opens the portfolio with clear-task flags after a login that has no investor account.
        // The portfolio must finish and hand over to RegisterActivity at the CREATE_ACCOUNT
        // milestone.
        Activity portfolio = start(PortfolioActivity.class, new Intent(register, PortfolioActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK));

        Activity screen = follow(portfolio);
        assertTrue(portfolio.isFinishing());
        assertTrue(screen instanceof RegisterActivity);
        assertEquals(RegisterActivity.Milestone.CREATE_ACCOUNT,
                screen.getIntent().getSerializableExtra(BundleArgs.MILESTONE.name()));
        assertTrue(texts(screen).contains(screen.getString(R.string.login_without_account_title)));
    }

    @Test
    public void storedDemoUserNowRealSeesTheChangedToRealDialogOnce() {
        LaunchJobsTest.logIn("real", "realpass1");
        // Overwrites the stored identity to DEMO while the server account is real. The first
        // launch then shows the changed-to-real dialog, and once it is confirmed the second launch
        // does not.
        new UserServiceImpl().updateIdentity(new IdentityBean(AccountTypes.DEMO, "USD", "real"));

        Activity screen = launch();
        assertTrue(screen instanceof PortfolioActivity);
        assertTrue(texts(screen).contains(screen.getString(R.string.acc_changed_to_real_title)));
        dialogButton(AlertDialog.BUTTON_POSITIVE);

        screen = launch();
        assertTrue(screen instanceof PortfolioActivity);
        assertFalse(texts(screen).contains(screen.getString(R.string.acc_changed_to_real_title)));
    }

    // ---------------------------------------------------------------------------------------------

    static String text(Activity activity, String idName) {
        return ((TextView) view(activity, idName)).getText().toString();
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Takes the third dot-separated part of the name as the colour suffix. A name with fewer than
     * three parts throws ArrayIndexOutOfBoundsException.
     */
    static int productColor(Activity activity, String productName) {
        return ContextCompat.getColor(activity, activity.getResources().getIdentifier(
                "color_product_" + productName.split("\\.")[2], "color", activity.getPackageName()));
    }

    /**
     * Like press in OrderJobsTest, but it does not follow to the next activity.
     */
    static void dialogButton(int which) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
        settle(1000);
    }

    static void bottomTab(Activity screen, int position) {
        ((TabLayout) view(screen, "bottom_tabs")).getTabAt(position).select();
        settle(800);
    }

    /**
     * Chooses each period tab, last to first, and checks its label, the long period label, the
     * return % coloured by sign and the curve the app handed the chart: as many points as the
     * backend serves for that period, in the given colour.
     */
    static void assertEachPeriod(Activity screen, String chartId, Function<Zoom, String> path, int colour) {
        // Labels and zoom names come from two parallel string arrays that must match the tab
        // count. Tab i uses labels[i] and Zoom.valueOf(zooms[i]); a name that is not a Zoom
        // constant throws.
        TabLayout tabs = (TabLayout) view(screen, "up_tabs");
        String[] labels = screen.getResources().getStringArray(R.array.chart_periods_array);
        String[] zooms = screen.getResources().getStringArray(R.array.chart_periods_values_array);
        assertEquals(labels.length, tabs.getTabCount());
        LineChart chart = (LineChart) view(screen, chartId);
        for (int i = labels.length - 1; i >= 0; i--) {
            tabs.getTabAt(i).select();
            settle(1500);
            Zoom zoom = Zoom.valueOf(zooms[i]);
            assertEquals(labels[i], tabs.getTabAt(i).getText().toString());
            // Wraps the period text as a one-row list, so it must start with the string resource
            // named by zoom.r_name(), with no prefix.
            assertLabels(screen, List.of(text(screen, "period")), "", null, zoom.r_name());
            String percentage = text(screen, "returnperc");
            assertTrue(percentage, percentage.matches("-?\\d+\\.\\d\\d%"));
            // A percentage without a leading minus, including "0.00%", expects greenLight; only a
            // negative one expects red.
            int sign = ContextCompat.getColor(screen, percentage.startsWith("-") ? R.color.red : R.color.greenLight);
            assertEquals(sign, ((TextView) view(screen, "returnperc")).getCurrentTextColor());
            assertEquals(sign, ((TextView) view(screen, "period")).getCurrentTextColor());
            assertEquals(View.VISIBLE, chart.getVisibility());
            // The point count must equal the length of chart.values in the server's JSON for this
            // period's path.
            assertEquals(served(path.apply(zoom)).getAsJsonObject("chart").getAsJsonArray("values").size(),
                    chart.getData().getXVals().size());
            assertEquals(colour, ((LineDataSet) chart.getData().getDataSets().get(0)).getColor());
            List<?> sets = chart.getData().getDataSets();
            // Requires at least two data sets, since with one get(-1) throws. The first set and
            // the second-to-last set must start at the same value.
            assertEquals(((LineDataSet) sets.get(0)).getEntries().get(0).getVal(),
                    ((LineDataSet) sets.get(sets.size() - 2)).getEntries().get(0).getVal(), 0f);
        }
    }

    /** Row i starts with the string named prefix + names[i], formatted with the argument. */
    static void assertLabels(Activity screen, List<String> rows, String prefix, String argument, String... names) {
        for (int i = 0; i < names.length; i++) {
            // The single argument is wrapped as a one-element varargs array even when null, and
            // formats that have no placeholder ignore it. An unknown resource name gives
            // identifier 0, and getString then throws.
            assertTrue(rows.get(i), rows.get(i).startsWith(screen.getString(screen.getResources()
                    .getIdentifier(prefix + names[i], "string", screen.getPackageName()), argument)));
        }
    }

    /** The visible texts of each row of a list, one line per text, scrolling the list to each row. */
    static List<String> rows(Activity screen, String listId) {
        RecyclerView list = (RecyclerView) view(screen, listId);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            List<String> texts = new ArrayList<>();
            collect(row(list, i), texts);
            rows.add(String.join("\n", texts));
        }
        return rows;
    }

    static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so the list
        // is scrolled there and settled first.
        list.scrollToPosition(position);
        settle(100);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void collect(View view, List<String> texts) {
        // Walks depth first in child order. A visible, non-empty TextView adds its text. Empty
        // texts and any subtree under a non-visible view are skipped.
        if (view.getVisibility() == View.VISIBLE && view instanceof TextView && ((TextView) view).length() > 0) {
            texts.add(((TextView) view).getText().toString());
        } else if (view.getVisibility() == View.VISIBLE && view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** What the backend stand-in serves the logged-in user on a path of the REAL realm. */
    static JsonObject served(String path) {
        try {
            URLConnection connection = new URL("http://localhost:8089/api/" + path).openConnection();
            // Sends the stored auth token with the DxToken scheme, the same as the app's own
            // calls.
            connection.setRequestProperty("Authorization", "DxToken " + new AuthTokenServiceImpl().read());
            try (InputStreamReader in = new InputStreamReader(connection.getInputStream(), "UTF-8")) {
                return JsonParser.parseReader(in).getAsJsonObject();
            }
        } catch (IOException e) {
            // IO failures are rethrown unchecked so the calling test fails immediately.
            throw new IllegalStateException(e);
        }
    }
}
