package com.dalnotra.lcbo.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.dalnotra.api.swagger.models.AddOrUpdateCartRequestItem;
import com.dalnotra.api.swagger.models.AddressType;
import com.dalnotra.api.swagger.models.CartResponseProduct;
import com.dalnotra.api.swagger.models.PostCartRequest;
import com.dalnotra.lcbo.R;
import com.dalnotra.lcbo.cart.GiftActivity;
import com.dalnotra.lcbo.cart.SelectRedeemPointsActivity;
import com.dalnotra.lcbo.cart.history.OrderHistoryActivity;
import com.dalnotra.lcbo.cart.history.daterange.DateRangeSelectionActivity;
import com.dalnotra.lcbo.cart.summary.OrderSummaryActivity;
import com.dalnotra.lcbo.common.views.TitledEditTextView;
import com.dalnotra.lcbo.fancymain.MainActivity;
import com.dalnotra.lcbo.testing.AppHost;
import com.dalnotra.lcbo.testing.ShopAccounts;

import java.time.Duration;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.api.ApiHolder;

/** The cart, checkout and orders from the app as it starts, against the replacement server. */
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
        return host.launchToMain();
    }

    /** Signed in with two bottles of 10001 in the cart (store 217), opens the Cart tab. */
    private void openTheCartWithTwoBottles() {
        startSignedIn();
        ApiHolder.getApi().cartPost(new PostCartRequest().storeId("217")
                .item(new AddOrUpdateCartRequestItem().sku("10001").quantity(2))).blockingFirst();
        host.tap("Cart");
        host.runUntilShown(CheckoutActivity.class, WAIT);
    }

    /** The signed-in account's cart as the server holds it. */
    private static CartResponseProduct cartLine() {
        return ApiHolder.getApi().cartGet().blockingFirst().getCartProductList().get(0);
    }

    /** The cart tab shows the server's cart; the stepper changes a line's quantity there and its remove control removes it. */
    @Test
    public void cartTabShowsTheCartAndItsStepperChangesTheQuantity() throws Exception {
        openTheCartWithTwoBottles();
        runUntilShows("Red Ridge Cabernet");
        assertTrue(host.screenText(), shown().contains("Your cart (2 items)"));

        host.tap(R.id.plus_button);
        ShopAccounts.await(() -> Integer.valueOf(3).equals(cartLine().getCartItemQty()), host.screenText());

        // The line's remove control (an image), confirmed in its dialog, empties the cart.
        host.tap(R.id.remove_button);
        host.runUntil(a -> AppHost.dialogTexts().contains("Remove"), WAIT);
        host.tapInDialog("Remove");
        runUntilShows("Your cart (0 items)");
    }

    /** Signed in, a cart line's "Move to favourites" puts its product in the Favourites list. */
    @Test
    public void moveToFavouritesPutsTheLinesProductInTheFavourites() {
        openTheCartWithTwoBottles();
        runUntilShows("Red Ridge Cabernet");
        host.tap("Move to favourites");
        host.run(Duration.ofSeconds(1));
        host.current().onBackPressed();
        host.runUntilShown(MainActivity.class, WAIT);
        host.tap("Favourites");
        runUntilShows("1 items");
        assertTrue(host.screenText(), shown().contains("Red Ridge Cabernet"));
    }

    /** A guest who has put nothing in a cart sees the Cart tab's empty cart, not an error. */
    @Test
    public void aGuestWithNoCartSeesAnEmptyCart() {
        host.launchToMain();
        host.tap("Cart");
        host.runUntilShown(CheckoutActivity.class, WAIT);
        runUntilShows("Your cart (0 items)");
        host.run(Duration.ofSeconds(1));
        assertTrue(AppHost.dialogTexts().toString(), AppHost.dialogTexts().isEmpty());
    }

    /** The drawer's order history lists a placed order; tapping it opens its details. */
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
     * Checkout's pickup step shows the account's name as the contact; its gift message
     * screen saves the message on the cart.
     */
    @Test
    public void checkoutShowsThePickupStepAndSavesAGiftMessage() throws Exception {
        openTheCartWithTwoBottles();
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

        // The main screen loads the cart again when it comes back; the message stays.
        host.current().onBackPressed();
        runUntilShows("Your cart (2 items)");
        host.current().onBackPressed();
        host.runUntilShown(MainActivity.class, WAIT);
        host.run(Duration.ofSeconds(1));
        assertEquals("Happy birthday", ApiHolder.getApi().cartGet().blockingFirst().getGiftMessage().getMessage());
    }

    /**
     * Signed in with two bottles in the cart (and the given loyalty number, if any), goes to
     * checkout for home delivery and saves a new address on the checkout's address form; the
     * delivery step then shows its shipping methods.
     */
    private void checkOutToANewAddress(String loyaltyNumber) {
        openTheCartWithTwoBottles();
        runUntilShows("Change all to home delivery");
        host.tap("Change all to home delivery");
        runUntilShows("Change all to store pickup");
        if (loyaltyNumber != null) {
            View loyalty = host.current().findViewById(R.id.loyalty_input_view);
            loyalty.findViewById(R.id.chevron_image_view).performClick();
            EditText number = loyalty.findViewById(R.id.edit_text);
            number.requestFocus();
            for (char digit : loyaltyNumber.toCharArray()) number.getText().append(digit);
            loyalty.findViewById(R.id.save_button).performClick();
        }
        host.tap("I confirm that I am of legal drinking age and that I am not buying for a minor or an intoxicated person.");
        host.tap("Checkout");
        runUntilShows("Add new address");
        host.tap("Add new address");
        host.runUntil(a -> a.findViewById(R.id.address_view) != null, WAIT);
        View form = host.current().findViewById(R.id.address_view);
        enter(form, R.id.first_name_text_field, "Ada");
        enter(form, R.id.last_name_text_field, "Lovelace");
        enter(form, R.id.street_address_field, "100 Queen St");
        enter(form, R.id.city_field, "Ottawa");
        enter(form, R.id.postal_code_field, "K1P1J9");
        enter(form, R.id.phone_number_text_field, "6135550100");
        ((View) form.getParent()).findViewById(R.id.add_new_address_button).performClick();
        runUntilShows("Standard - $12.00 + tax");
    }

    /** Types into a titled field of the form, the field losing focus after, as a finger moving on does. */
    private void enter(View form, int field, String text) {
        EditText input = form.findViewById(field).findViewById(R.id.text_field);
        input.requestFocus();
        input.setText(text);
        input.clearFocus();
        host.run(Duration.ofMillis(100));
    }

    /** Checks out to a new address, then goes on to the payment step. */
    private void toPayment(String loyaltyNumber) {
        checkOutToANewAddress(loyaltyNumber);
        host.tap("Continue");
        host.runUntil(a -> a.findViewById(R.id.payment_info_layout) != null, WAIT);
    }

    /**
     * On the payment step the loyalty member signs in to the loyalty program (through the
     * browser, on the sign-in service's page) and redeems $5 of points; the total drops by $5.
     */
    @Test
    public void redeemingLoyaltyPointsLowersTheTotal() throws Exception {
        toPayment("123456782");
        runUntilShows("Loyalty number: 123 456 782");
        runUntilShows("$51.66");
        host.server().loyaltySignIn().signInAs("123456782");
        host.tap(R.id.layout_auth_cta);
        // The app trades the sign-in for tokens and loads the member's balance.
        host.run(Duration.ofSeconds(2));
        host.tap(R.id.imageNext);
        host.runUntilShown(SelectRedeemPointsActivity.class, WAIT);
        runUntilShows("You can redeem up to $20 (2,000 points)");
        // The first amount picked from the list.
        ((Spinner) host.current().findViewById(R.id.customSpinnerRedeemPoints)).setSelection(1);
        host.tap("Apply");
        host.runUntilShown(CheckoutActivity.class, WAIT);
        runUntilShows("$46.66");
        assertTrue(host.screenText(), shown().contains("Redeeming points for $5 (500 points)"));
    }

    /**
     * A loyalty sign-in that has run out by the next checkout is asked for again there; signed in
     * again, the member can redeem points.
     */
    @Test
    public void anExpiredLoyaltySignInIsAskedForAgainAtTheNextCheckout() throws Exception {
        host.server().loyaltySignIn().tokenLifetime(2);
        toPayment("123456782");
        host.server().loyaltySignIn().signInAs("123456782");
        host.tap(R.id.layout_auth_cta);
        host.run(Duration.ofSeconds(2));
        Thread.sleep(2500);
        host.server().loyaltySignIn().tokenLifetime(3600);
        host.current().onBackPressed();
        runUntilShows("Your cart (2 items)");
        host.tap("Checkout");
        runUntilShows("Continue");
        host.tap("Continue");
        host.runUntil(a -> a.findViewById(R.id.payment_info_layout) != null, WAIT);
        runUntilShows("Loyalty number: 123 456 782");
        host.tap(R.id.layout_auth_cta);
        host.run(Duration.ofSeconds(2));
        host.tap(R.id.imageNext);
        host.runUntilShown(SelectRedeemPointsActivity.class, WAIT);
        runUntilShows("You can redeem up to $20 (2,000 points)");
    }

    /** A new address on the checkout's form is kept and brings the delivery methods for its postal code. */
    @Test
    public void aNewAddressInCheckoutBringsItsShippingMethods() throws Exception {
        checkOutToANewAddress(null);
        assertTrue(host.screenText(), shown().contains("Express - $25.00 + tax"));
        assertEquals("100 Queen St", ApiHolder.getApi().accountAddressGet(AddressType.SHIPPING).blockingFirst()
                .getAddresses().get(0).getAddress1());
    }

    /**
     * Paying with a card the billing service declines shows the failure; once it accepts the
     * card the order is placed, the main screen confirms it, its details open from there and
     * Order History lists it.
     */
    @Test
    public void aPaidOrderIsConfirmedAndListed() throws Exception {
        toPayment(null);
        View card = host.current().findViewById(R.id.payment_info_layout);
        // A number typed with dashes is refused as a card number.
        enter(card, R.id.card_number_text, "4030-0000-1000-1234");
        assertTrue(host.screenText(), shown().contains("Enter a valid card number"));
        enter(card, R.id.card_number_text, "4030000010001234");
        enter(card, R.id.card_expiry_text, "12/30");
        enter(card, R.id.card_cvv_text, "123");
        enter(card, R.id.cardholder_name_text, "Ada Lovelace");
        host.tap("Place order");
        host.runUntil(a -> AppHost.dialogTexts().contains("Something went wrong"), WAIT);
        host.tapInDialog("OK");

        host.server().bambora().acceptCards(true);
        host.tap("Place order");
        host.runUntilShown(MainActivity.class, WAIT);
        host.runUntil(a -> AppHost.dialogTexts().stream().anyMatch(t -> t.startsWith("Order #")), WAIT);
        String order = AppHost.dialogTexts().stream().filter(t -> t.startsWith("Order #")).findFirst().get().substring(7);
        host.tapInDialog("Order #" + order);
        host.runUntilShown(OrderSummaryActivity.class, WAIT);
        runUntilShows("Order placed");
        host.current().onBackPressed();
        host.runUntilShown(MainActivity.class, WAIT);
        host.tap(R.id.navbar_order_history);
        host.runUntilShown(OrderHistoryActivity.class, WAIT);
        runUntilShows(order);
    }

    /** Order History's date range keeps an order placed in it and leaves it out otherwise. */
    @Test
    public void aDateRangeListsOnlyTheOrdersPlacedInIt() throws Exception {
        startSignedIn();
        String order = ShopAccounts.placePickupOrder(host.server());
        host.tap(R.id.navbar_order_history);
        host.runUntilShown(OrderHistoryActivity.class, WAIT);
        runUntilShows(order);
        LocalDate today = LocalDate.now();

        pickDates(today.minusDays(7), today.plusDays(7));
        runUntilShows(order);
        assertTrue(host.screenText(), shown().contains(today.format(DateTimeFormatter.ofPattern("MMMM yyyy", Locale.CANADA))));

        LocalDate first = today.minusYears(1).withDayOfYear(1);
        LocalDate last = today.minusYears(1).withDayOfYear(20);
        pickDates(first, last);
        runUntilShows("Try other dates to see earlier orders.");
        assertFalse(shown().contains(order));
        // The list's one row is the range that was picked, not a month.
        DateTimeFormatter format = DateTimeFormatter.ofPattern("MMM d, yyyy", Locale.CANADA);
        assertTrue(host.screenText(), shown().contains(first.format(format) + " - " + last.format(format)));
        assertFalse(host.screenText(), host.screenText().contains("1970"));
    }

    /** Picks the range's first and last day on the date range screen and applies it. */
    private void pickDates(LocalDate first, LocalDate last) {
        host.tapMenu("Select Dates");
        host.runUntilShown(DateRangeSelectionActivity.class, WAIT);
        pickDate(R.id.range_selection_start_date, first);
        pickDate(R.id.range_selection_end_date, last);
        host.tap("Done");
        host.runUntilShown(OrderHistoryActivity.class, WAIT);
    }

    private void pickDate(int field, LocalDate day) {
        host.current().findViewById(field).findViewById(R.id.text_input_edit_text).performClick();
        host.run(Duration.ofMillis(200));
        // The day is turned to on the picker's wheels.
        ((DatePickerDialog) AppHost.topDialog()).updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        host.tapInDialog("OK");
    }
}
