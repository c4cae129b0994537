/*
 * Checks what the user, search and filter services keep in shared preferences and read back, and
 * which of it survives the helper's clear. The services are separate objects over the same
 * preferences, so one object can write a value and another can read it. Preferences are wiped
 * before and after each test so identity, filters and visited DARWINs never leak between tests.
 */
package com.zalrotec.investors.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.zalrotec.investors.domain.auth.FilterBean;
import com.zalrotec.investors.domain.chart.Zoom;
import com.zalrotec.investors.domain.investor.AccountTypes;
import com.zalrotec.investors.domain.search.Order;
import com.zalrotec.investors.domain.user.IdentityBean;
import com.zalrotec.investors.helper.SharedPreferencesHelper;
import com.zalrotec.mobile.backend.api.auth.FilterType;

import java.util.Arrays;
import java.util.Currency;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** What the services keep on the device: identity, visited DARWINs, filters, and what logging out clears. */
@RunWith(RobolectricTestRunner.class)
public class ServiceTest {

    private final UserService users = new UserServiceImpl();
    private final SearchService search = new SearchServiceImpl();
    private final FilterService filters = new FilterServiceImpl();
    /**
     * Predefined filter used both as the saved value and as the fallback; assertSame below needs
     * the very default object back when nothing is stored.
     */
    private final FilterBean filter = new FilterBean(7, "Low risk", "Below 5%", "low-risk", FilterType.PREDEFINED);

    @Before
    @After
    public void clearPreferences() {
        SharedPreferencesHelper.getInstance().getEditor().clear().commit();
    }

    @Test
    public void identityWithoutInvestorAccountStoresNothing() {
        users.updateIdentity(new IdentityBean(AccountTypes.REAL, "USD", "real"));

        // An identity of type NONE is ignored entirely: the earlier REAL type, username and USD
        // currency all stay.
        users.updateIdentity(new IdentityBean(AccountTypes.NONE, null, "newbie"));

        assertEquals(AccountTypes.REAL, users.getAccountType());
        assertEquals("real", users.getUsername());
        assertEquals(Currency.getInstance("USD"), users.getAccountCurrency());
    }

    @Test
    public void demoThenRealMarksTheUserChangedToReal() {
        users.updateIdentity(new IdentityBean(AccountTypes.DEMO, "EUR", "demo"));
        // A first DEMO identity is not a change to real.
        assertFalse(users.isChangedToReal());

        users.updateIdentity(new IdentityBean(AccountTypes.REAL, "USD", "demo"));
        // The flag is true only on the update that moves from DEMO to REAL.
        assertTrue(users.isChangedToReal());
        assertEquals(AccountTypes.REAL, users.getAccountType());

        users.updateIdentity(new IdentityBean(AccountTypes.REAL, "USD", "demo"));
        // A second REAL update clears the flag again.
        assertFalse(users.isChangedToReal());
    }

    @Test
    public void investorAccountWithAnUnsupportedCurrencyIsRefusedAndNothingStored() {
        // XYZ is not a supported currency, so the update throws before writing any field.
        assertThrows(IllegalStateException.class,
                () -> users.updateIdentity(new IdentityBean(AccountTypes.DEMO, "XYZ", "demo")));

        // The stored state is still empty: type NONE, empty username and null currency.
        assertEquals(AccountTypes.NONE, users.getAccountType());
        assertEquals("", users.getUsername());
        assertNull(users.getAccountCurrency());
    }

    @Test
    public void visitedDarwinsAreNewestFirstWithoutDuplicatesAndAtMostTen() {
        // Twelve visits, A to L, leave ten, newest first, so A and B fall off the end.
        for (String darwin : "A B C D E F G H I J K L".split(" ")) {
            search.saveVisitedDarwin(darwin);
        }
        assertEquals(Arrays.asList("L K J I H G F E D C".split(" ")), search.getVisitedDarwins());

        // Revisiting E moves it to the front and removes its old place; the list stays at ten, so
        // C is still last.
        search.saveVisitedDarwin("E");
        assertEquals(Arrays.asList("E L K J I H G F D C".split(" ")), search.getVisitedDarwins());
    }

    @Test
    public void filtersDefaultToNoZoomReturnOrderAndTheGivenFilter() {
        assertFalse(filters.getZoom().isPresent());
        assertEquals(Order.DARWIN_RETURN, filters.getOrder());
        // With nothing stored the passed default comes back itself, not a copy.
        assertSame(filter, filters.getFilterOrDefault(filter));
    }

    @Test
    public void savedFilterOrderAndZoomAreReadBack() {
        filters.saveZoom(Zoom.THREE_MONTHS);
        filters.saveFilterAndOrder(filter, Order.SCORE);

        assertEquals(Zoom.THREE_MONTHS, filters.getZoom().get());
        assertEquals(Order.SCORE, filters.getOrder());
        // The saved filter is read back equal to the one saved, and the empty default passed here
        // is ignored.
        assertEquals(filter, filters.getFilterOrDefault(new FilterBean()));
    }

    @Test
    public void clearingForgetsTheSessionButKeepsVisitedDarwins() {
        AuthTokenService tokens = new AuthTokenServiceImpl();
        tokens.save("tok-1");
        users.updateIdentity(new IdentityBean(AccountTypes.DEMO, "EUR", "demo"));
        filters.saveZoom(Zoom.ONE_DAY);
        filters.saveFilterAndOrder(filter, Order.DRAWDOWN);
        search.saveVisitedDarwin("ALPHA");

        // clear returns true, and the checks below show each session value back at its empty
        // state.
        assertTrue(SharedPreferencesHelper.getInstance().clear());

        assertFalse(tokens.exists());
        assertEquals(AccountTypes.NONE, users.getAccountType());
        assertEquals("", users.getUsername());
        assertFalse(filters.getZoom().isPresent());
        assertEquals(Order.DARWIN_RETURN, filters.getOrder());
        // A null default coming back shows no filter is left in preferences.
        assertNull(filters.getFilterOrDefault(null));
        // Visited DARWINs are the one value kept across clear.
        assertEquals(Arrays.asList("ALPHA"), search.getVisitedDarwins());
    }
}
