/*
 * Drives the store screens' presenters under Robolectric against a local StoreServer, giving each
 * presenter a recording fake view built by screen. Each view call is kept twice: as a line in
 * shown, in call order, and as its last arguments in args, keyed by method name. The assertions
 * read these two records. Server replies arrive asynchronously, so tests call await, which polls
 * through ShopAccounts until a line with the given prefix appears. setUp puts the API holder and
 * the session's hours filter into a known state before each test. deviceAt rebuilds the location
 * tracker, and each presenter helper clears its own preferences file, so no location, cart or
 * saved store carries over between tests.
 */
package app.storeselection

import android.Manifest
import android.content.Context
import android.content.SharedPreferences
import api.AuthInterceptorProvider
import api.AuthManager
import api.ReauthCallAdapter
import app.api.services.CreditCardTokenRepository
import app.cart.ApiCartRepository
import app.cart.CartSession
import app.cart.LoyaltyIdStore
import app.cart.NetworkProvider
import app.cart.PrefsCartService
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import storelocator.ErrorMapper
import android.location.Location
import android.location.LocationManager
import app.api.ApiHolder
import app.banner.CartPresenter
import app.banner.StoreRepository
import app.checkout.LocationTracker
import app.checkout.StoreSession
import app.listing.HoursFilterType
import app.listing.HoursOption
import app.listing.ProductSortMode
import app.rx2.RxSchedulers
import app.storesearch.HoursFilterPresenter
import app.storesearch.HoursFilterView
import app.storesearch.StoreSearchPresenter as SearchFieldPresenter
import app.storesearch.StoreSearchView as SearchFieldView
import app.checkout.BusProvider
import app.checkout.FavouriteStoreManager
import app.holders.SearchEvent
import app.storesearch2.StoreSearchPresenter
import app.storesearch2.StoreSearchView
import app.storeselection2.InMemoryStoreSettings
import app.storeselection2.PreferencesStoreSettings
import com.dalnotra.api.swagger.models.StoreResult
import com.dalnotra.lcbo.R
import com.dalnotra.lcbo.common.views.ToggleState
import com.dalnotra.lcbo.stores.model.StoreSearchType
import com.dalnotra.lcbo.testing.ShopAccounts
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import storedetail.StoreDetailPresenter
import storedetail.StoreDetailView
import storeserver.StoreServer
import java.lang.reflect.Proxy

/**
 * The stores jobs through their presenters as the screens drive them, against the replacement
 * server: stores near me, search by city or postal code, the opening-hours filter,
 * a store's details and picking a pickup store.
 */
@RunWith(RobolectricTestRunner::class)
class StoresJobsTest {

