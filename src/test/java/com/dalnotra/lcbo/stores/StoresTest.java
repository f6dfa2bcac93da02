package com.dalnotra.lcbo.stores;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.NumberPicker;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnotra.api.swagger.models.StoreResult;
import com.dalnotra.lcbo.R;
import com.dalnotra.lcbo.fancymain.MainActivity;
import com.dalnotra.lcbo.stores.detail.StoreDetailActivity;
import com.dalnotra.lcbo.storeselection.StoreSelectionActivity;
import com.dalnotra.lcbo.testing.AppHost;
import com.dalnotra.lcbo.testing.ShopAccounts;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.Duration;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import app.api.ApiHolder;
import app.checkout.LocationTracker;
import app.checkout.StoreSession;
import app.listing.HoursFilterType;
import app.storesearch.HoursFilterDialog;
import app.ui.search.StoresFragment;

/**
 * The Stores tab and the store screens, from the start against the replacement server,
 * on a device standing near the Toronto stores of the seed, with a screen tall enough to show
 * each list whole.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class StoresTest {

    private static final Duration WAIT = Duration.ofSeconds(20);

    private AppHost host;

    @Before
    public void setUp() throws Exception {
        ShopAccounts.useApiHolderBus();
        host = AppHost.start();
        ApiHolder.setBaseUrl(null);
    }

    /** Starts the app to its main screen; the device then has a fix near Queen St W, Toronto. */
    private void startToMain() {
        host.launchToMain();
        AppHost.placeDeviceAt(43.65, -79.39);
    }

    @After
    public void tearDown() {
        if (host != null) host.stop();
        // The hours filter lives as long as the process; the next test starts a new one.
        StoreSession.setTimeType(HoursFilterType.ANY_TIME);
    }

    private void runUntilShows(String text) {
        host.runUntil(a -> AppHost.shownTexts(a.getWindow().getDecorView()).contains(text), WAIT);
    }

    private List<String> shown() {
        return AppHost.shownTexts(host.current().getWindow().getDecorView());
    }

    private void click(int id) {
        host.current().findViewById(id).performClick();
        host.run(Duration.ofMillis(500));
    }

    @Test
    public void theStoresTabListsTheStoresNearTheDevice() {
        startToMain();
        host.tap("Stores");
        runUntilShows("Rideau Centre");
        // My store and the nearby stores, each once, the farthest last.
        List<String> shown = shown();
        String screen = host.screenText();
        assertTrue(screen, shown.contains("My store") && shown.contains("Nearby stores"));
        assertTrue(screen, shown.indexOf("Queen & Spadina") < shown.indexOf("Rideau Centre"));
        assertTrue(screen, shown.indexOf("Yonge & Eglinton") < shown.indexOf("Rideau Centre"));
        assertEquals(screen, 1, Collections.frequency(shown, "Yonge & Eglinton"));
        assertEquals(screen, 1, Collections.frequency(shown, "Queen & Spadina"));
    }

    /**
     * The user's store fetched at start, before the device had a fix, comes without a
     * distance; the Stores tab lists it with the favourite and nearby stores and their distances.
     */
    @Test
    public void aStoreFetchedBeforeTheDeviceHadAFixIsListedWithoutADistance() throws Exception {
        // The user signed in before, with a favourite store; the device has no fix yet.
        ShopAccounts.signedInAccount("Secret11");
        ApiHolder.getApi().favouriteStoresLocationNumberPut("511").blockingAwait();
        LocationTracker.LocationTrackerHelper.getInstance().setLocation(null);
        startToMain();
        host.tap("Stores");
        // The favourite and the nearby stores come in separately.
        host.runUntil(a -> AppHost.shownTexts(a.getWindow().getDecorView()).containsAll(List.of("Favourite stores", "Nearby stores", "6.4")), WAIT);
        // My store (the default store, fetched by its number at start) shows no distance; the
        // favourite and the nearby stores show theirs.
        List<String> shown = shown();
        List<String> myStore = shown.subList(shown.indexOf("My store"), shown.indexOf("Favourite stores"));
        assertTrue(host.screenText(), myStore.contains("Queen & Spadina") && !myStore.contains("km"));
        assertTrue(host.screenText(), shown.contains("353.3") && shown.contains("6.4"));
    }


    /** A full postal code lists the stores there; a part of one is refused. */
    @Test
    public void searchingByPostalCodeListsTheStoresThere() {
        startToMain();
        host.tap("Stores");
        runUntilShows("Queen & Spadina");
        click(R.id.toolbar_search_field);
        EditText field = host.current().findViewById(R.id.toolbar_search_field);
        field.setText("K1N");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        host.run(Duration.ofSeconds(1));
        assertEquals("Enter a valid postal code.", ShadowToast.getTextOfLatestToast());
        field.setText("K1N 9J7");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        runUntilShows("Rideau Centre");
        assertFalse(shown().contains("Queen & Spadina"));
    }

    @Test
    public void searchingByCityListsThatCitysStores() {
        startToMain();
        host.tap("Stores");
        runUntilShows("Queen & Spadina");
        click(R.id.toolbar_search_field);
        runUntilShows("Search");
        ((EditText) host.current().findViewById(R.id.toolbar_search_field)).setText("Otta");
        runUntilShows("Ottawa");
        host.tap("Ottawa");
        runUntilShows("Rideau Centre");
        assertFalse(shown().contains("Queen & Spadina"));
        // Back from a store's details, the results are listed again, each store once.
        host.tap("Details");
        host.runUntilShown(StoreDetailActivity.class, WAIT);
        host.current().onBackPressed();
        host.runUntilShown(MainActivity.class, WAIT);
        runUntilShows("Rideau Centre");
        host.run(Duration.ofSeconds(1));
        assertEquals(host.screenText(), 1, Collections.frequency(shown(), "Rideau Centre"));
    }

    @Test
    public void theHoursFilterKeepsTheStoresOpenAfterNine() {
        startToMain();
        host.tap("Stores");
        runUntilShows("Yonge & Eglinton");
        click(R.id.main_sub_action_bar_store_time_indicator);
        HoursFilterDialog filter = null;
        for (Fragment f : ((FragmentActivity) host.current()).getSupportFragmentManager().getFragments()) {
            if (f instanceof HoursFilterDialog) filter = (HoursFilterDialog) f;
        }
        assertNotNull(host.screenText(), filter);
        // The user turns the day wheel to Friday, then picks after 9 pm.
        NumberPicker days = filter.getDialog().findViewById(R.id.dialog_day_picker);
        days.setValue(6);
        ((NumberPicker.OnValueChangeListener) ReflectionHelpers.getField(days, "mOnValueChangeListener")).onValueChange(days, 0, 6);
        host.tapInDialog("After 9 pm");
        host.tapInDialog("Apply");
        host.run(Duration.ofSeconds(3));
        // Yonge & Eglinton and Rideau Centre close by nine on Fridays.
        assertTrue(shown().contains("Queen & Spadina"));
        assertFalse(shown().contains("Yonge & Eglinton"));
        assertFalse(shown().contains("Rideau Centre"));
    }

    @Test
    public void aStoresDetailsShowItAndMakeItAFavourite() {
        startToMain();
        ShopAccounts.signedInAccount("Secret11");
        host.tap("Stores");
        runUntilShows("Queen & Spadina");
        host.tap("Details");
        host.runUntilShown(StoreDetailActivity.class, WAIT);
        runUntilShows("100 Queen St W");
        click(R.id.store_detail_favourite_toggle);
        host.run(Duration.ofSeconds(2));
        List<StoreResult> favourites = ApiHolder.getApi().favouriteStoresGet(null, null, null, null, null, null).blockingFirst();
        assertEquals(1, favourites.size());
        assertEquals("217", favourites.get(0).getLocationNumber());
    }

    @Test
    public void aStoreCardOpenedOfflineOffersToTryAgain() throws Exception {
        host.stop();
        JsonObject seed = AppHost.seed();
        seed.getAsJsonArray("discoverCards").add(JsonParser.parseString(
                "{type: 'HOME', title: 'Visit us', idType: 'STORE', contentId: '217'}"));
        host = AppHost.start(seed);
        startToMain();
        host.runUntil(a -> {
            RecyclerView cards = a.findViewById(R.id.discover_recycler_view);
            return cards != null && cards.findViewHolderForAdapterPosition(2) != null;
        }, WAIT);
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        RecyclerView cards = host.current().findViewById(R.id.discover_recycler_view);
        cards.findViewHolderForAdapterPosition(2).itemView.performClick();
        host.runUntilShown(StoreDetailActivity.class, WAIT);
        runUntilShows("Try Again");
        assertTrue(shown().contains("No connection"));

        shadowOf(connectivity).setActiveNetworkInfo(wifi);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        host.run(Duration.ofSeconds(1));
        host.tap("Try Again");
        runUntilShows("100 Queen St W");
        assertFalse(shown().contains("Try Again"));
    }

    @Test
    public void choosingAStoreForPickupMakesItMyStore() {
        startToMain();
        // Home, shown again with the fix, makes the nearest store my store the first time (the
        // first commit's rule). That is waited for here, or Home's load on the return below
        // could land after the choice and replace it.
        host.tap("Favourites");
        host.tap("Home");
        runUntilShows("Queen & Spadina");
        // The Shop tab's store button asks the main screen for the store selection
        // this way (the Shop tab's categories are not wired yet).
        host.tap("Stores");
        runUntilShows("Queen & Spadina");
        MainActivity main = (MainActivity) host.current();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof StoresFragment) main.openFragment(f, 0, true, true);
        }
        host.runUntilShown(StoreSelectionActivity.class, WAIT);
        runUntilShows("Yonge & Eglinton");
        // A list rebuilt by a late reply checks my store again, so the tap waits for the list to
        // settle.
        host.run(Duration.ofSeconds(1));
        host.tap("Yonge & Eglinton");
        host.tap("Set as my store");
        host.runUntilShown(MainActivity.class, WAIT);
        // The Stores tab opened anew shows the chosen store as my store.
        host.tap("Favourites");
        host.tap("Stores");
        runUntilShows("Yonge & Eglinton");
        List<String> shown = shown();
        assertEquals("Yonge & Eglinton", shown.get(shown.indexOf("My store") + 1));
    }
}
