/*
 * Drives one DARWIN screen through the AppDriver helpers and checks it against the data the app
 * receives. `open` builds the `ProductDto` intent that the screen reads. `openAsReal` logs in as
 * the real user first, so the screen has an account behind it. Some tests chain screens by handing
 * the current activity back to `open` or `buy`, so each step starts from the state the step before
 * left. Tab switches and row taps are followed by `settle`, so lists are read only after they have
 * reloaded.
 */
package com.zalrotec.investors.view;

import static com.zalrotec.investors.AppDriver.click;
import static com.zalrotec.investors.AppDriver.follow;
import static com.zalrotec.investors.AppDriver.rotate;
import static com.zalrotec.investors.AppDriver.settle;
import static com.zalrotec.investors.AppDriver.start;
import static com.zalrotec.investors.AppDriver.texts;
import static com.zalrotec.investors.AppDriver.type;
import static com.zalrotec.investors.AppDriver.view;
import static com.zalrotec.investors.view.PortfolioJobsTest.assertEachPeriod;
import static com.zalrotec.investors.view.PortfolioJobsTest.assertLabels;
import static com.zalrotec.investors.view.PortfolioJobsTest.bottomTab;
import static com.zalrotec.investors.view.PortfolioJobsTest.dialogButton;
import static com.zalrotec.investors.view.PortfolioJobsTest.productColor;
import static com.zalrotec.investors.view.PortfolioJobsTest.row;
import static com.zalrotec.investors.view.PortfolioJobsTest.rows;
import static com.zalrotec.investors.view.PortfolioJobsTest.served;
import static com.zalrotec.investors.view.PortfolioJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zalrotec.investors.AppTest;
import com.zalrotec.investors.R;
import com.zalrotec.investors.view.dto.ProductDto;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

/** One DARWIN: its header, Statistics and Investment tabs, and the Buy/Sell buttons. */
public class DarwinJobsTest extends AppTest {

