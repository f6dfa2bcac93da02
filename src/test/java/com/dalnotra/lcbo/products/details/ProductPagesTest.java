/*
 * Runs end-to-end tests of the product details page, reached from the started app through a Shop
 * search. The helpers chain together: openProduct searches and opens a result, runUntilInCart
 * waits for the page's cart count, openCart leaves the page for the Cart tab, and signIn registers
 * a new account through the API and then signs in through the UI. reviewsOf and writeReviews call
 * the reviews service directly and block on an AtomicReference until the callback fills it. The
 * location tracker is a shared singleton, so tearDown clears any location a test set before
 * stopping the host.
 */
package com.dalnotra.lcbo.products.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.CheckBox;
import android.widget.RatingBar;

import com.dalnotra.lcbo.LCBOApplication;
import com.dalnotra.lcbo.R;
import com.dalnotra.lcbo.account.login.AccountLoginRegisterActivity;
import com.dalnotra.lcbo.checkout.CheckoutActivity;
import com.dalnotra.lcbo.common.views.BoxedTextInputView;
import com.dalnotra.lcbo.fancymain.MainActivity;
import com.dalnotra.lcbo.ratings.allreviews.AllReviewsActivity;
import com.dalnotra.lcbo.ratings.write.WriteReviewActivity;
import com.dalnotra.lcbo.stores.quantities.StoreQuantitiesActivity;
import com.dalnotra.lcbo.testing.AppHost;
import com.dalnotra.lcbo.testing.ShopAccounts;
import com.dalnotra.api.swagger.models.RegisterRequest;
import com.google.android.material.textfield.TextInputLayout;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import java.time.Duration;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.api.ApiHolder;
import app.checkout.LocationTracker;
import app.api.Result;
import app.review.ReviewSubmissionData;
import app.reviews2.ProductDisplayPageReviewData;
import app.reviews2.ReviewSort;
import kotlin.Unit;

