/*
 * Covers search, the ranked DARWIN list and the filter settings screen, reading each list row as
 * the list of its visible texts. `rows`, `column`, `checked` and `tapRow` use `RecyclerView`
 * children, so they see only rows laid out on the configured screen size, while `count` asks the
 * adapter for every row it holds. `query` and `tapRow` settle after acting, so results are read
 * after they load, and `tapRow` returns the activity the tap started. The filter tests depend on
 * order: a choice made in settings reaches the list only when applied, and reopening the settings
 * shows the applied choice.
 */
package com.zalrotec.investors.view;

import static com.zalrotec.investors.AppDriver.back;
import static com.zalrotec.investors.AppDriver.click;
import static com.zalrotec.investors.AppDriver.follow;
import static com.zalrotec.investors.AppDriver.menu;
import static com.zalrotec.investors.AppDriver.navigate;
import static com.zalrotec.investors.AppDriver.settle;
import static com.zalrotec.investors.AppDriver.texts;
import static com.zalrotec.investors.AppDriver.view;
import static com.zalrotec.investors.view.LaunchJobsTest.logIn;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.zalrotec.investors.AppDriver;
import com.zalrotec.investors.AppTest;
import com.zalrotec.investors.R;
import com.zalrotec.investors.view.dto.ProductDto;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** Search, the ranked DARWIN lists and their filter settings, on a phone-sized screen as the start uses. */
@Config(qualifiers = "w411dp-h820dp")
public class FindJobsTest extends AppTest {

    @Test
    public void searchListsMatchesOpensADarwinAndRemembersIt() {
        Activity search = menu(logIn("demo", "demopass1"), "action_find");
        assertTrue(search instanceof DarwinSearchActivity);
        // A fresh search screen with no query lists nothing.
        assertEquals(0, count(search, "recentDarwinListView"));

        // The query "a" matches six products, listed in this order.
        query(search, "a");
        assertEquals(asList("ALPHA", "BRAVO", "CEDAR", "DELTA", "GALE", "HALO"),
                column(search, "recentDarwinListView", R.id.productLabel));
        // A row's texts are the short name, the score label and the score.
        assertEquals(asList("ALPHA", "D-Score", "82.00"), rows(search, "recentDarwinListView").get(0));
        // Clearing the query empties the list again.
        query(search, "");
        assertEquals(0, count(search, "recentDarwinListView"));
        // The query is cut to 30 characters: "CEDAR.5.3 and more than thirty" is exactly the first
        // 30 characters typed.
        query(search, "CEDAR.5.3 and more than thirty characters");
        assertEquals("CEDAR.5.3 and more than thirty", searchView(search).getQuery().toString());

        query(search, "ced");
        // "ced" leaves CEDAR in row 0, and tapping it opens that DARWIN.
        Activity darwin = tapRow(search, "recentDarwinListView", 0);
        assertEquals("CEDAR.5.3", product(darwin).getFullName());

        Activity again = menu(darwin, "action_find");
        // On a new search screen with no query typed, CEDAR is listed first, having just been
        // opened.
        assertEquals(asList("CEDAR", "D-Score", "61.00"), rows(again, "recentDarwinListView").get(0));
        assertTrue(click(again, "goto_filter_list_button") instanceof DarwinsFilterActivity);
    }

