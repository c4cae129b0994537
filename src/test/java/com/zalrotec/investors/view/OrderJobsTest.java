/*
 * Drives the app through its screens to place buy and sell orders and checks the order form: its
 * refreshing quote button, the amount limits and the error dialogs. Each test logs in with
 * LaunchJobsTest.logIn and reaches the form in one of two ways: through the toolbar search and the
 * product screen it opens, or through the portfolio list. It then types an amount into
 * volumeEditText and clicks operationActionButton. The package-visible helpers read the latest
 * AlertDialog, a TextInputLayout's error and a TextView's text.
 */
package com.zalrotec.investors.view;

import static com.zalrotec.investors.AppDriver.click;
import static com.zalrotec.investors.AppDriver.follow;
import static com.zalrotec.investors.AppDriver.menu;
import static com.zalrotec.investors.AppDriver.rotate;
import static com.zalrotec.investors.AppDriver.settle;
import static com.zalrotec.investors.AppDriver.start;
import static com.zalrotec.investors.AppDriver.texts;
import static com.zalrotec.investors.AppDriver.type;
import static com.zalrotec.investors.AppDriver.view;
import static com.zalrotec.investors.view.LaunchJobsTest.logIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.zalrotec.investors.AppTest;
import com.zalrotec.investors.domain.investment.OperationType;
import com.zalrotec.investors.view.dto.OperationDto;
import com.zalrotec.investors.view.operation.OperationActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** Buying and selling a DARWIN from its screen, and what the order errors show. */
public class OrderJobsTest extends AppTest {

    /** Opens a DARWIN as a person does: the toolbar's search, then the first result. */
    private static Activity darwin(Activity from, String query) {
        // Settles after typing and again after the click so that results and the next screen can
        // appear. getChildAt(0) is the first laid-out row of the results list. Callers treat what
        // follow returns as the product screen.
        Activity search = menu(from, "action_find");
        type(search, "search_src_text", query);
        settle(1500);
        ((RecyclerView) view(search, "recentDarwinListView")).getChildAt(0).performClick();
        settle(1500);
        return follow(search);
    }

    /**
     * Clicks a button on whichever AlertDialog was shown last, so it must run right after the
     * dialog it targets appears. Its result is what follow gives for the activity; after the risk
     * dialog that is a RiskActivity.
     */
    static Activity press(Activity activity, int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        settle(1500);
        return follow(activity);
    }

    /**
     * String.valueOf turns an absent error into the text "null" instead of throwing.
     */
    static String error(Activity activity, String wrapperId) {
        return String.valueOf(((TextInputLayout) view(activity, wrapperId)).getError());
    }

    static String text(Activity activity, String id) {
        return ((TextView) view(activity, id)).getText().toString();
    }

    /**
     * Typed digits are read as cents. The tests show this: 150000 appears as "1,500.00" and 50000
     * as "500.00".
     */
    private static Activity order(Activity form, String digits) {
        type(form, "volumeEditText", digits);
        return click(form, "operationActionButton");
    }

    @Test
    public void buyFromTheDarwinScreenShowsOnPortfolioAndTheInvestmentTab() {
        // The form is rotated before any check, so everything below is verified after a
        // configuration change.
        Activity form = rotate(click(darwin(logIn("demo", "demopass1"), "BRAVO"), "productBuyButton"));

        assertTrue(form instanceof OperationActivity);
        assertTrue(texts(form).containsAll(List.of("BRAVO", "Buy DARWIN", "Available: 10,000.00 €")));
        Set<String> quotes = new HashSet<>();
        // Takes 24 samples with settle(500) between them and needs at least two different texts,
        // so the quote must refresh while the form stays open.
        for (int i = 0; i < 24; i++) {
            quotes.add(text(form, "operationActionButton"));
            settle(500);
        }
        assertTrue("quotes shown: " + quotes, quotes.size() > 1);
        assertTrue(quotes.stream().allMatch(q -> q.matches("Buy at \\d+\\.\\d\\d")));

        EditText volume = (EditText) view(form, "volumeEditText");
        // Deleting the last character of the prefilled amount leaves "0.00 €", so the field keeps
        // a formatted amount rather than raw text.
        volume.getText().delete(volume.length() - 1, volume.length());
        assertEquals("0.00 €", volume.getText().toString());
        type(form, "volumeEditText", "0");
        assertFalse(view(form, "operationActionButton").isEnabled());
        // 1000001 cents is 10,000.01 €, one cent over the 10,000.00 € available. The wrapper's
        // error then repeats the available amount.
        order(form, "1000001");
        assertEquals("Available: 10,000.00 €", error(form, "volumeEditTextWrapper"));

        order(form, "150000");
        assertTrue(texts(form).contains("You have invested 1,500.00 € in BRAVO."));
        Activity portfolio = click(form, "actionPortfolio");
        assertTrue(portfolio instanceof PortfolioActivity);
        assertEquals("BRAVO", text(portfolio, "productLabel"));
        assertEquals("1,500.00 €", text(portfolio, "portfolioDistributionInvested"));
        Activity investment = click(portfolio, "portfolioDistributionItem");
        assertTrue(investment instanceof DarwinActivity);
        List<String> shown = texts(investment);
        // The invested amount is the text that comes straight after the "Invested" label, so this
        // depends on the order texts returns.
        assertEquals("1,500.00 €", shown.get(shown.indexOf("Invested") + 1));
    }

