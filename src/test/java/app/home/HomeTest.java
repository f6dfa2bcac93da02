package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnotra.lcbo.R;
import com.dalnotra.lcbo.fancymain.MainActivity;
import com.dalnotra.lcbo.stores.detail.StoreDetailActivity;
import com.dalnotra.lcbo.testing.AppHost;
import com.dalnotra.lcbo.testing.ShopAccounts;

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

/** The Home tab (J8) from the app's start against the replacement server, on a screen tall enough for the whole tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class HomeTest {

    private static final Duration WAIT = Duration.ofSeconds(20);

    private AppHost host;

    @Before
    public void setUp() throws Exception {
        ShopAccounts.useApiHolderBus();
        host = AppHost.start();
        ApiHolder.setBaseUrl(null);
    }

    @After
    public void tearDown() {
        LocationTracker.LocationTrackerHelper.getInstance().setLocation(null);
        if (host != null) host.stop();
    }

    private List<String> shown() {
        return AppHost.shownTexts(host.current().getWindow().getDecorView());
    }

    private void runUntilShows(String text) {
        host.runUntil(a -> AppHost.shownTexts(a.getWindow().getDecorView()).contains(text), WAIT);
    }

    /**
     * Signed in with three favourites, two on sale, on a device at Queen & Spadina: the tab shows
     * the home discover cards, the favourites on sale dearest first and the nearest stores nearest
     * first, and the nearest becomes the user's store; a card opens its collection and a store its
     * details.
     */
    @Test
    public void theTabShowsCardsFavouritesOnSaleAndNearestStoresThatOpen() {
        ShopAccounts.signedInAccount("Secret123!");
        String list = ApiHolder.getApi().collectionsGet().blockingFirst().get(0).getId();
        for (String itemNumber : new String[] {"10001", "20002", "10002"}) {
            ApiHolder.getApi().collectionsCollectionIdProductProductIdPut(list, itemNumber).blockingAwait();
        }
        host.launchToMain();
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setLocationEnabled(true);
        Location here = new Location("fused");
        here.setLatitude(43.6487);
        here.setLongitude(-79.396);
        LocationTracker.LocationTrackerHelper.getInstance().setLocation(here);
        host.tap("Favourites");
        host.tap("Home");
        runUntilShows("Yonge & Eglinton");

        List<String> shown = shown();
        assertTrue(shown.toString(), shown.indexOf("Lakeshore Riesling") < shown.indexOf("Orchard Dry Cider"));
        assertFalse(shown.contains("Red Ridge Cabernet"));
        assertTrue(shown.toString(), shown.indexOf("Queen & Spadina") < shown.indexOf("Yonge & Eglinton"));
        RecyclerView cards = host.current().findViewById(R.id.discover_recycler_view);
        assertEquals(2, cards.getChildCount());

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
        assertEquals("Queen & Spadina", shown.get(shown.indexOf("My store") + 1));
    }
}
