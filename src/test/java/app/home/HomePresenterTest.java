/*
 * Builds the Home tab's presenter by hand, from repositories and use cases on the current
 * session's API client, a location provider the test controls and a replaceable session check. It
 * runs each rule against the local server. RecordingView turns every view and navigator call into
 * a label in the shown or opened lists. open() attaches a new view, resumes, and waits until each
 * section has answered in those labels. Tests vary the sign-in, favourites, network and location
 * status before opening and assert on the recorded labels.
 */
package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.location.Location;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnotra.api.swagger.models.CollectionItem;
import com.dalnotra.api.swagger.models.DetailedProductItem;
import com.dalnotra.api.swagger.models.DiscoverCardResult;
import com.dalnotra.lcbo.discover.adapter.DiscoverCardAdapter;
import com.google.gson.Gson;
import com.squareup.picasso.PicassoProvider;
import com.dalnotra.api.swagger.models.StoreResult;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import api.AuthInterceptorProvider;
import api.AuthManager;
import api.ReauthCallAdapter;
import api.catalog.ApiHomeDataSource;
import api.catalog.HomeRepository;
import app.analytics.AnalyticsTracker2;
import app.api.ApiHolder;
import app.api.services.LocationProvider;
import app.api.services.SessionChecker;
import app.banner.DiscoverCardsUseCase;
import app.banner.ProductsByStoreUseCase;
import app.banner.StoreRepository;
import app.banner.StoresByCoordinatesUseCase;
import app.checkout.BusProvider;
import app.checkout.LocationStatus;
import app.checkout.LocationTracker;
import app.checkout.StoreSession;
import app.collection2.ItemNumberResult;
import app.listing.ListItem;
import app.listing.ProductSortMode;
import app.navigation.Navigator;
import app.products.adapters.FavouriteProductItem;
import app.storeselection2.InMemoryStoreSettings;
import app.storeselection2.PreferencesStoreSettings;
import com.dalnotra.lcbo.testing.ShopAccounts;
import io.reactivex.Observable;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import storelocator.AvailabilityChecker;
import storelocator.ErrorMapper;
import storeserver.StoreServer;

/**
 * The Home tab's rules (whose job ListsJobsTest runs through taps: a guest's favourites, offline,
 * without a location, each kind of card; what a return to the tab loads again; all favourites on
 * sale) through its presenter as the component builds it, against the replacement
 * server.
 */
@RunWith(RobolectricTestRunner.class)
public class HomePresenterTest {
    private static StoreServer server;

    /**
     * Every view call as a label, in call order; waitForSections and the assertions match on these
     * exact strings.
     */
    private final List<String> shown = new ArrayList<>();
    /**
     * Navigator calls only, kept apart from shown so the card test sees just what a tap opened.
     */
    private final List<String> opened = new ArrayList<>();
    /**
     * Cards the presenter delivered; the card test appends its own and binds them all.
     */
    private final List<DiscoverCardResult> cards = new ArrayList<>();
    /**
     * Read by the fake location provider on every call, so a test can change it before open.
     */
    private LocationStatus locationStatus = LocationStatus.GOOD;
    private Location location;
    /**
     * Replaced with a session check that always fails in the offline test, which then rebuilds the
     * presenter to use it.
     */
    private SessionChecker network = new AvailabilityChecker();
    private HomePresenter presenter;
    /**
     * Also handed to bindRouter, so the store-selection side uses the same repository.
     */
    private StoreRepository myStore;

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
    public void signOut() throws Exception {
        ShopAccounts.useApiHolderBus();
        StoreSession.logout();
        // Runs before any build, so the presenter picks up the guest session's API client unless a
        // test signs in first.
        ApiHolder.setBaseUrl(null);
        location = at(43.707, -79.3985); // Yonge & Eglinton
        LocationTracker.LocationTrackerHelper.getInstance().setLocation(location);
    }

    /** The presenter as the component builds it, on the API client of the session now signed in. */
    private void build() {
        Context app = RuntimeEnvironment.getApplication();
        myStore = new StoreRepository(
                new PreferencesStoreSettings(app.getSharedPreferences("home-test", Context.MODE_PRIVATE)),
                new InMemoryStoreSettings(), ApiHolder.getApi());
        HomeRepository home = new HomeRepository(new ApiHomeDataSource(ApiHolder.getApi(), new ErrorMapper()));
        LocationProvider device = new LocationProvider() {
            // Never emits, so the presenter only ever sees the last location set in the field.
            public Observable<Location> observeLocation() { return Observable.never(); }
            public LocationStatus getLocationService() { return locationStatus; }
            public Location getLastLocation() { return location; }
        };
        presenter = OrderPresenterFactory.createPresenter(new DiscoverCardsUseCase(home),
                new ProductsByStoreUseCase(myStore, home), new StoresByCoordinatesUseCase(home), device,
                new AnalyticsTracker2(), () -> network.isSessionValid(),
                new AuthManager(new AuthInterceptorProvider(), new ReauthCallAdapter(RxJava2CallAdapterFactory.create())));
        PresenterBinder.bindRouter(presenter, myStore);
    }

