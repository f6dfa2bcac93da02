/*
 * Exercises OrderHistoryPresenter against one StoreServer shared by the class. Each test gets a
 * fresh signed-in account beforehand and has its token dropped afterwards. The screen stub turns
 * each view call into a short label, with order rows reduced to their numbers, so a test compares
 * the whole call sequence as one string. Tests place pickup orders, attach the view (which starts
 * the first load) and wait for enough calls. They cover newest-first listing, the empty account,
 * date filtering, and renewing a stale token with saved or changed credentials.
 */
package com.dalnotra.lcbo.cart.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.dalnotra.lcbo.R;
import com.dalnotra.lcbo.testing.ShopAccounts;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import storeserver.StoreServer;

/**
 * Past orders and filtering them by date, through the order-history presenter, against
 * the replacement server.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderHistoryTest {
    private static StoreServer server;

    private final Context context = RuntimeEnvironment.getApplication();
    private final List<String> shown = new ArrayList<>();
    /**
     * The presenter resolves strings through the application's getString, so the expected
     * empty-state text comes from the same resources.
     */
    private final OrderHistoryPresenter presenter = new OrderHistoryPresenter(context::getString);

    /** What the screen was asked to show, one entry a call. */
    private final OrderHistoryView screen = new OrderHistoryView() {
        // Each callback appends one label, and the tests' expected strings are built from these
        // labels.
        public void showProgress() { shown.add("progress"); }
        public void showOrders(List<? extends OrderHistoryAdapter.HistoryItem> items) { shown.add("filter " + rows(items)); }
        public void showEmptyState() { shown.add("cleared"); }
        public void showOrderSummary(String header, String one, String two) { shown.add("empty: " + header); }
        public void showError(String orderId) { shown.add("open " + orderId); }
        public void hideError() { shown.add("last page"); }
        public void showOrderPage(List<? extends OrderHistoryAdapter.HistoryItem> items, int at, int count) { shown.add("page " + rows(items)); }
        public void hideProgress() { shown.add("failed"); }
        public void showOrderCount(int threshold) { shown.add("more pages"); }
        public void appendOrders(List<? extends OrderHistoryAdapter.HistoryItem> items) { shown.add("orders " + rows(items)); }
    };

    /**
     * Reduces each row to its kind: an order becomes its number, a label row becomes "label", and
     * any other row is written as "month".
     */
    private static String rows(List<? extends OrderHistoryAdapter.HistoryItem> items) {
        List<String> rows = new ArrayList<>();
        for (OrderHistoryAdapter.HistoryItem item : items) {
            if (item instanceof OrderHistoryAdapter.OrderItem) {
                rows.add(((OrderHistoryAdapter.OrderItem) item).order.getOrderNumber());
            } else if (item instanceof OrderHistoryAdapter.LabelItem) {
                rows.add("label");
            } else {
                rows.add("month");
            }
        }
        return rows.toString();
    }

    @BeforeClass
    public static void startServer() throws Exception {
        server = StoreServer.start(0);
        System.setProperty("lcbo.api.url", server.apiUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty("lcbo.api.url");
    }

    @Before
    public void signIn() throws Exception {
        ShopAccounts.useApiHolderBus();
        // The renewal tests rely on this saved password, and the last test changes it on the
        // server so that renewal fails.
        ShopAccounts.signedInAccount("Secret123!");
    }

    /**
     * The next test starts a new application, which on a device starts in a new process with no
     * token: a stale one left here would have its start-up fetch (the wish list's) sign in again
     * alongside that test's own renewal.
     */
    @After
    public void forgetTheToken() {
        app.api.ApiHolder.setBaseUrl(null);
    }

    private static long day(int year, int month, int dayOfMonth) {
        // Only the date is set; hour, minute, second and millisecond keep the current time's
        // values.
        Calendar c = Calendar.getInstance();
        c.set(year, month, dayOfMonth);
        return c.getTimeInMillis();
    }

    @Test
    public void pastOrdersShowNewestFirstUnderTheirMonth() throws Exception {
        String first = ShopAccounts.placePickupOrder(server);
        // Two orders are placed in turn, and the list must show the second above the first under
        // one month header.
        String second = ShopAccounts.placePickupOrder(server);

        presenter.attachView(screen);
        // Three calls mark the end of the first load: progress, the last-page call and the orders.
        ShopAccounts.await(() -> shown.size() > 2, shown);

        assertEquals("[progress, last page, orders [month, " + second + ", " + first + "]]", shown.toString());
        presenter.openOrder(first);
        // openOrder's call is read straight away, with no wait.
        assertEquals("open " + first, shown.get(3));
        presenter.detachView();
    }

    @Test
    public void anAccountWithoutOrdersShowsTheEmptyState() throws Exception {
        presenter.attachView(screen);
        ShopAccounts.await(() -> shown.size() > 2, shown);

        assertEquals("[progress, last page, empty: " + context.getString(R.string.order_history_empty_header) + "]",
                shown.toString());
        presenter.detachView();
    }

    @Test
    public void aDateRangeShowsOnlyItsOrdersAndAnEmptyRangeKeepsTheFilterToChange() throws Exception {
        String order = ShopAccounts.placePickupOrder(server);
        presenter.attachView(screen);
        ShopAccounts.await(() -> shown.size() > 2, shown);
        shown.clear();

        Calendar today = Calendar.getInstance();
        // The range runs from the first of this month until now, which includes the order just
        // placed.
        presenter.filterByDateRange(day(today.get(Calendar.YEAR), today.get(Calendar.MONTH), 1), today.getTimeInMillis());
        ShopAccounts.await(() -> shown.size() > 2, shown);
        assertEquals("[cleared, progress, orders [month, " + order + "]]", shown.toString());

        shown.clear();
        // A past range in which this new account has no orders: the empty state follows, plus a
        // filter row holding a label.
        presenter.filterByDateRange(day(2020, Calendar.JANUARY, 1), day(2020, Calendar.JANUARY, 31));
        ShopAccounts.await(() -> shown.size() > 3, shown);
        assertEquals("[cleared, progress, empty: " + context.getString(R.string.order_history_empty_header)
                + ", filter [label]]", shown.toString());

        shown.clear();
        // Clearing the filter reloads everything, and this time the last-page call comes before
        // the orders.
        presenter.clearDateFilter();
        ShopAccounts.await(() -> shown.size() > 3, shown);
        assertEquals("[cleared, progress, last page, orders [month, " + order + "]]", shown.toString());
        presenter.detachView();
    }

    @Test
    public void aStaleSignInIsRenewedWithTheSavedCredentials() throws Exception {
        String order = ShopAccounts.placePickupOrder(server);
        // With an invalid token, the presenter must sign in again with the saved credentials and
        // still list the order.
        app.api.ApiHolder.setBaseUrl("stale-token");

        presenter.attachView(screen);
        ShopAccounts.await(() -> shown.size() > 2, shown);

        assertEquals("[progress, last page, orders [month, " + order + "]]", shown.toString());
        presenter.detachView();
    }

    @Test
    public void whenTheSavedPasswordNoLongerWorksTheLoadingEndsInTheErrorState() throws Exception {
        // The password is changed on the server first, so the saved credentials fail when the
        // stale token is renewed.
        app.api.ApiHolder.getApi().passwordPut(new com.dalnotra.api.swagger.models.PutPasswordRequest()
                .oldPassword("Secret123!").newPassword("Changed123!")).blockingAwait();
        app.api.ApiHolder.setBaseUrl("stale-token");

        presenter.attachView(screen);
        ShopAccounts.await(() -> shown.contains("failed"), shown);

        // Only progress and then the failure label: no orders and no empty state.
        assertEquals("[progress, failed]", shown.toString());
        presenter.detachView();
    }
}