/**
 * The product pages reached from the started app: a product opened from the search
 * results, put in the cart or the favourites, the stock at other stores, its reviews, all of them
 * and writing one, against the replacement server and the reviews service. A tall screen lays out
 * the whole page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class ProductPagesTest {

    private static final Duration WAIT = Duration.ofSeconds(20);

    private AppHost host;

    @Before
    public void setUp() throws Exception {
        ShopAccounts.useApiHolderBus();
        // The host starts from AppHost.seed(). The guest test expects that seed's promotional
        // banner on the product page.
        host = AppHost.start(AppHost.seed());
        ApiHolder.setBaseUrl(null);
        host.launchToMain();
    }

    @After
    public void tearDown() {
        // Clears the location that placeDeviceAt may have set, so it does not carry over into the
        // next test.
        LocationTracker.LocationTrackerHelper.getInstance().setLocation(null);
        if (host != null) host.stop();
    }

    private void runUntilShows(String text) {
        host.runUntil(a -> AppHost.shownTexts(a.getWindow().getDecorView()).contains(text), WAIT);
    }

    /** Searches the Shop tab for the keyword and opens the named result, waiting for the given text on its page. */
    private ProductDetailsActivity openProduct(String keyword, String name, String shown) {
        // Taps the Shop tab and the search icon without waiting in between, then submits the
        // keyword with the keyboard's search action. It waits for the named result, opens it, and
        // returns once the details activity shows the given text.
        host.tap("Shop");
        host.tap(R.id.search_mag_icon);
        EditText field = host.current().findViewById(R.id.toolbar_search_field);
        field.setText(keyword);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        runUntilShows(name);
        host.tap(name);
        ProductDetailsActivity page = host.runUntilShown(ProductDetailsActivity.class, WAIT);
        runUntilShows(shown);
        return page;
    }

    /** Waits for the product page to show the given quantity in the cart. */
    private void runUntilInCart(String quantity) {
        host.runUntil(a -> {
            TextView inCart = a.findViewById(R.id.in_your_cart_number);
            // The null check covers a current activity without the counter view. isShown excludes
            // a hidden counter, and contentEquals compares the CharSequence without converting it.
            return inCart != null && inCart.isShown() && quantity.contentEquals(inCart.getText());
        }, WAIT);
    }

    /** Leaves the product page and opens the Cart tab, waiting for its line of the product. */
    private void openCart(String product) {
        // Back from the product page returns to MainActivity, and its Cart tab then opens
        // CheckoutActivity.
        host.current().onBackPressed();
        host.runUntilShown(MainActivity.class, WAIT);
        host.tap("Cart");
        host.runUntilShown(CheckoutActivity.class, WAIT);
        runUntilShows(product);
    }

    /** From the drawer, signs in as a new account on the sign-in page. */
    private void signIn() {
        // A random address gives every run a new account, so registration cannot clash with an
        // account made earlier on the same server.
        String email = "ada-" + UUID.randomUUID() + "@example.com";
        // The account is registered through the API, with blockingFirst waiting for the reply,
        // before the UI sign-in uses it.
        ApiHolder.getApi().registerPost(new RegisterRequest().firstName("Ada").lastName("Lovelace")
                .logonId(email).logonPassword("Secret12").isLegalAge(true)).blockingFirst();
        ((DrawerLayout) host.current().findViewById(R.id.main_layout)).openDrawer(GravityCompat.START, false);
        host.tap("Sign in or register");
        host.runUntilShown(AccountLoginRegisterActivity.class, WAIT);
        ((BoxedTextInputView) host.current().findViewById(R.id.account_login_email_input)).setText(email);
        ((BoxedTextInputView) host.current().findViewById(R.id.account_login_password_input)).setText("Secret12");
        host.tap(R.id.account_login_sign_in_button);
        host.runUntilShown(MainActivity.class, WAIT);
    }

    private static ProductDisplayPageReviewData reviewsOf(String productId) throws InterruptedException {
        // The callback may run on another thread, so the result is passed back through an
        // AtomicReference and polled with ShopAccounts.await.
        AtomicReference<Result<ProductDisplayPageReviewData>> answer = new AtomicReference<>();
        LCBOApplication.reviewService().submitReview(productId, ReviewSort.MOST_RECENT, r -> {
            answer.set(r);
            return Unit.INSTANCE;
        });
        ShopAccounts.await(() -> answer.get() != null, "reviews of " + productId);
        // Only a Result.Success is expected here. Any other result fails the cast with a
        // ClassCastException.
        return ((Result.Success<ProductDisplayPageReviewData>) answer.get()).getValue();
    }

    @Test
    public void aGuestAddsAResultInTheChosenQuantityAndTheCartTabShowsIt() {
        // Waiting for the delivery stock line makes sure the page's stock has loaded before the
        // screen text is read.
        openProduct("rye", "Northern Rye Whisky", "14 available for home delivery");
        String shown = host.screenText();
        assertTrue(shown, shown.contains("$32.95") && shown.contains("LCBO# 30001"));
        assertTrue(shown, shown.contains("5 in stock at your store"));
        // The seed's promotional banner.
        assertTrue(shown, shown.contains("Fresh picks for the patio."));
        // One tap of plus moves the quantity from 1 to 2, which is the count runUntilInCart waits
        // for.
        host.tap(R.id.plus_button);
        host.tap("Add to cart");
        runUntilInCart("2");
        openCart("Northern Rye Whisky");
        shown = host.screenText();
        // Worked total: 2 × $32.95 = $65.90.
        assertTrue(shown, shown.contains("Your cart (2 items)") && shown.contains("Total: $65.90"));
    }

    @Test
    public void aSignedInUsersProductGoesToTheirCart() {
        signIn();
        openProduct("cider", "Orchard Dry Cider", "7 available for home delivery");
        host.tap("Add to cart");
        // The cider is sold in twos: the stepper starts at one pair.
        runUntilInCart("2");
        openCart("Orchard Dry Cider");
        String shown = host.screenText();
        assertTrue(shown, shown.contains("Your cart (2 items)") && shown.contains("Total: $22.50"));
        // Checks the server's cart as well as the screen: its first line is item 20002, the same
        // number the review test uses for this cider.
        assertEquals("20002", ApiHolder.getApi().cartGet().blockingFirst().getCartProductList().get(0).getProduct().getItemNumber());
    }

    /** Back from checkout's pickup step returns to the cart with its line, and back again to the main screen's tabs. */
    @Test
    public void backLeavesCheckoutForTheCartAndTheCartForTheMainScreen() {
        signIn();
        openProduct("cider", "Orchard Dry Cider", "7 available for home delivery");
        host.tap("Add to cart");
        runUntilInCart("2");
        openCart("Orchard Dry Cider");
        // The legal-age confirmation is tapped by its full label before Checkout.
        host.tap("I confirm that I am of legal drinking age and that I am not buying for a minor or an intoxicated person.");
        host.tap("Checkout");
        runUntilShows("Same day pickup");

        host.current().onBackPressed();
        // Runs a fixed second rather than waiting for text, because the check that follows is
        // partly about "Same day pickup" being gone.
        host.run(Duration.ofSeconds(1));
        String shown = host.screenText();
        assertTrue(shown, shown.contains("Orchard Dry Cider") && !shown.contains("Same day pickup"));

        host.current().onBackPressed();
        host.runUntilShown(MainActivity.class, WAIT);
        // "Stores" is a main-screen tab label, so it marks the tabs as shown again.
        runUntilShows("Stores");
    }

    @Test
    public void theHeartPutsTheProductInTheFavouritesList() {
        signIn();
        openProduct("rioja", "Rioja Reserva", "LCBO# 10003");
        host.tap(R.id.product_details_favourite_toggle);
        // Gives the favourite toggle a second to run its work before the page is left.
        host.run(Duration.ofSeconds(1));
        host.current().onBackPressed();
        host.runUntilShown(MainActivity.class, WAIT);
        host.tap("Favourites");
        runUntilShows("1 items");
        assertTrue(host.screenText(), host.screenText().contains("Rioja Reserva"));
    }

    @Test
    public void checkOtherStoresShowsTheProductsStockAtNearbyStores() {
        // The device is at Yonge & Eglinton.
        AppHost.placeDeviceAt(43.707, -79.3985);
        // The device's location is placed before the page opens, so the store list is built around
        // it.
        openProduct("rye", "Northern Rye Whisky", "Check other stores");
        host.tap("Check other stores");
        host.runUntilShown(StoreQuantitiesActivity.class, WAIT);
        runUntilShows("Northern Rye Whisky");
        // Each nearby store with its stock of the product, from the server's inventory.
        // (The user's own store heads the list without it.)
        runUntilShows("4 available");
        String shown = host.screenText();
        // Checks the order of the list: the user's own store, Rideau Centre, comes before the
        // first stock line.
        assertTrue(shown, shown.indexOf("Rideau Centre") < shown.indexOf("4 available"));
        assertTrue(shown, shown.contains("Queen & Spadina") && shown.contains("Yonge & Eglinton"));
        // Either of the other two stores' counts may appear, depending on which of them the list
        // shows.
        assertTrue(shown, shown.contains("6 available") || shown.contains("2 available"));
    }

    @Test
    public void aWrittenReviewIsPublishedForTheProduct() throws Exception {
        openProduct("cider", "Orchard Dry Cider", "Write a review");
        host.tap("Write a review");
        WriteReviewActivity form = host.runUntilShown(WriteReviewActivity.class, WAIT);
        // A random nickname lets the test find its own review among any that other runs published
        // for the same product.
        String nickname = "taster" + UUID.randomUUID().toString().substring(0, 6);
        ((RatingBar) form.findViewById(R.id.write_review_rating_bar)).setRating(4f);
        type(form, R.id.write_review_title, "Smooth and spicy");
        type(form, R.id.write_review_body, "Dark fruit, vanilla and a long finish.");
        type(form, R.id.write_review_nickname, nickname);
        type(form, R.id.write_review_email, nickname + "@example.com");
        ((CheckBox) form.findViewById(R.id.write_review_agreement_checkbox)).setChecked(true);
        // Waits a second after filling the form, then three seconds after submitting, before
        // asking the service for the product's reviews.
        host.run(Duration.ofSeconds(1));
        host.tap("Submit review");
        host.run(Duration.ofSeconds(3));

        // 20002 is the cider's item number, as the cart test confirms.
        ProductDisplayPageReviewData reviews = reviewsOf("20002");
        assertTrue(reviews.getReviewItemViewDataList().stream().anyMatch(
                r -> r.getNickname().equals(nickname) && r.getTitle().equals("Smooth and spicy") && r.getRating() == 4));
    }

    private void type(Activity form, int inputId, String text) {
        ((TextInputLayout) form.findViewById(inputId)).getEditText().setText(text);
    }

    private String seeAll() {
        // Picks the first shown text that starts with "See all", since its review count varies. It
        // falls back to plain "See all" when none is shown.
        return AppHost.shownTexts(host.current().getWindow().getDecorView()).stream()
                .filter(t -> t.startsWith("See all")).findFirst().orElse("See all");
    }

    @Test
    public void seeAllOpensAllTheProductsReviews() throws Exception {
        // Four reviews, written in order, give the product more reviews than the page lists, so a
        // "See all" link appears.
        writeReviews("20001", 2, 3, 4, 5);
        openProduct("lager", "Harbour Lager", "Write a review");
        host.tap("Reviews");
        host.run(Duration.ofSeconds(2));
        host.tap(seeAll());
        host.runUntilShown(AllReviewsActivity.class, WAIT);
        // "Review 1" is the first review writeReviews sends, so it should appear on the
        // all-reviews page.
        runUntilShows("Review 1");
    }

    @Test
    public void theReviewSummarySortsAndTakesFeedback() throws Exception {
        // Ratings 5, 2 and 4 average (5 + 2 + 4) / 3 ≈ 3.67, which the summary shows as "3.7".
        writeReviews("30002", 5, 2, 4);
        openProduct("rum", "Island Spiced Rum", "3 reviews");
        host.tap("3 reviews");
        runUntilShows("3.7");
        String shown = host.screenText();
        // By most recent, the reviews sent last come first: Review 3, then Review 2, then Review
        // 1.
        assertTrue(shown, shown.indexOf("Review 3") < shown.indexOf("Review 2") && shown.indexOf("Review 2") < shown.indexOf("Review 1"));

        host.tap("Most recent");
        host.tapInDialog("Lowest rated");
        host.tapInDialog("OK");
        runUntilShows("Lowest rated");
        shown = host.screenText();
        // By lowest rating: Review 2 (2 stars), then Review 3 (4 stars), then Review 1 (5 stars).
        assertTrue(shown, shown.indexOf("Review 2") < shown.indexOf("Review 3") && shown.indexOf("Review 3") < shown.indexOf("Review 1"));

        // The helpful vote raises the count from 0 to 1. Report asks for confirmation in a dialog
        // before the label changes to "Reported".
        host.tap("Yes (0)");
        runUntilShows("Yes (1)");
        host.tap("Report");
        host.tapInDialog("Report");
        runUntilShows("Reported");
    }

    /** Reviews of the product sent to the reviews service, "Review 1" first, with the given ratings. */
    private static void writeReviews(String productId, int... ratings) throws InterruptedException {
        // n starts at 1 so that titles run "Review 1" upward, and the rating is ratings[n - 1].
        for (int n = 1; n <= ratings.length; n++) {
            String user = "rater" + n + UUID.randomUUID().toString().substring(0, 6);
            AtomicReference<Result<String>> sent = new AtomicReference<>();
            // On this service, searchProducts takes the submission data and reports a
            // Result<String> to the callback.
            LCBOApplication.reviewService().searchProducts(new ReviewSubmissionData(productId, ratings[n - 1], "Review " + n,
                    "Crisp and clean, review number " + n + ".", user + "@example.com", user, true, null), r -> {
                sent.set(r);
                return Unit.INSTANCE;
            });
            // Each review is confirmed before the next is sent, which fixes the order that the
            // most-recent sort is checked against.
            ShopAccounts.await(() -> sent.get() != null, "review " + n);
        }
    }
}