    @After
    public void leave() {
        LocationTracker.LocationTrackerHelper.getInstance().setLocation(null);
        if (presenter != null) {
            presenter.registerEventBus(); // lets go of the API bus, as the tab does when it stops
            presenter.detachView();
        }
    }

    private static Location at(double latitude, double longitude) {
        Location l = new Location("test");
        l.setLatitude(latitude);
        l.setLongitude(longitude);
        return l;
    }

    private void favourite(String... itemNumbers) {
        // Uses the first list the server returns, the account's default list.
        CollectionItem list = ApiHolder.getApi().collectionsGet().blockingFirst().get(0);
        for (String itemNumber : itemNumbers) {
            ApiHolder.getApi().collectionsCollectionIdProductProductIdPut(list.getId(), itemNumber).blockingAwait();
        }
    }

    /** Opens the tab and waits until each of its sections has answered. */
    private void open() throws Exception {
        // Builds only once per test, so a second open reuses the same presenter and store
        // repository.
        if (presenter == null) {
            build();
        }
        presenter.attachView(new RecordingView());
        presenter.onResume();
        waitForSections();
    }

    private void waitForSections() throws Exception {
        // Done when cards have loaded, favourites have either loaded or been replaced by the
        // sign-in prompt, and stores have loaded; with any location status other than GOOD no
        // store load is waited for.
        ShopAccounts.await(() -> shown.contains("cards loaded")
                && (shown.contains("favourites loaded") || shown.contains("sign in to see favourites"))
                && (shown.contains("stores loaded") || locationStatus != LocationStatus.GOOD), shown);
    }

    private static DiscoverCardResult card(String json) {
        // The card test's JSON has an unquoted key, which Gson's lenient parsing accepts.
        return new Gson().fromJson(json, DiscoverCardResult.class);
    }

    private String entry(String prefix) {
        // Returns the first label starting with the prefix, or null if none does.
        for (String s : shown) {
            if (s.startsWith(prefix)) {
                return s;
            }
        }
        return null;
    }

    @Test
    public void aGuestIsAskedToSignInForFavouritesAndStillSeesCardsAndStores() throws Exception {
        open();

        assertTrue(shown.contains("sign in to see favourites"));
        assertEquals(null, entry("favourites ["));
        assertTrue(entry("cards ") != null && entry("stores ") != null);

        // Cleared so the assertion sees only what the favourite tap records.
        shown.clear();
        DetailedProductItem product = new DetailedProductItem();
        product.setItemNumber("10001");
        presenter.onFavouriteClicked(product);
        // A guest's favourite tap only asks for sign-in.
        assertEquals("[sign in required]", shown.toString());
    }

    @Test
    public void aSignedInUserWithNoFavouritesOnSaleSeesTheEmptyFavourites() throws Exception {
        ShopAccounts.signedInAccount("Secret123!");
        // A favourite that is not on sale leaves the section empty.
        favourite("10001");

        open();

        assertTrue(shown.contains("no favourites"));
        assertEquals(null, entry("favourites ["));
    }

    @Test
    public void offlineNothingIsAskedForAndEachSectionSaysSo() throws Exception {
        network = () -> false;
        // The presenter is rebuilt so it uses the failing session check, and not open(), whose
        // wait would never be satisfied offline.
        build();
        presenter.attachView(new RecordingView());
        presenter.onResume();

        // Offline, each section reports itself at once, in this order, without loading anything.
        assertEquals("[stores error, favourites error, no cards]", shown.toString());
    }

    @Test
    public void withoutAPermissionOrALocationTheStoresSectionSaysWhich() throws Exception {
        locationStatus = LocationStatus.NEED_PERMISSIONS;
        open();
        assertTrue(shown.contains("location permission needed"));
        assertEquals(null, entry("stores "));

        // Lets go of the bus and the view as leave() does, so the second open starts like a return
        // to the tab.
        presenter.registerEventBus();
        presenter.detachView();
        shown.clear();
        locationStatus = LocationStatus.BAD_LOCATION;
        open();
        assertTrue(shown.contains("location services off"));
        // The second status records only its own message, not the first.
        assertFalse(shown.contains("location permission needed"));
    }

    @Test
    public void aTappedCardOpensWhatItPointsAt() throws Exception {
        open();
        Robolectric.setupContentProvider(PicassoProvider.class); // as the manifest declares it
        DiscoverCardAdapter adapter = new DiscoverCardAdapter();
        adapter.setCardClickListener(presenter.getDiscoverPresenter());
        // A STORE card without a content id, added after the presenter's own cards.
        cards.add(card("{idType: STORE}"));
        adapter.setItems(cards);
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());

