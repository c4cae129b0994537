/*
 * Checks three small domain mappings under Robolectric. A product name of the form
 * short.risk.colour is split into a ProductBean, and malformed names are rejected. Each API zoom
 * code and list position maps to a Zoom. An ErrorBean turns a backend code into text from the
 * app's string resources, which is why the error tests need the Robolectric application context.
 */
package com.zalrotec.investors.domain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.content.Context;

import com.zalrotec.investors.R;
import com.zalrotec.investors.domain.chart.Zoom;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Product names, zoom codes and backend error messages. */
@RunWith(RobolectricTestRunner.class)
public class DomainTest {

    @Test
    public void productNameSplitsIntoShortNameRiskAndColour() {
        // "ALPHA.4.1" gives short name ALPHA, risk 4 and colour 1, and the full name is kept
        // whole.
        ProductBean product = ProductBean.newInstance("ALPHA.4.1");

        assertEquals("ALPHA.4.1", product.getFullName());
        assertEquals("ALPHA", product.getShortName());
        assertEquals(4, product.getRisk());
        assertEquals(1, product.getColor());
        // A name with leading, doubled and trailing dots is still expected to give AA, 2 and 3, so
        // the empty pieces between dots must not count as parts.
        assertEquals(new ProductBean(".AA..2.3.", "AA", 2, 3), ProductBean.newInstance(".AA..2.3."));
    }

    @Test
    public void malformedProductNamesAreRejected() {
        // The cases are too few parts, too many parts, a non-numeric risk and the empty string.
        // Each must throw, and the input is the assertion message, so a failure names the input
        // that got through.
        for (String bad : new String[]{"ALPHA.4", "ALPHA.4.1.2", "ALPHA.x.1", ""}) {
            assertThrows(bad, IllegalArgumentException.class, () -> ProductBean.newInstance(bad));
        }
    }

    @Test
    public void zoomsAreFoundByTheirApiCodeAndPosition() {
        // The two arrays run in parallel: index i pairs an API code with its Zoom, and i is also
        // the position that valueOf(int) must resolve, so reordering either array changes what is
        // checked.
        String[] codes = {"1D", "5D", "1M", "3M", "6M", "1Y", "2Y", "ALL"};
        Zoom[] zooms = {Zoom.ONE_DAY, Zoom.ONE_WEEK, Zoom.ONE_MONTH, Zoom.THREE_MONTHS, Zoom.SIX_MONTHS,
                Zoom.YEAR, Zoom.TWO_YEARS, Zoom.ALL};
        for (int i = 0; i < codes.length; i++) {
            assertEquals(zooms[i], Zoom.valueOfAPIZoom(codes[i]));
            assertEquals(codes[i], zooms[i].zoom());
            assertEquals(zooms[i], Zoom.valueOf(i));
        }
        // An unknown code, a null code and the positions just outside 0 to 7 must all give null
        // rather than throw.
        assertNull(Zoom.valueOfAPIZoom("1W"));
        assertNull(Zoom.valueOfAPIZoom(null));
        assertNull(Zoom.valueOf(-1));
        assertNull(Zoom.valueOf(codes.length));
        assertEquals(Zoom.ALL, Zoom.defaultZoom());
    }

    @Test
    public void errorMessageIsTheBackendErrorTextOfItsCode() {
        Context context = RuntimeEnvironment.getApplication();

        // The expected text is read from the resources, so the test holds whatever wording the
        // resources carry.
        assertEquals(context.getString(R.string.error_backend_USER_INVALID_CREDENTIALS),
                new ErrorBean("USER_INVALID_CREDENTIALS").getMessage());
    }

    @Test
    public void errorMessageOfAnUnknownCodeFallsBackToTheServerErrorText() {
        Context context = RuntimeEnvironment.getApplication();

        // An unknown code must fall back to the INTERNAL_SERVER_ERROR text rather than fail or
        // give null.
        assertEquals(context.getString(R.string.error_backend_INTERNAL_SERVER_ERROR), new ErrorBean("NO_SUCH_CODE").getMessage());
    }
}
