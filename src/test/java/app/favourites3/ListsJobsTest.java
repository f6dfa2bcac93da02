/*
 * Runs the app from its launcher under Robolectric against a seeded local server, signed in as a
 * new account whose default list is filled before launch. The tests tap through the Favourites,
 * Home and Stores tabs and wait until given texts appear on the current screen. The Home tests
 * check what the tab lists and in what order, then follow a card, a store, and "See all" to the
 * screens they open. Static list state is reset before each test, and the placed device location
 * is cleared after.
 */
package app.favourites3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnotra.api.swagger.models.CollectionItem;
import com.dalnotra.lcbo.R;
import com.dalnotra.lcbo.fancymain.MainActivity;
import com.dalnotra.lcbo.products.collections.AddCollectionActivity;
import com.dalnotra.lcbo.products.collections.AddProductToCollectionActivity;
import com.dalnotra.lcbo.scanner.ScannerActivity;
import com.dalnotra.lcbo.stores.detail.StoreDetailActivity;
import com.dalnotra.lcbo.testing.AppHost;
import com.dalnotra.lcbo.testing.ShopAccounts;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.api.ApiHolder;
import app.checkout.LocationTracker;
import app.checkout.WishListManager;

/**
 * The lists from the app's start against the replacement server: the Favourites tab shows the
 * default list and, empty, the products root; the Home tab shows its cards, the
 * favourites on sale and the nearest stores, and its "See all" opens every favourite on sale.
 */
@RunWith(RobolectricTestRunner.class)
public class ListsJobsTest {

    /**
     * The longest any wait for a screen or text may take before the test fails.
     */
    private static final Duration WAIT = Duration.ofSeconds(20);

    private AppHost host;

    @Before
    public void setUp() throws Exception {
        ShopAccounts.useApiHolderBus();
        // The lists' state outlives the test's application in this JVM, where a device would
        // start a new process: the app starts knowing no default list.
        for (String name : new String[] {"defaultCollection", "defaultCollectionId"}) {
            Field field = WishListManager.class.getDeclaredField(name);
            field.setAccessible(true);
            // Picks the value by name: "defaultCollectionId" becomes an empty string and
            // "defaultCollection" a new, empty CollectionItem.
            field.set(null, name.endsWith("Id") ? "" : new CollectionItem());
        }
    }

    @After
    public void tearDown() {
        // Clears the location placed by the Home test so it does not carry into the next test.
        LocationTracker.LocationTrackerHelper.getInstance().setLocation(null);
        // host is still null when a test fails before startSignedIn assigned it.
        if (host != null) host.stop();
    }

    private List<String> shown() {
        // Reads the texts on whichever activity is current, so it follows navigation.
        return AppHost.shownTexts(host.current().getWindow().getDecorView());
    }

    private void runUntilShows(String text) {
        host.runUntil(a -> AppHost.shownTexts(a.getWindow().getDecorView()).contains(text), WAIT);
    }

    /**
     * Starts the server on the seed, stores the session of a new account with the given favourites
     * in its default list, as the app's sign-in leaves it, and starts the app from its launcher to
     * the main screen.
     */
    private void startSignedIn(JsonObject seed, String... favourites) throws Exception {
        // The server must be running, and its seed in place, before the account is created against
        // it.
        host = AppHost.start(seed);
        ApiHolder.setBaseUrl(null);
        ShopAccounts.signedInAccount("Secret123!");
        // Takes the first list returned as the account's default list.
        String listId = ApiHolder.getApi().collectionsGet().blockingFirst().get(0).getId();
        for (String itemNumber : favourites) {
            ApiHolder.getApi().collectionsCollectionIdProductProductIdPut(listId, itemNumber).blockingAwait();
        }
        // The app starts only after the favourites are stored, so its first load already sees
        // them.
        host.launchToMain();
    }

    @Test
    public void theFavouritesTabShowsTheDefaultListsProducts() throws Exception {
        startSignedIn(AppHost.seed(), "10001", "10002");
        host.tap("Favourites");
        // "2 items" appears once both favourites have loaded, so the checks below see the full
        // list.
        runUntilShows("2 items");

        assertTrue(shown().contains("Favourites"));
        // Red Ridge Cabernet is one of these two favourites.
        assertTrue(shown().contains("Red Ridge Cabernet"));
    }