    /**
     * One server is shared by the whole class; it is started before the first test and stopped
     * after the last.
     */
    companion object {
        private lateinit var server: StoreServer

        /**
         * The server's URL is read back after it starts and set as the lcbo.api.url property
         * before any test builds an API client.
         */
        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StoreServer.start(0)
            System.setProperty("lcbo.api.url", server.apiUrl())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.stop()
            System.clearProperty("lcbo.api.url")
        }
    }

    /** What a screen was told, one "method arg, arg" a line, in order. */
    private val shown = mutableListOf<String>()
    /**
     * JUnit makes a new instance for each test, so shown and args start empty in every test. args
     * holds only the latest call of each method, so an assertion like args["showStores"] sees the
     * last search, not the first.
     */
    private val args = mutableMapOf<String, List<Any?>>()

    /**
     * Turns any view interface into a recorder. toString, hashCode and equals are answered here so
     * the proxy can be printed, hashed and compared by identity. Every other call returns null, so
     * only methods returning nothing or an object can be called on it; a primitive return type
     * would fail when the null is unboxed.
     */
    private fun <T> screen(type: Class<T>): T = type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { proxy, m, a ->
        when (m.name) {
            "toString" -> "screen"
            "hashCode" -> System.identityHashCode(proxy)
            "equals" -> proxy === a?.get(0)
            else -> {
                // A method with no arguments gets a null array, which becomes an empty list. Its
                // line is then the name plus a trailing space, which is why tests expect strings
                // like "showBadLocation ".
                val list = a?.toList() ?: emptyList()
                // List arguments are copied when recorded, so the presenter changing the list
                // later does not change what the test asserts.
                args[m.name] = list.map { if (it is List<*>) it.toList() else it }
                // A StoreResult is written as its location number, so onStoreTapped(store("511"))
                // is recorded as "openStoreDetails 511". Anything else uses its string form, as in
                // "showPageLoading false".
                shown.add(m.name + " " + list.joinToString(", ") { if (it is StoreResult) it.locationNumber else "$it" })
                null
            }
        }
    })

    /**
     * Matches by prefix against every line recorded so far. A test waiting for a second call of
     * the same method clears shown first, or counts the matches.
     */
    private fun await(what: String) = ShopAccounts.await({ shown.any { it.startsWith(what) } }, shown)

    /**
     * Accepts the list argument of showStores or showFavouriteStores and keeps only the
     * StoreResult entries. Anything that is not a List fails with a ClassCastException.
     */
    private fun numbers(stores: Any?): List<String> = (stores as List<*>).filterIsInstance<StoreResult>().map { it.locationNumber }

    @Before
    fun setUp() {
        // Each test starts with the session's hours filter at ANY_TIME; the hours tests depend on
        // this before they change it.
        ShopAccounts.useApiHolderBus()
        ApiHolder.setBaseUrl(null)
        StoreSession.setTimeType(HoursFilterType.ANY_TIME)
    }

    /** The device's location: the tracker for this application, permission and location services as given. */
    private fun deviceAt(latitude: Double, longitude: Double, permitted: Boolean = true) {
        val app = RuntimeEnvironment.getApplication()
        // Clearing the tracker's static instance by reflection lets initTracker start from no
        // instance, so a previous test's tracker, permission and location are not reused.
        val instance = LocationTracker::class.java.getDeclaredField("instance").apply { isAccessible = true }
        instance.set(null, null)
        LocationTracker.initTracker(app)
        // Location services are always enabled here; only the permission varies, which lets tests
        // tell the missing-permission case from the missing-location case.
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setLocationEnabled(true)
        if (permitted) shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        else shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // The location is set after the permission is decided, on the freshly created tracker.
        LocationTracker.getInstance().setLocation(Location("test").apply { this.latitude = latitude; this.longitude = longitude })
    }

    /** The cart use case as the app wires it, its cart id kept in the given preferences. */
    private fun cart(prefs: SharedPreferences) = CartPresenter(
        NetworkProvider(ApiCartRepository(ApiHolder.getApi(), ErrorMapper()), CartSession(), PrefsCartService(prefs), LoyaltyIdStore(prefs)),
        AuthManager(AuthInterceptorProvider(), ReauthCallAdapter(RxJava2CallAdapterFactory.create())),
        CreditCardTokenRepository(RxSchedulers()))

    /**
     * Builds the presenter as the app would, with a cart use case and schedulers assigned after
     * construction.
     */
    private fun storesPresenter(): StoresPresenter = StoresPresenter().apply {
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("stores-cart", Context.MODE_PRIVATE)
        // commit writes the clear synchronously, so no cart id from an earlier test is read when
        // the cart is built.
        prefs.edit().clear().commit()
        manageCartUseCase = cart(prefs)
        schedulerProvider = RxSchedulers()
    }

    @Test
    fun storesNearMeComeNearestFirstAndTheNearestIsKept() {
        deviceAt(43.70, -79.40)
        val presenter = storesPresenter()
        presenter.attachView(screen(StoresView::class.java))
        presenter.loadNearbyStores()
        await("showStores")
        // The stores arrive as the second argument of showStores, in distance order from the
        // device's location.
        assertEquals(listOf("38", "217", "511"), numbers(args["showStores"]!![1]))
        // The nearest store is also stored in the session for the NEAREST_STORE sort.
        assertEquals("38", StoreSession.getStoreFor(ProductSortMode.NEAREST_STORE)?.locationNumber)
        presenter.detachView()
    }

    @Test
    fun withoutPermissionOrLocationNoStoresAreAskedFor() {
        deviceAt(43.70, -79.40, permitted = false)
        val presenter = storesPresenter()
        presenter.attachView(screen(StoresView::class.java))
        presenter.loadNearbyStores()
        // Without permission the only call is the permission prompt, with no server request, so
        // nothing needs to be awaited.
        assertEquals(listOf("showLocationPermissionRequired "), shown)
        presenter.onLocationSettingsClicked()
        assertTrue(shown.contains("requestLocationPermission "))

        shown.clear()
        deviceAt(43.70, -79.40)
        // Permission is granted but the location is cleared to null. The screen is then told the
        // location is bad, and the same settings click opens location settings instead of asking
        // for permission.
        LocationTracker.getInstance().setLocation(null)
        presenter.loadNearbyStores()
        assertEquals(listOf("showBadLocation "), shown)
        presenter.onLocationSettingsClicked()
        assertTrue(shown.contains("openLocationSettings "))
        presenter.detachView()
    }

    @Test
    fun aStoreTappedInTheListOpensItsDetails() {
        deviceAt(43.70, -79.40)
        val presenter = storesPresenter()
        presenter.attachView(screen(StoresView::class.java))
        // A null store is ignored and the screen gets no call.
        presenter.onStoreTapped(null)
        assertTrue(shown.isEmpty())
        presenter.onStoreTapped(store("511"))
        assertEquals(listOf("openStoreDetails 511"), shown)
        presenter.detachView()
    }

    /**
     * Fetches a real StoreResult from the server by its number, blocking, so presenters get the
     * same objects the server returns.
     */
    private fun store(number: String): StoreResult = ApiHolder.getApi().storesLocationNumberGet(number, null, null, null).blockingFirst()

    private fun searchPresenter(): StoreSearchPresenter {
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("search-cart", Context.MODE_PRIVATE)
        prefs.edit().clear().commit()
        return StoreSearchPresenter(RxSchedulers(), cart(prefs))
    }

    @Test
    fun storesAreFoundByPostalCodeOrCityTorontoWhenNeitherIsGiven() {
        val presenter = searchPresenter()
        presenter.attachView(screen(StoreSearchView::class.java))
        // With neither a postal code nor a city set, the search is by municipality. The two stores
        // are sorted before comparing because their order is not part of the rule.
        presenter.reloadStores()
        await("showStores")
        assertEquals(listOf("217", "38"), numbers(args["showStores"]!![0]).sorted())
        assertEquals(StoreSearchType.MUNICIPALITY, args["showStores"]!![1])

        shown.clear()
        // A lowercase postal code is accepted as given.
        presenter.setPostalCode("m5v 3l9")
        presenter.resetSearch()
        // After the reset the test waits for a second showStores line, and args then holds the
        // arguments of that latest call.
        ShopAccounts.await({ shown.count { it.startsWith("showStores") } == 2 }, shown)
        assertEquals(listOf("217"), numbers(args["showStores"]!![0]))
        assertEquals(StoreSearchType.POSTAL, args["showStores"]!![1])

        shown.clear()
        presenter.setPostalCode(null)
        presenter.setMunicipality("ottawa")
        presenter.resetSearch()
        ShopAccounts.await({ shown.count { it.startsWith("showStores") } == 2 }, shown)
        assertEquals(listOf("511"), numbers(args["showStores"]!![0]))

        shown.clear()
        presenter.setMunicipality("Nowhere")
        presenter.resetSearch()
        // An unknown city ends in showNoResults instead of an empty showStores.
        await("showNoResults")
        presenter.detachView()
    }

    @Test
    fun theHoursFilterNarrowsTheSearchToStoresOpenThen() {
        val presenter = searchPresenter()
        presenter.attachView(screen(StoreSearchView::class.java))

        // The dialog's choice: Monday (day 2), after 9 pm; the toolbar puts it in the session.
        val dialog = HoursFilterPresenter()
        dialog.attachView(screen(HoursFilterView::class.java))
        dialog.setFilterType(HoursFilterType.ANY_TIME)
        dialog.updateDay(2)
        dialog.setHours(HoursOption.AFTER_9)
        // Submitting AFTER_9 for day 2 reports the option, the day and the time 21:01 through
        // onFilter.
        dialog.submit()
        assertEquals(listOf(HoursOption.AFTER_9, 2, "21:01"), args["onFilter"])
        // The test writes the choice into the session itself. The search presenter then searches
        // again with no reload called, which is why the test only waits for loading to end.
        StoreSession.setSpecifiedTime(HoursFilterType.SPECIFIED_TIME, 2, "21:01")

        await("showPageLoading false")
        assertEquals(listOf("217"), numbers(args["showStores"]!![0]))

        // Sunday before 11 am: no Toronto store is open yet.
        shown.clear()
        // Changing the session's time alone triggers another search; here it finds nothing.
        StoreSession.setSpecifiedTime(HoursFilterType.SPECIFIED_TIME, 1, "10:59")
        await("showNoResults")
        presenter.detachView()
    }

    @Test
    fun openNowWithNothingFoundFallsBackToAnyTime() {
        val presenter = searchPresenter()
        presenter.attachView(screen(StoreSearchView::class.java))
        presenter.setMunicipality("Nowhere")
        // Choosing "open now" searches again; nothing found, the filter goes back to any time,
        // which searches once more before telling the screen there are no stores.
        StoreSession.setTimeType(HoursFilterType.OPEN_NOW)
        // The "open now" search and the any-time search that follows each clear the results once,
        // giving two clearResults lines.
        await("showNoResults")
        assertEquals(HoursFilterType.ANY_TIME, StoreSession.getTimeType())
        // The fallback leaves the session's filter at ANY_TIME as well as searching again.
        assertEquals(2, shown.count { it == "clearResults " })
        presenter.detachView()
    }

    @Test
    fun theHoursDialogKeepsAndReadsBackTheChosenDayAndTime() {
        val dialog = HoursFilterPresenter()
        dialog.attachView(screen(HoursFilterView::class.java))

        // Day 6 at 19:30 reads back as AFTER_6. Later, 22:00 gives AFTER_9 and 8:15 gives
        // BEFORE_11.
        StoreSession.setSpecifiedTime(HoursFilterType.SPECIFIED_TIME, 6, "19:30")
        dialog.setFilterType(StoreSession.getTimeType())
        assertEquals(listOf(6), args["showDay"])
        assertEquals(listOf(HoursOption.AFTER_6), args["showOption"])

        dialog.setHoursFromTime("22:00")
        assertEquals(listOf(HoursOption.AFTER_9), args["showOption"])
        dialog.setHoursFromTime("8:15")
        assertEquals(listOf(HoursOption.BEFORE_11), args["showOption"])
        // Midday hours have no option of their own: the one shown stays.
        dialog.setHoursFromTime("13:00")
        assertEquals(listOf(HoursOption.BEFORE_11), args["showOption"])

        // Any day drops the hours: the filter is cleared.
        dialog.updateDay(0)
        dialog.submit()
        assertTrue(shown.contains("onAnyTime "))
        // onFilter was never called in this test, so args has no key for it.
        assertFalse(args.containsKey("onFilter"))

        // A day picked with no hours chosen looks for stores open now on that day.
        shown.clear()
        dialog.setFilterType(HoursFilterType.ANY_TIME)
        dialog.setDayIndex(3)
        dialog.submit()
        assertEquals(HoursOption.OPEN_NOW, args["onFilter"]!![0])
        assertEquals(3, args["onFilter"]!![1])
    }

    private fun detailPresenter(): Pair<StoreDetailPresenter, StoreRepository> {
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("store-detail", Context.MODE_PRIVATE)
        prefs.edit().clear().commit()
        // The repository keeps the primary store in the cleared preferences file, next to an
        // in-memory store setting and the API.
        val repository = StoreRepository(PreferencesStoreSettings(prefs), InMemoryStoreSettings(), ApiHolder.getApi())
        return StoreDetailPresenter(repository) to repository
    }

    @Test
    fun aStoreOpenedByNumberShowsItsPhoneServicesAndPlace() {
        deviceAt(43.70, -79.40, permitted = false)
        val (presenter, _) = detailPresenter()
        presenter.attachView(screen(StoreDetailView::class.java))
        // No StoreResult is passed, only a number, so the presenter fetches the store itself.
        presenter.loadStore(null, "511")
        await("showStore")
        assertTrue(shown.contains("showPhoneNumber (613) 555-0151"))
        assertEquals(listOf(listOf(R.string.store_details_wheelchair, R.string.store_details_vintage, R.string.store_details_bilingual,
            R.string.store_details_parking)), args["showServices"])
        // showStoreLocation gets latitude then longitude; openMap below gets the same two values
        // followed by the store's name.
        assertEquals(listOf(45.4255, -75.692), args["showStoreLocation"])
        // The default store (217) is the primary one, not this one.
        assertTrue(shown.contains("setPrimaryStoreChecked false"))
        // The map opens on the store fetched by its number.
        presenter.openInMaps()
        assertEquals(listOf(45.4255, -75.692, "Rideau Centre"), args["openMap"])
        presenter.detachView()
    }

    @Test
    fun myStoreIsSavedAndShownAsSuch() {
        deviceAt(43.70, -79.40, permitted = false)
        val (presenter, repository) = detailPresenter()
        presenter.attachView(screen(StoreDetailView::class.java))
        presenter.loadStore(store("38"), null)
        await("showStore")
        assertEquals(listOf(listOf(R.string.sameday_pickup_available_label, R.string.store_details_transit, R.string.store_details_tasting,
            R.string.store_details_beer_room, R.string.store_details_parking)), args["showServices"])
        presenter.togglePrimaryStore(true)
        // The primary store is saved by the time togglePrimaryStore returns, so it can be read
        // back right away.
        assertEquals("38", repository.loadStore().blockingGet().locationNumber)
        presenter.openInMaps()
        assertEquals(listOf(43.707, -79.3985, "Yonge & Eglinton"), args["openMap"])
        presenter.callStore()
        assertTrue(shown.contains("callPhoneNumber (416) 555-0138"))

        // Shown again, the store is my store; unchecked, the default store is back.
        shown.clear()
        presenter.loadStore(store("38"), null)
        await("showStore")
        assertTrue(shown.contains("setPrimaryStoreChecked true"))
        presenter.togglePrimaryStore(false)
        // Unchecking removes the saved choice, and loading the store gives back store 217.
        assertEquals("217", repository.loadStore().blockingGet().locationNumber)
        presenter.detachView()
    }

    @Test
    fun aFavouriteStoreNeedsAnAccountAndIsKeptByTheServer() {
        deviceAt(43.70, -79.40, permitted = false)
        // Logging out first makes the first favourite toggle need an account.
        StoreSession.logout()
        val (presenter, _) = detailPresenter()
        presenter.attachView(screen(StoreDetailView::class.java))
        presenter.loadStore(store("217"), null)
        await("showStore")
        presenter.toggleFavourite()
        assertTrue(shown.contains("showLoginRequired "))

        ShopAccounts.signedInAccount("Secret123!")
        shown.clear()
        presenter.toggleFavourite()
        await("onFavouriteResult")
        // The toggle is shown as in progress, then the result arrives, and only then does it show
        // as checked.
        assertEquals(listOf("setFavouriteState " + ToggleState.IN_PROGRESS, "onFavouriteResult true", "setFavouriteState " + ToggleState.CHECKED),
            shown.filter { it.startsWith("setFavouriteState") || it.startsWith("onFavouriteResult") })
        // The favourite is checked on the server, not only on the screen.
        assertEquals(listOf("217"), ApiHolder.getApi().favouriteStoresGet(null, null, null, null, null, null).blockingFirst().map { it.locationNumber })
        presenter.detachView()
    }

    @Test
    fun thePickupStoreIsTheCartsStoreOnceTheServerTakesIt() {
        deviceAt(43.70, -79.40)
        val presenter = storesPresenter()
        presenter.attachView(screen(StoresView::class.java))
        // Without a cart the store is taken at once.
        presenter.setPrimaryStore(store("511"))
        assertTrue(shown.contains("onPrimaryStoreSet 511"))

        shown.clear()
        // Adding an item creates a cart. From then on, changing the store goes through the server
        // and shows cart progress before and after.
        presenter.manageCartUseCase.addItemToCart("10001", 1).blockingGet()
        presenter.setPrimaryStore(store("38"))
        await("onPrimaryStoreSet")
        assertEquals(listOf("showCartProgress true", "onPrimaryStoreSet 38", "showCartProgress false"),
            shown.filter { it.startsWith("showCartProgress") || it.startsWith("onPrimaryStoreSet") })
        // The cart read back from the server names the new store.
        assertEquals("38", presenter.manageCartUseCase.getCart().blockingGet().selectedStore)
        presenter.detachView()
    }

    @Test
    fun theSearchFieldTellsCitiesFromPostalCodes() {
        val presenter = SearchFieldPresenter()
        presenter.attachView(screen(SearchFieldView::class.java))
        presenter.loadMunicipalities()
        await("showMunicipalities")
        // The cities arrive as a single list argument, in alphabetical order.
        assertEquals(listOf(listOf("Ottawa", "Toronto")), args["showMunicipalities"])

        // A letter second: a city, picked from the cities that hold the text.
        presenter.onQueryChanged("to")
        assertTrue(shown.contains("showCityPrompt "))
        assertEquals(listOf(listOf("Toronto")), args["showFilteredMunicipalities"])
        // Searches reach the presenter as SearchEvents posted on the UI bus. A city query that
        // matches but was not picked asks the user to pick one, and a query matching no city is
        // rejected as a city.
        BusProvider.getUiBus().post(SearchEvent(SearchEvent.SearchEventType.SEARCH, "to"))
        assertEquals(listOf(R.string.store_search_select_toast), args["showToast"])
        presenter.onQueryChanged("zz")
        BusProvider.getUiBus().post(SearchEvent(SearchEvent.SearchEventType.SEARCH, "zz"))
        assertEquals(listOf(R.string.store_search_validation_city), args["showToast"])
        presenter.onMunicipalitySelected("Toronto")
        // Picking a city from the list searches for it by name.
        assertTrue(shown.contains("searchByMunicipality Toronto"))

        // A digit second: a postal code, searched only when it is a whole valid one.
        BusProvider.getUiBus().post(SearchEvent(SearchEvent.SearchEventType.TEXT_CHANGE, "M5V"))
        BusProvider.getUiBus().post(SearchEvent(SearchEvent.SearchEventType.SEARCH, "M5V"))
        assertEquals(listOf(R.string.store_search_validation_postal_code), args["showToast"])
        // The partial "M5V" is rejected as a postal code, while the full "M5V 2A1" is passed on to
        // the screen's postal-code search.
        BusProvider.getUiBus().post(SearchEvent(SearchEvent.SearchEventType.SEARCH, "M5V 2A1"))
        assertTrue(shown.contains("searchPostalCode M5V 2A1"))
        // This presenter is detached with detach, not detachView.
        presenter.detach()
    }

    @Test
    fun favouriteStoresAreListedNearestFirst() {
        ShopAccounts.signedInAccount("Secret123!")
        ApiHolder.getApi().favouriteStoresLocationNumberPut("217").blockingAwait()
        // Both stores become favourites on the server for the signed-in account, 217 first.
        ApiHolder.getApi().favouriteStoresLocationNumberPut("511").blockingAwait()
        deviceAt(45.42, -75.70)
        val presenter = SearchFieldPresenter()
        presenter.attachView(screen(SearchFieldView::class.java))
        // Asked without a place, the server keeps the order they were added in.
        FavouriteStoreManager.sendLocationUpdate("favourites", null, null)
        await("showFavouriteStores")
        // The expected order is 511 then 217, the reverse of the order in which they were put to
        // the server.
        assertEquals(listOf("511", "217"), numbers(args["showFavouriteStores"]!![0]))
        presenter.detach()
    }
}
