package com.dalnotra.lcbo.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dalnotra.api.swagger.models.AddOrUpdateCartRequestItem;
import com.dalnotra.api.swagger.models.CartResponseProduct;
import com.dalnotra.api.swagger.models.PostCartRequest;
import com.dalnotra.lcbo.R;
import com.dalnotra.lcbo.cart.GiftActivity;
import com.dalnotra.lcbo.cart.history.OrderHistoryActivity;
import com.dalnotra.lcbo.cart.summary.OrderSummaryActivity;
import com.dalnotra.lcbo.common.views.TitledEditTextView;
import com.dalnotra.lcbo.fancymain.MainActivity;
import com.dalnotra.lcbo.testing.AppHost;
import com.dalnotra.lcbo.testing.ShopAccounts;

import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.api.ApiHolder;

/** The cart, checkout and orders (J32-J40) from the app as it starts, against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class CartTest {

    private static final Duration WAIT = Duration.ofSeconds(20);

    private static final String PASSWORD = "Secret123!";

    private AppHost host;

    @Before
    public void setUp() throws Exception {
        ShopAccounts.useApiHolderBus();
        host = AppHost.start();
        ApiHolder.setBaseUrl(null);
    }

    @After
    public void tearDown() {
        if (host != null) host.stop();
    }

    private List<String> shown() {
        return AppHost.shownTexts(host.current().getWindow().getDecorView());
    }

    private void runUntilShows(String text) {
        host.runUntil(a -> AppHost.shownTexts(a.getWindow().getDecorView()).contains(text), WAIT);
    }

    /**
     * Launches the app with the stored session of a new account, as its sign-in leaves it, accepts
     * the terms and leaves the promotion pages.
     */
    private MainActivity startSignedIn() {
        ShopAccounts.signedInAccount(PASSWORD);
        host.launch();
        runUntilShows("Accept");
        host.tap("Accept");
        runUntilShows("Skip");
        host.tap("Skip");
        return host.runUntilShown(MainActivity.class, WAIT);
    }

    /** The signed-in account's cart as the server holds it. */
    private static CartResponseProduct cartLine() {
        return ApiHolder.getApi().cartGet().blockingFirst().getCartProductList().get(0);
    }

    /** J32: the cart tab shows the server's cart; the stepper changes a line's quantity there. */
    @Test
    public void cartTabShowsTheCartAndItsStepperChangesTheQuantity() throws Exception {
        startSignedIn();
        ApiHolder.getApi().cartPost(new PostCartRequest().storeId("217")
                .item(new AddOrUpdateCartRequestItem().sku("10001").quantity(2))).blockingFirst();
        host.tap("Cart");
        host.runUntilShown(CheckoutActivity.class, WAIT);
        runUntilShows("Red Ridge Cabernet");
        assertTrue(host.screenText(), shown().contains("Your cart (2 items)"));

        host.tap(R.id.plus_button);
        ShopAccounts.await(() -> Integer.valueOf(3).equals(cartLine().getCartItemQty()), host.screenText());
    }

    /** A guest who has put nothing in a cart sees the Cart tab's empty cart, not an error. */
    @Test
    public void aGuestWithNoCartSeesAnEmptyCart() {
        host.launch();
        runUntilShows("Accept");
        host.tap("Accept");
        runUntilShows("Skip");
        host.tap("Skip");
        host.runUntilShown(MainActivity.class, WAIT);
        host.tap("Cart");
        host.runUntilShown(CheckoutActivity.class, WAIT);
        runUntilShows("Your cart (0 items)");
        host.run(Duration.ofSeconds(1));
        assertTrue(AppHost.dialogTexts().toString(), AppHost.dialogTexts().isEmpty());
    }

    /** J38, J40: the drawer's order history lists a placed order; tapping it opens its details. */
    @Test
    public void orderHistoryListsAPlacedOrderAndOpensItsDetails() throws Exception {
        startSignedIn();
        String order = ShopAccounts.placePickupOrder(host.server());
        host.tap(R.id.navbar_order_history);
        host.runUntilShown(OrderHistoryActivity.class, WAIT);
        runUntilShows(order);
        assertTrue(host.screenText(), shown().contains("$19.05"));

        host.tap(order);
        host.runUntilShown(OrderSummaryActivity.class, WAIT);
        runUntilShows("Order placed");
        assertTrue(host.screenText(), shown().contains(order));
    }

    /**
     * J33, J34: checkout's pickup step shows the account's name as the contact; its gift message
     * screen saves the message on the cart.
     */
    @Test
    public void checkoutShowsThePickupStepAndSavesAGiftMessage() throws Exception {
        startSignedIn();
        ApiHolder.getApi().cartPost(new PostCartRequest().storeId("217")
                .item(new AddOrUpdateCartRequestItem().sku("10001").quantity(2))).blockingFirst();
        host.tap("Cart");
        host.runUntilShown(CheckoutActivity.class, WAIT);
        runUntilShows("Red Ridge Cabernet");
        host.tap("I confirm that I am of legal drinking age and that I am not buying for a minor or an intoxicated person.");
        host.tap("Checkout");
        runUntilShows("Same day pickup");
        assertTrue(host.screenText(), shown().containsAll(List.of("Ada", "Lovelace")));

        host.tap(R.id.gift_msg_layout);
        host.runUntilShown(GiftActivity.class, WAIT);
        ((TitledEditTextView) host.current().findViewById(R.id.gift_message_text)).getEditText().setText("Happy birthday");
        host.tap("Save");
        host.runUntilShown(CheckoutActivity.class, WAIT);
        assertEquals("Happy birthday", ApiHolder.getApi().cartGet().blockingFirst().getGiftMessage().getMessage());
    }
}