    /**
     * Signed in with three favourites, two on sale, on a device at Queen & Spadina, with a
     * screen tall enough for the whole tab: the Home tab shows the home discover cards, the
     * favourites on sale dearest first and the nearest stores nearest first, and the nearest
     * becomes the user's store; a card opens its collection and a store its details.
     */
    @Test
    @Config(qualifiers = "w400dp-h2400dp")
    public void theHomeTabShowsCardsFavouritesOnSaleAndNearestStoresThatOpen() throws Exception {
        // Of these three, two are on sale and Red Ridge Cabernet is not.
        startSignedIn(AppHost.seed(), "10001", "20002", "10002");
        AppHost.placeDeviceAt(43.6487, -79.396);
        host.tap("Favourites");
        // Going from Home to Favourites and back after the device is placed lets the tab load with
        // that location; the wait that follows ends once the farther store is shown.
        host.tap("Home");
        runUntilShows("Yonge & Eglinton");

        List<String> shown = shown();
        // The shown list is passed as the message so a failed ordering prints what was on screen.
        assertTrue(shown.toString(), shown.indexOf("Lakeshore Riesling") < shown.indexOf("Orchard Dry Cider"));
        // The favourite not on sale is left off the Home tab.
        assertFalse(shown.contains("Red Ridge Cabernet"));
        assertTrue(shown.toString(), shown.indexOf("Queen & Spadina") < shown.indexOf("Yonge & Eglinton"));
        RecyclerView cards = host.current().findViewById(R.id.discover_recycler_view);
        // getChildCount counts only laid-out cards; the tall-screen qualifier lets both be laid
        // out.
        assertEquals(2, cards.getChildCount());

        // The first card opens a collection of two items that includes Orchard Dry Cider.
        cards.getChildAt(0).performClick();
        runUntilShows("2 items");
        assertTrue(host.screenText(), shown().contains("Orchard Dry Cider"));
        host.current().onBackPressed();
        runUntilShows("Queen & Spadina");
        host.tap("Queen & Spadina");
        host.runUntilShown(StoreDetailActivity.class, WAIT);
        runUntilShows("100 Queen St W");

        // The nearest store became the user's store.
        host.current().onBackPressed();
        host.runUntilShown(MainActivity.class, WAIT);
        host.tap("Stores");
        runUntilShows("My store");
        shown = shown();
        // The entry right after the "My store" label is the store now set as the user's.
        assertEquals("Queen & Spadina", shown.get(shown.indexOf("My store") + 1));
    }

    /** Five favourites on sale: the Home tab shows four of them and offers the rest. */
    private void openEveryFavouriteOnSale() throws Exception {
        JsonObject seed = AppHost.seed();
        for (JsonElement product : seed.getAsJsonArray("products")) {
            product.getAsJsonObject().addProperty("limitedTimeOffer", true);
            // Marks every seed product as a limited-time offer with a regular price, so all five
            // favourites count as on sale.
            product.getAsJsonObject().addProperty("ltoRegularPrice", "99.95");
        }
        startSignedIn(seed, "10001", "10002", "10003", "20001", "20002");
        host.tap("Favourites");
        host.tap("Home");
        runUntilShows("See all");
        // Done only once "See all" shows, since the tab offers it only when more favourites are on
        // sale than it lists.
        host.tap("See all");
    }

    @Test
    public void seeAllOnTheHomeTabOpensEveryFavouriteOnSale() throws Exception {
        openEveryFavouriteOnSale();
        // The all-favourites-on-sale screen: the five under its sort header.
        runUntilShows("5 items");
    }

    @Test
    public void aListCreatedFromAFavouriteOnSaleIsOfferedAndKept() throws Exception {
        openEveryFavouriteOnSale();
        runUntilShows("5 items");
        // The first product's heart offers the lists to add it to, and a new one.
        host.tap(R.id.product_card_fav_toggle);
        // Tapping the heart opens the screen for adding the product to a list.
        host.runUntilShown(AddProductToCollectionActivity.class, WAIT);
        host.tap("Create a New List");
        host.runUntilShown(AddCollectionActivity.class, WAIT);
        ((EditText) host.current().findViewById(R.id.text_input_edit_text)).setText("Patio wines");
        host.tap("Save");

        host.runUntilShown(AddProductToCollectionActivity.class, WAIT);
        // Back on the add-to-list screen, the new list is offered.
        runUntilShows("Patio wines");
        // The server now holds the new list, and not as the default.
        assertTrue(ApiHolder.getApi().collectionsGet().blockingFirst().stream()
                .anyMatch(list -> "Patio wines".equals(list.getTitle()) && !list.isDefault()));
    }

    @Test
    public void anEmptyListOffersTheProductsRootAndItsScanner() throws Exception {
        startSignedIn(AppHost.seed());
        host.tap("Favourites");
        // An empty default list offers "Browse Products".
        runUntilShows("Browse Products");
        host.tap("Browse Products");
        runUntilShows("Scan a barcode");
        // The products root lists these categories alongside the scanner entry.
        assertTrue(shown().containsAll(List.of("Wine", "Beer & Cider", "Spirits", "Coolers")));
        // The device's user lets the app use the camera.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        host.tap("Scan a barcode");
        // The permission was granted before the tap, so the scanner screen can open.
        host.runUntilShown(ScannerActivity.class, WAIT);
    }
}