    @Test
    public void quotesGoOnAfterOneCannotBeHad() {
        Activity form = click(darwin(logIn("demo", "demopass1"), "BRAVO"), "productBuyButton");
        String shown = text(form, "operationActionButton");
        // Polls up to 100 times for the quote to change, so that the outage below starts right
        // after a fresh quote.
        for (int i = 0; i < 100 && shown.equals(text(form, "operationActionButton")); i++) {
            settle(100);
        }

        outage(() -> settle(5500));
        shown = text(form, "operationActionButton");
        // After the settle run under outage, a new quote must appear within settle(6000), so
        // quoting has to resume.
        settle(6000);
        assertNotEquals(shown, text(form, "operationActionButton"));
    }

    @Test
    public void sellPartOfAHoldingUpToTheInvestedAmount() {
        Activity form = click(click(logIn("real", "realpass1"), "portfolioDistributionItem"), "productSellButton");

        assertTrue(form instanceof OperationActivity);
        assertTrue(texts(form).containsAll(List.of("ALPHA", "Sell DARWIN", "Invested: $1,500.00")));
        // 150001 cents is one cent more than the $1,500.00 invested, so the sale is refused.
        order(form, "150001");
        assertEquals("Invested: $1,500.00", error(form, "volumeEditTextWrapper"));

        order(form, "50000");
        assertTrue(texts(form).contains("You have sold $500.00 of ALPHA."));
        Activity portfolio = click(form, "actionPortfolio");
        assertEquals("$1,000.00", text(portfolio, "portfolioDistributionInvested"));
    }

    @Test
    public void orderErrorsShowTheirDialogs() {
        Activity portfolio = logIn("demo", "demopass1");
        Activity form = click(darwin(portfolio, "ALPHA"), "productBuyButton");

        // 10000 cents is 100.00, and the dialog states the limit as 200.00.
        order(form, "10000");
        assertTrue(texts(form).containsAll(List.of("Invalid amount",
                "The amount of this order must respect the allowed limit: 200.00.")));
        press(form, DialogInterface.BUTTON_POSITIVE);

        // 700000 cents is 7,000.00. Its "Risk too high" dialog's positive button leads to
        // RiskActivity.
        order(form, "700000");
        assertTrue(texts(form).contains("Risk too high"));
        assertTrue(press(form, DialogInterface.BUTTON_POSITIVE) instanceof RiskActivity);

        // EMBER's market is closed: its screen offers no order, so its form is opened as if the
        // market closed while it showed.
        Activity ember = darwin(portfolio, "EMBER");
        assertTrue(texts(ember).contains("Market closed"));
        Intent intent = new Intent(ember, OperationActivity.class)
                .putExtras(ember.getIntent())
                .putExtra(BundleArgs.OPERATION_DTO.name(), new OperationDto(10000d, 0d, OperationType.BUY));
        form = start(OperationActivity.class, intent);
        // 50000 cents is 500.00. The form was built from the closed product's extras, so the order
        // meets the closed market.
        order(form, "50000");
        assertTrue(texts(form).containsAll(List.of("The order could not be placed", "The market is closed.")));
    }
}
