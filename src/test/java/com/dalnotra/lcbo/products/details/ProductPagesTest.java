package com.dalnotra.lcbo.products.details;

import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.widget.CheckBox;
import android.widget.RatingBar;

import com.dalnotra.lcbo.LCBOApplication;
import com.dalnotra.lcbo.R;
import com.dalnotra.lcbo.fancymain.MainActivity;
import com.dalnotra.lcbo.ratings.allreviews.AllReviewsActivity;
import com.dalnotra.lcbo.ratings.write.WriteReviewActivity;
import com.dalnotra.lcbo.stores.quantities.StoreQuantitiesActivity;
import com.dalnotra.lcbo.testing.AppHost;
import com.dalnotra.lcbo.testing.ShopAccounts;
import com.google.android.material.textfield.TextInputLayout;

import java.time.Duration;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.api.ApiHolder;
import app.checkout.LocationTracker;
import app.api.Result;
import app.review.ReviewSubmissionData;
import app.reviews2.ProductDisplayPageReviewData;
import app.reviews2.ReviewSort;
import kotlin.Unit;

/**
 * The product pages reached from the started app (J17, J18, J21, J22): the product's page, the
 * stock at other stores, all reviews and writing one, against the replacement server and the
 * reviews service. Until the search opens products from the main screen, the product is opened
 * with ProductDetailsActivity's own intent from there. A tall screen lays out the whole page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class ProductPagesTest {

    private static final Duration WAIT = Duration.ofSeconds(20);

    private AppHost host;

    @Before
    public void setUp() throws Exception {
        ShopAccounts.useApiHolderBus();
        host = AppHost.start(AppHost.seed());
        ApiHolder.setBaseUrl(null);
        host.launch();
        runUntilShows("Accept");
        host.tap("Accept");
        runUntilShows("Skip");
        host.tap("Skip");
        host.runUntilShown(MainActivity.class, WAIT);
    }

    @After
    public void tearDown() {
        LocationTracker.LocationTrackerHelper.getInstance().setLocation(null);
        if (host != null) host.stop();
    }

    private void runUntilShows(String text) {
        host.runUntil(a -> AppHost.shownTexts(a.getWindow().getDecorView()).contains(text), WAIT);
    }

    /** Opens a product's page from the main screen and waits for the given text on it. */
    private ProductDetailsActivity openProduct(String itemNumber, String shown) {
        ProductDetailsActivity.Launcher.startWithItemNumber(host.current(), itemNumber);
        ProductDetailsActivity page = host.runUntilShown(ProductDetailsActivity.class, WAIT);
        runUntilShows(shown);
        return page;
    }

    private static ProductDisplayPageReviewData reviewsOf(String productId) throws InterruptedException {
        AtomicReference<Result<ProductDisplayPageReviewData>> answer = new AtomicReference<>();
        LCBOApplication.reviewService().submitReview(productId, ReviewSort.MOST_RECENT, r -> {
            answer.set(r);
            return Unit.INSTANCE;
        });
        ShopAccounts.await(() -> answer.get() != null, "reviews of " + productId);
        return ((Result.Success<ProductDisplayPageReviewData>) answer.get()).getValue();
    }

    @Test
    public void aProductShowsItsPriceAndStock() {
        openProduct("30001", "14 available for home delivery");
        String shown = host.screenText();
        assertTrue(shown, shown.contains("Northern Rye Whisky"));
        assertTrue(shown, shown.contains("$32.95"));
        assertTrue(shown, shown.contains("in stock at your store") || shown.contains("left at your store"));
    }

    @Test
    public void checkOtherStoresShowsTheProductsStockAtNearbyStores() {
        // The device is at Yonge & Eglinton.
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setLocationEnabled(true);
        Location here = new Location("test");
        here.setLatitude(43.707);
        here.setLongitude(-79.3985);
        LocationTracker.LocationTrackerHelper.getInstance().setLocation(here);
        openProduct("30001", "Check other stores");
        host.tap("Check other stores");
        host.runUntilShown(StoreQuantitiesActivity.class, WAIT);
        runUntilShows("Northern Rye Whisky");
        // Each nearby store with its stock of the product, from the server's inventory.
        // (The user's own store heads the list without it.)
        runUntilShows("4 available");
        String shown = host.screenText();
        assertTrue(shown, shown.indexOf("Rideau Centre") < shown.indexOf("4 available"));
        assertTrue(shown, shown.contains("Queen & Spadina") && shown.contains("Yonge & Eglinton"));
        assertTrue(shown, shown.contains("6 available") || shown.contains("2 available"));
    }

    @Test
    public void aWrittenReviewIsPublishedForTheProduct() throws Exception {
        openProduct("20002", "Orchard Dry Cider");
        host.tap("Write a review");
        WriteReviewActivity form = host.runUntilShown(WriteReviewActivity.class, WAIT);
        String nickname = "taster" + UUID.randomUUID().toString().substring(0, 6);
        ((RatingBar) form.findViewById(R.id.write_review_rating_bar)).setRating(4f);
        type(form, R.id.write_review_title, "Smooth and spicy");
        type(form, R.id.write_review_body, "Dark fruit, vanilla and a long finish.");
        type(form, R.id.write_review_nickname, nickname);
        type(form, R.id.write_review_email, nickname + "@example.com");
        ((CheckBox) form.findViewById(R.id.write_review_agreement_checkbox)).setChecked(true);
        host.run(Duration.ofSeconds(1));
        host.tap("Submit review");
        host.run(Duration.ofSeconds(3));

        ProductDisplayPageReviewData reviews = reviewsOf("20002");
        assertTrue(reviews.getReviewItemViewDataList().stream().anyMatch(
                r -> r.getNickname().equals(nickname) && r.getTitle().equals("Smooth and spicy") && r.getRating() == 4));
    }

    private void type(Activity form, int inputId, String text) {
        ((TextInputLayout) form.findViewById(inputId)).getEditText().setText(text);
    }

    private String seeAll() {
        return AppHost.shownTexts(host.current().getWindow().getDecorView()).stream()
                .filter(t -> t.startsWith("See all")).findFirst().orElse("See all");
    }

    @Test
    public void seeAllOpensAllTheProductsReviews() throws Exception {
        for (int n = 1; n <= 4; n++) {
            String user = "rater" + n + UUID.randomUUID().toString().substring(0, 6);
            AtomicReference<Result<String>> sent = new AtomicReference<>();
            LCBOApplication.reviewService().searchProducts(new ReviewSubmissionData("20001", n + 1, "Review " + n,
                    "Crisp and clean, review number " + n + ".", user + "@example.com", user, true, null), r -> {
                sent.set(r);
                return Unit.INSTANCE;
            });
            ShopAccounts.await(() -> sent.get() != null, "review " + n);
        }
        openProduct("20001", "Harbour Lager");
        host.tap("Reviews");
        host.run(Duration.ofSeconds(2));
        host.tap(seeAll());
        host.runUntilShown(AllReviewsActivity.class, WAIT);
        runUntilShows("Review 1");
    }
}