    @Test
    public void rankedListShowsTheFirstFilterReloadsForThePeriodAndOpensADarwin() {
        Activity list = openRankedList();
        // The label joins the filter name, its order and the period.
        assertEquals("Top return, sorted by Return 2Y", label(list));
        List<List<String>> rows = rows(list, "filterDarwinListView");
        // Texts 0 to 3 are rank, name, score label and score. Indices 4, 6, 8 and 9 below are the
        // return label, drawdown label, invested label and amount, so 5 and 7 hold the return and
        // drawdown values.
        assertEquals(asList("#1", "CEDAR", "D-Score", "61.00"), rows.get(0).subList(0, 4));
        assertEquals(asList("Return (2Y)", "Drawdown (2Y)", "Invested", "$241,000.00"),
                asList(rows.get(0).get(4), rows.get(0).get(6), rows.get(0).get(8), rows.get(0).get(9)));
        View first = ((RecyclerView) view(list, "filterDarwinListView")).getChildAt(0);
        assertNotNull(((LineChart) first.findViewById(R.id.productChart)).getData());
        // The return value is drawn in greenLight and the drawdown value in red.
        assertColour(list, R.color.greenLight, first, R.id.returnValue);
        assertColour(list, R.color.red, first, R.id.drawdownValue);

        // Scrolled to its end, the list shows the next page under the first 20 rows, in rank order.
        AppDriver.scroll(list, "filterDarwinListView");
        // After the scroll, the last laid-out row is rank #21, one past the first page of 20.
        rows = rows(list, "filterDarwinListView");
        assertEquals("#21", rows.get(rows.size() - 1).get(0));
        // Each row ranks one after the row above, and the return at index 5 never rises down the
        // list; e.g. "12.50%" parses to 12.5.
        for (int i = 1; i < rows.size(); i++) {
            assertEquals(rank(rows.get(i - 1)) + 1, rank(rows.get(i)));
            assertTrue(percent(rows.get(i - 1).get(5)) >= percent(rows.get(i).get(5)));
        }
        // No further page: the stand-in has none.
        assertTrue(texts(list).contains(list.getString(R.string.error_backend_DARWIN_FILTER_RESULTS_NOT_FOUND)));

        ((Spinner) view(list, "spinnerPeriod")).setSelection(3);
        // Spinner position 3 is the 1Y period. After the reload the adapter holds 21 rows again
        // and the return label reads 1Y.
        settle(1500);
        rows = rows(list, "filterDarwinListView");
        assertEquals(21, count(list, "filterDarwinListView"));
        assertEquals("Return (1Y)", rows.get(0).get(4));
        assertTrue(label(list).endsWith("1Y"));

        // Row 1 opens its DARWIN, whose DTO name must match the short name the row showed.
        Activity darwin = tapRow(list, "filterDarwinListView", 1);
        assertTrue(darwin instanceof DarwinActivity);
        assertEquals(rows.get(1).get(1), product(darwin).getName());
    }

    @Test
    public void filterSettingsApplyTheChosenFilterAndOrderAndUpKeepsThem() {
        Activity list = openRankedList();
        Activity config = menu(list, "menu_item_filter_config");
        assertTrue(config instanceof FilterConfigActivity);
        // Five filters are offered, only Top return is checked, and Return is its checked order.
        assertEquals(asList("Top return", "Low drawdown", "High D-Score", "Popular", "New DARWINs"),
                column(config, "filterRecyclerview", R.id.expandableName));
        assertEquals(asList(true, false, false, false, false), checked(config));
        assertTrue(texts(config).containsAll(asList("Return", "Drawdown", "Return/Drawdown", "D-Score", "Invested capital")));
        assertEquals("Return", checkedOrder(config));

        // Choosing filter 2 with the D-Score order checks it on this screen only.
        choose(config, 2, "D-Score");
        assertEquals(asList(false, false, true, false, false), checked(config));
        // Leaving by up finishes the screen without applying, so the list label stays on Top
        // return.
        assertTrue(navigate(config).isFinishing());
        list = back(config);
        assertEquals("Top return, sorted by Return 2Y", label(list));

        config = menu(list, "menu_item_filter_config");
        // The same choice followed by `applyFilters` does reach the list, which then shows three
        // products.
        choose(config, 2, "D-Score");
        assertTrue(click(config, "applyFilters").isFinishing());
        list = back(config);
        assertEquals("High D-Score, sorted by D-Score 2Y", label(list));
        assertEquals(asList("ALPHA", "BRAVO", "FJORD"), column(list, "filterDarwinListView", R.id.productLabel));
        config = menu(list, "menu_item_filter_config");
        // Reopened settings show the applied filter and order, not the defaults.
        assertEquals(asList(false, false, true, false, false), checked(config));
        assertEquals("D-Score", checkedOrder(config));
    }