    /** Opens a DARWIN with the intent the search and ranked lists build. */
    private static Activity open(Activity from, String fullName) {
        // The colour resource name comes from the third dot-separated part of the full name, so
        // "BRAVO.2.2" looks up color_product_2. A name with fewer than three parts throws
        // `ArrayIndexOutOfBoundsException`, and `getIdentifier` yields 0 when no resource has that
        // name.
        int colorId = from.getResources().getIdentifier("color_product_" + fullName.split("\\.")[2], "color",
                from.getPackageName());
        // The short name is the part before the first dot ("BRAVO"). The colour value is resolved
        // separately by `productColor`, next to the resource id.
        ProductDto product = new ProductDto(fullName, fullName.split("\\.")[0], colorId, productColor(from, fullName));
        // The DTO travels under the `PRODUCT_DTO` enum name as key. The intent is built on the
        // application context, and Android needs `FLAG_ACTIVITY_NEW_TASK` to start an activity
        // from a non-activity context.
        return start(DarwinActivity.class, new Intent(from.getApplicationContext(), DarwinActivity.class)
                .putExtra(BundleArgs.PRODUCT_DTO.name(), product).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /**
     * Each call logs in again, so the DARWIN opens on top of the real user's portfolio screen that
     * the login returns.
     */
    private static Activity openAsReal(String fullName) {
        return open(LaunchJobsTest.logIn("real", "realpass1"), fullName);
    }

    @Test
    public void headerShowsTheProductAndItsQuoteReturnAndCurveOfEachPeriod() {
        Activity screen = openAsReal("BRAVO.2.2");

        // The label shows only the short name, not the dotted full name.
        assertEquals("BRAVO", text(screen, "productLabel"));
        // The icon must be tinted with the product colour in `SRC_ATOP` mode.
        // `PorterDuffColorFilter` equality compares both colour and mode.
        assertEquals(new PorterDuffColorFilter(productColor(screen, "BRAVO.2.2"), PorterDuff.Mode.SRC_ATOP),
                ((ImageView) view(screen, "productIcon")).getColorFilter());
        // The lambda maps each zoom to the quote path the chart is checked against, e.g.
        // "darwin/BRAVO.2.2/quote/" followed by the zoom text.
        assertEachPeriod(screen, "darwinQuoteChart", zoom -> "darwin/BRAVO.2.2/quote/" + zoom.zoom(),
                productColor(screen, "BRAVO.2.2"));
        // The quote must be digits with optional thousands commas and exactly two decimals, such
        // as "1,234.56".
        assertTrue(text(screen, "quote").matches("[\\d,]+\\.\\d\\d"));
    }

    @Test
    public void statisticsShowShortAndLongPeriodRowsChartsAndTheFilters() {
        Activity screen = openAsReal("ALPHA.4.1");
        // The 19 labels in the order the full statistics list shows them. Only the first six also
        // appear in the 1D list.
        String[] labels = {"return", "drawdown", "filters", "level", "assets_under_management", "trader_equity",
                "winning_days", "winning_weeks", "number_trades", "winning_trades", "assets_chart",
                "average_trade_duration", "average_winning_position", "average_losing_position", "open_trades",
                "sessions_title", "european_session", "american_session", "assian_session"};
        List<String> rows = rows(screen, "statsUpListView");
        // At 1D, six statistic rows are followed by a seventh saying the zoom is too low for more
        // data.
        assertEquals(7, rows.size());
        assertLabels(screen, rows, "darwin_stats_", "1D", Arrays.copyOf(labels, 6));
        assertEquals(screen.getString(R.string.darwin_stats_too_low_zoom_for_data), rows.get(6));

        ((TabLayout) view(screen, "up_tabs")).getTabAt(2).select();
        // Tab index 2 selects 1M; without the settle, the rows read would still be the 1D ones.
        settle(1500);
        rows = rows(screen, "statsUpListView");
        // Twenty rows at 1M, one more than the labels; index 19, checked below, holds the
        // behaviour chart.
        assertEquals(20, rows.size());
        assertLabels(screen, rows, "darwin_stats_", "1M", labels);
        RecyclerView list = (RecyclerView) view(screen, "statsUpListView");
        // Row 10 holds the trade allocation pie, whose centre text puts the pair and its share on
        // two lines.
        assertEquals("EURUSD\n50.00%", ((PieChart) row(list, 10).findViewById(R.id.tradeAllocationChart))
                .getCenterText().toString());
        // The served 1M statistics for the en locale are the reference: the bar chart's first data
        // set needs one entry per behaviour value.
        JsonObject stats = served("darwin/ALPHA.4.1/statistics/1M?locale=en");
        assertEquals(stats.getAsJsonObject("behaviour").getAsJsonArray("values").size(),
                ((BarChart) row(list, 19).findViewById(R.id.behaviorChart)).getData().getDataSets().get(0)
                        .getEntries().size());

        // Row 2 is the filters row; tapping it opens the filters info screen, which `follow`
        // returns.
        row(list, 2).performClick();
        settle(1000);
        Activity info = follow(screen);
        assertTrue(info instanceof FiltersInfoActivity);
        assertEquals("ALPHA", text(info, "productLabel"));
        JsonArray filters = stats.getAsJsonArray("filters");
        rows = rows(info, "filterRecyclerview");
        // One row per served filter, in served order, each showing name and description on two
        // lines.
        assertEquals(filters.size(), rows.size());
        for (int i = 0; i < filters.size(); i++) {
            JsonObject filter = filters.get(i).getAsJsonObject();
            assertEquals(filter.get("name").getAsString() + "\n" + filter.get("description").getAsString(), rows.get(i));
            ImageView icon = row((RecyclerView) view(info, "filterRecyclerview"), i).findViewById(R.id.icon);
            // The icon must be loaded from the drawable named filter_<avatar>_36dp. Robolectric's
            // `getCreatedFromResId` gives the resource id the drawable came from.
            assertEquals(info.getResources().getIdentifier("filter_" + filter.get("avatar").getAsString() + "_36dp",
                    "drawable", info.getPackageName()), shadowOf(icon.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void investmentTabShowsTheTenFiguresOfAHeldProductAndNothingForAnother() {
        Activity screen = openAsReal("ALPHA.4.1");
        // Bottom tab 1 is the Investment tab.
        bottomTab(screen, 1);
        List<String> rows = rows(screen, "investmentRecyclerView");
        // A held product shows ten rows, each a label and a value on two lines, as the split below
        // checks.
        assertEquals(10, rows.size());
        assertLabels(screen, rows, "darwin_investment_", null, "openpnl", "invested", "average_quote", "divergence",
                "closepnl", "high_watermark", "quarter_ends", "charged_pfees", "retainted_pfees", "charged_mfees");
        for (String row : rows) {
            assertEquals(row, 2, row.split("\n").length);
        }
        // The real user holds $1,500.00 in ALPHA.
        assertEquals("Invested\n$1,500.00", rows.get(1));

        // The current screen only serves as context, so BRAVO opens on top; it is not held, so its
        // investment list is empty.
        screen = open(screen, "BRAVO.2.2");
        bottomTab(screen, 1);
        assertEquals(0, rows(screen, "investmentRecyclerView").size());

        Activity held = open(screen, "ALPHA.4.1");
        bottomTab(held, 1);
        // A one-element array lets the lambda hand out the rotated activity, since captured locals
        // must be effectively final.
        Activity[] turned = new Activity[1];
        // Rotation happens while `outage` runs, so the recreated screen must still show the
        // $1,500.00 figure with the backend unavailable.
        outage(() -> turned[0] = rotate(held));
        assertEquals("Invested\n$1,500.00", rows(turned[0], "investmentRecyclerView").get(1));
    }

    @Test
    public void buttonsFollowTheProductsAvailability() {
        Activity screen = LaunchJobsTest.logIn("real", "realpass1");
        // Each case pairs a full name with the expected button texts. A held product shows Buy and
        // Sell, an unheld one only Buy, and an unavailable one only the no-op button's text.
        String[][] cases = {{"ALPHA.4.1", "Buy Sell"}, {"BRAVO.2.2", "Buy"},
                {"EMBER.6.5", screen.getString(R.string.market_closed)}, {"HALO.5.8", screen.getString(R.string.closed)}};
        for (String[] product : cases) {
            screen = open(screen, product[0]);
            String shown = "";
            // Visible button texts are joined in Buy, Sell, no-op order, each with a leading
            // space. The trim and upper-casing below make the match ignore that space and the
            // buttons' letter case.
            for (String button : new String[]{"productBuyButton", "productSellButton", "noOpButton"}) {
                shown += view(screen, button).getVisibility() == View.VISIBLE ? " " + text(screen, button) : "";
            }
            // The full name is the failure message, naming the case that failed.
            assertEquals(product[0], product[1].toUpperCase(), shown.trim().toUpperCase());
        }
    }

    @Test
    public void buyWithoutMoneyOffersToAddFundsAndWithAnEmptyWalletTheWallet() {
        // Read inside out: buy 300000 hundredths ($3,000.00) of BRAVO, reopen BRAVO and tap Buy
        // again. The account now lacks funds, so the account variant of the no-funds dialog
        // appears.
        Activity screen = click(open(buy(openAsReal("BRAVO.2.2"), "300000"), "BRAVO.2.2"), "productBuyButton");
        assertTrue(texts(screen).contains(screen.getString(R.string.acc_nofunds_account_title)));
        // Accepting the dialog leads to the funds screen.
        dialogButton(AlertDialog.BUTTON_POSITIVE);
        Activity funds = follow(screen);
        assertTrue(funds instanceof FundsActivity);

        // Adding 500000 hundredths ($5,000.00) moves the wallet into the account. Buying that
        // whole amount then leaves both empty, so the next Buy shows the wallet variant of the
        // dialog.
        funds = click(funds, "action_add_funds");
        type(funds, "input_amount", "500000");
        dialogButton(AlertDialog.BUTTON_POSITIVE);
        screen = click(open(buy(open(funds, "BRAVO.2.2"), "500000"), "BRAVO.2.2"), "productBuyButton");
        assertTrue(texts(screen).contains(screen.getString(R.string.acc_nofunds_wallet_title)));
    }

    /** Buys an amount, typed as digits (hundredths), on the Operation screen the Buy button opens. */
    private static Activity buy(Activity darwin, String digits) {
        // Buy opens the operation screen, where the digits are typed as hundredths ("300000" is
        // 3,000.00). The action button submits, and the screen it leads to is returned.
        Activity operation = click(darwin, "productBuyButton");
        type(operation, "volumeEditText", digits);
        return click(operation, "operationActionButton");
    }
}
