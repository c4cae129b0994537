/*
 * Drives the maximum risk screen and the funds screen. Amounts are typed as hundredths, so
 * "100000" means 1,000.00. `open` and `accept` wrap the two steps of every funds dialog: tapping
 * the button that opens it, then typing an amount and accepting. Each test builds on the balances
 * its own earlier steps left, so the checks hold only in the order written.
 */
package com.zalrotec.investors.view;

import static com.zalrotec.investors.AppDriver.click;
import static com.zalrotec.investors.AppDriver.launch;
import static com.zalrotec.investors.AppDriver.menu;
import static com.zalrotec.investors.AppDriver.rotate;
import static com.zalrotec.investors.AppDriver.texts;
import static com.zalrotec.investors.AppDriver.type;
import static com.zalrotec.investors.AppDriver.view;
import static com.zalrotec.investors.view.LaunchJobsTest.logIn;
import static com.zalrotec.investors.view.OrderJobsTest.error;
import static com.zalrotec.investors.view.OrderJobsTest.press;
import static com.zalrotec.investors.view.OrderJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;

import com.zalrotec.investors.AppTest;
import com.zalrotec.investors.R;

import org.junit.Test;

import java.util.List;

/** The maximum risk and moving funds. */
public class FundsJobsTest extends AppTest {

    /** Taps a funds button; the texts then shown, with its dialog. */
    private static List<String> open(Activity funds, String button) {
        // The activity's texts are read after the tap, so they include those of the dialog the
        // button opened.
        click(funds, button);
        return texts(funds);
    }

    /** Types the amount into the funds dialog and accepts it. */
    private static void accept(Activity funds, String digits) {
        type(funds, "input_amount", digits);
        press(funds, DialogInterface.BUTTON_POSITIVE);
    }

    @Test
    public void changeTheMaximumRiskFromTheMenu() {
        // The risk screen is rotated before use, so every check runs on the recreated activity.
        Activity risk = rotate(menu(logIn("demo", "demopass1"), "action_risk"));

        assertTrue(risk instanceof RiskActivity);
        // The demo user's current maximum risk is 2,500.00 €.
        assertEquals("2,500.00 €", text(risk, "volumeEditText"));
        // Zero is rejected by the screen's own check, shown on the field's wrapper.
        type(risk, "volumeEditText", "0");
        click(risk, "riskActionButton");
        assertEquals("The maximum risk must be greater than zero.", error(risk, "volumeEditTextWrapper"));
        // `failed` copies `risk` into an effectively final local for the lambda. Under `outage`
        // the save fails with the service-unavailable error, and the button stays enabled for a
        // retry.
        Activity failed = risk;
        outage(() -> {
            type(failed, "volumeEditText", "300000");
            click(failed, "riskActionButton");
        });
        assertTrue(texts(risk).contains(risk.getString(R.string.error_backend_SERVICE_UNAVAILABLE)));
        assertTrue(view(risk, "riskActionButton").isEnabled());

        risk = menu(logIn("demo", "demopass1"), "action_risk");
        type(risk, "volumeEditText", "300000");
        // 300000 hundredths is 3,000.00 €, shown as 30.00% of the equity, so the demo equity is
        // 10,000.00 €.
        assertEquals("30.00% of your equity", text(risk, "fakeHintLabel"));
        click(risk, "riskActionButton");
        assertTrue(texts(risk).contains("Your maximum risk has been updated."));
        // A successful save hides the toolbar and offers a continue button that finishes the
        // screen.
        assertEquals(View.GONE, view(risk, "toolbar").getVisibility());
        click(risk, "actionRiskContinue");
        assertTrue(risk.isFinishing());
        // A fresh launch shows the saved 3,000.00 €.
        assertEquals("3,000.00 €", text(menu(launch(), "action_risk"), "volumeEditText"));
    }

    @Test
    public void addDemoFundsUpToFiftyThousandEquity() {
        Activity funds = menu(logIn("demo", "demopass1"), "action_funds");

        assertEquals("10,000.00 €", text(funds, "funds_volume"));
        // The add limit is 40,000.00 €, which with the 10,000.00 € equity makes the 50,000.00 € in
        // the test name.
        assertTrue(open(funds, "action_add_funds").containsAll(List.of("Add demo funds", "Maximum 40,000.00 €")));
        // "4000001" is 40,000.01 €, one hundredth over the limit.
        accept(funds, "4000001");
        assertEquals("Maximum 40,000.00 €", error(funds, "input_amount_wrapper"));

        // Adding 1,000.00 € raises the equity from 10,000.00 € to 11,000.00 €.
        accept(funds, "100000");
        assertEquals("11,000.00 €", text(funds, "funds_volume"));
        assertTrue(texts(funds).contains("Funds updated."));
    }

    @Test
    public void moveRealMoneyBetweenWalletAndAccount() {
        Activity funds = menu(logIn("real", "realpass1"), "action_funds");

        assertEquals("$5,000.00", text(funds, "wallet_volume"));
        assertEquals("$3,000.00", text(funds, "funds_volume"));
        assertTrue(open(funds, "action_add_funds").contains("Maximum $5,000.00"));
        // 5,000.01 is one hundredth over the wallet. The full $5,000.00 then moves across, giving
        // an empty wallet and $3,000 + $5,000 = $8,000 in the account.
        accept(funds, "500001");
        assertEquals("Maximum $5,000.00", error(funds, "input_amount_wrapper"));
        accept(funds, "500000");
        assertEquals("$0.00", text(funds, "wallet_volume"));
        assertEquals("$8,000.00", text(funds, "funds_volume"));

        // With an empty wallet the add dialog offers nothing, and the negative button dismisses
        // it.
        assertTrue(open(funds, "action_add_funds").contains("No money in your wallet"));
        press(funds, DialogInterface.BUTTON_NEGATIVE);

        assertTrue(open(funds, "action_withdraw_funds").containsAll(List.of("Withdraw funds", "Maximum $8,000.00")));
        // Withdrawing $2,000.00 leaves $6,000.00 in the account and puts $2,000.00 in the wallet.
        accept(funds, "200000");
        assertEquals("$2,000.00", text(funds, "wallet_volume"));
        assertEquals("$6,000.00", text(funds, "funds_volume"));
    }
}