        // Binds each card as its own row and clicks it, so each card's click reaches the discover
        // presenter.
        for (int position = 0; position < adapter.getItemCount(); position++) {
            RecyclerView.ViewHolder row = adapter.onCreateViewHolder(parent, adapter.getItemViewType(position));
            adapter.onBindViewHolder(row, position);
            row.itemView.performClick();
        }

        // The seed's home cards: a discover collection and a product; a card without a content id opens nothing.
        assertEquals("[discover summer-whites, product 30001]", opened.toString());
    }

    @Test
    public void aChangedFavouriteReloadsTheTabAndViewAllShowsEveryFavouriteOnSale() throws Exception {
        ShopAccounts.signedInAccount("Secret123!");
        favourite("10002");
        open();
        // The label lists the item numbers, the sort mode and the flag for whether more favourites
        // are offered.
        assertEquals("favourites [10002] NONE more=false", entry("favourites ["));

        favourite("20002");
        shown.clear();
        // Posting the changed item number on the API bus makes the presenter load its sections
        // again, so the wait below covers that reload.
        BusProvider.getApiBus().post(new ItemNumberResult("20002"));
        waitForSections();
        assertEquals("favourites [10002, 20002] NONE more=false", entry("favourites ["));

        shown.clear();
        // Viewing all records only the full list of favourites on sale, nothing else.
        presenter.onViewAllFavouritesTap();
        assertEquals("[all favourites [10002, 20002]]", shown.toString());
    }

    /**
     * Records each OrderView call under the label the tests match on; the label, not the method
     * name, is what the assertions check.
     */
    private class RecordingView implements OrderView {
        public Navigator getFilters() {
            return new Navigator() {
                public void openDiscover(String discoverId, String title) { opened.add("discover " + discoverId); }
                public void openProductDetails(String productId) { opened.add("product " + productId); }
                public void openStoreDetail(String storeId) { opened.add("store " + storeId); }
                public void openUrl(String url) { opened.add("url " + url); }
                public void openProductList(app.listing.ProductSearchParams params) { }
                public androidx.fragment.app.FragmentManager getSupportFragmentManager() { return null; }
                public int getContainerId() { return 0; }
                public android.app.Activity getActivity2() { return null; }
            };
        }
        public void clearItems() { shown.add("browse products"); }
        public void close() { shown.add("favourite status"); }
        public void hideProgress() { shown.add("cards error"); }
        /**
         * Only the false call counts, marking the end of the cards load.
         */
        public void setSwipeEnabled(boolean enabled) { if (!enabled) shown.add("cards loaded"); }
        public void showSignIn() { shown.add("app settings"); }
        public void showSignInRequired() { shown.add("sign in required"); }
        public void showStores(List<? extends StoreResult> list) {
            List<String> numbers = new ArrayList<>();
            for (StoreResult s : list) numbers.add(s.getLocationNumber());
            shown.add("stores " + numbers);
        }
        public void showEmptyState() { shown.add("no cards"); }
        public void showError() { shown.add("location permission needed"); }
        public void showItems(List<? extends ListItem<?>> list, ProductSortMode mode, boolean isMerged) {
            List<String> numbers = new ArrayList<>();
            // Assumes every item given to the favourites section wraps a FavouriteProductItem.
            for (ListItem<?> item : list) numbers.add(((FavouriteProductItem) item.getItem()).getProductItem().getItemNumber());
            shown.add("favourites " + numbers + " " + mode + " more=" + isMerged);
        }
        /**
         * Only the false call is recorded, marking the end of the favourites load.
         */
        public void setLoading(boolean loading) { if (!loading) shown.add("favourites loaded"); }
        public void showDiscoverCards(List<? extends DiscoverCardResult> list) {
            List<String> titles = new ArrayList<>();
            for (DiscoverCardResult c : list) titles.add(c.getTitle());
            // Keeps the delivered cards so the card test can bind and tap them.
            cards.addAll(list);
            shown.add("cards " + titles);
        }
        public void showLoginPrompt() { shown.add("stores error"); }
        public void showProducts(List<? extends DetailedProductItem> list) {
            List<String> numbers = new ArrayList<>();
            for (DetailedProductItem p : list) numbers.add(p.getItemNumber());
            shown.add("all favourites " + numbers);
        }
        public void showStoreOnMap(StoreResult storeResult) { shown.add("my store " + storeResult.getLocationNumber()); }
        public void showProgress() { shown.add("sign in to see favourites"); }
        public void showStoreDetails(StoreResult store) { shown.add("store details " + store.getLocationNumber()); }
        public void refreshItems() { shown.add("favourites error"); }
        public void showProductDetail(DetailedProductItem productResult) { shown.add("product " + productResult.getItemNumber()); }
        /**
         * Only the false call is recorded, marking the end of the stores load.
         */
        public void setRefreshing(boolean refreshing) { if (!refreshing) shown.add("stores loaded"); }
        public void showEmptyStore() { shown.add("no favourites"); }
        public void showNetworkError() { }
        public void showNoItems() { shown.add("location settings"); }
        public void scrollToTop() { shown.add("location services off"); }
    }
}