    private static Activity openRankedList() {
        // The ranked list is what `navigate` leads to from the portfolio screen.
        Activity portfolio = logIn("demo", "demopass1");
        Activity list = navigate(portfolio);
        assertTrue(list instanceof DarwinsFilterActivity);
        return list;
    }

    private static int rank(List<String> row) {
        // Drops the leading "#", so "#21" gives 21; other text throws `NumberFormatException`.
        return Integer.parseInt(row.get(0).substring(1));
    }

    private static double percent(String text) {
        // Strips thousands commas and the percent sign, so "1,234.50%" gives 1234.5.
        return Double.parseDouble(text.replace(",", "").replace("%", ""));
    }

    private static SearchView searchView(Activity search) {
        return (SearchView) view(search, "searchview");
    }

    private static void query(Activity search, String text) {
        // Passing false sets the text without submitting. The list follows the text change, and
        // the settle waits for its results.
        searchView(search).setQuery(text, false);
        settle(1500);
    }

    private static String label(Activity list) {
        return ((TextView) view(list, "filterLabel")).getText().toString();
    }

    private static Activity tapRow(Activity activity, String listId, int row) {
        ((RecyclerView) view(activity, listId)).getChildAt(row).performClick();
        settle(1000);
        // The settle lets the click start its activity before `follow` picks it up.
        return follow(activity);
    }

    private static ProductDto product(Activity darwin) {
        assertTrue(darwin instanceof DarwinActivity);
        // The product is read back from the `PRODUCT_DTO` extra of the intent that opened the
        // DARWIN screen.
        return (ProductDto) darwin.getIntent().getSerializableExtra(BundleArgs.PRODUCT_DTO.name());
    }

    private static void assertColour(Activity activity, int colour, View row, int id) {
        assertEquals(ContextCompat.getColor(activity, colour), ((TextView) row.findViewById(id)).getCurrentTextColor());
    }

    /** The number of rows a list holds, shown or reached by scrolling. */
    private static int count(Activity activity, String listId) {
        // Counts the adapter's rows, including rows not laid out; it throws if the list has no
        // adapter yet.
        return ((RecyclerView) view(activity, listId)).getAdapter().getItemCount();
    }

    /** The visible texts of each row of a list. */
    private static List<List<String>> rows(Activity activity, String listId) {
        // Unlike `count`, only laid-out children are read, so rows off screen are missing.
        RecyclerView list = (RecyclerView) view(activity, listId);
        List<List<String>> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(AppDriver.texts(list.getChildAt(i)));
        }
        return rows;
    }

    private static List<String> column(Activity activity, String listId, int id) {
        RecyclerView list = (RecyclerView) view(activity, listId);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Every laid-out row must contain a `TextView` with this id, or this throws.
            texts.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    private static List<Boolean> checked(Activity config) {
        RecyclerView list = (RecyclerView) view(config, "filterRecyclerview");
        List<Boolean> checked = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // One entry per laid-out filter row, in list order.
            checked.add(((CompoundButton) list.getChildAt(i).findViewById(R.id.expandableRadioButton)).isChecked());
        }
        return checked;
    }

    private static String checkedOrder(Activity config) {
        ViewGroup order = (ViewGroup) view(config, "order");
        String checked = null;
        for (int i = 0; i < order.getChildCount(); i++) {
            if (((CompoundButton) order.getChildAt(i)).isChecked()) {
                // At most one order may be checked. When none is, null is returned.
                assertFalse("two orders checked", checked != null);
                checked = ((TextView) order.getChildAt(i)).getText().toString();
            }
        }
        return checked;
    }

    private static void choose(Activity config, int filter, String order) {
        ((RecyclerView) view(config, "filterRecyclerview")).getChildAt(filter).performClick();
        ViewGroup orders = (ViewGroup) view(config, "order");
        for (int i = 0; i < orders.getChildCount(); i++) {
            // Only an exact text match is clicked; a name no button shows clicks nothing.
            if (((TextView) orders.getChildAt(i)).getText().toString().equals(order)) {
                orders.getChildAt(i).performClick();
            }
        }
        // A short settle lets the choice redraw the checked states before they are read.
        settle(300);
    }
}
