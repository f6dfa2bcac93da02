/*
 * Drives BannerManager against an app host seeded with server data and records each banner it
 * hands to its listener, so the last recorded one is the banner currently shown. A test starts the
 * host on its first startBanners call and steps the host's clock with host.run. Later calls reuse
 * the same host and the same service-message holder, which lets one test check what a second
 * manager shows after the first one's banner was dismissed. The cases cover the kill switch's
 * not-available banner ahead of the service message, the offline banner while the network is lost,
 * and the message in French.
 */
package app.banner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;

import com.dalnotra.api.swagger.DefaultApi;
import com.dalnotra.lcbo.R;
import com.dalnotra.lcbo.testing.AppHost;
import com.dalnotra.lcbo.testing.ShopAccounts;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import api.catalog.ServiceMessageHolder;
import app.api.ApiHolder;
import app.api.services.ServiceMessageRepository;
import app.di2.KillSwitchCache;
import app.di2.KillSwitchRemoteSource;
import app.di2.KillSwitchRepository;
import app.listing.Banner;
import app.listing.BannerType;
import storelocator.ErrorMapper;

/**
 * The main screen's banners from the replacement server: the not-available banner when
 * commerce is switched off, the service message in the device's language, one banner at a time
 * by priority, the offline banner while the network is lost, and a dismissed service message not
 * shown again.
 */
@RunWith(RobolectricTestRunner.class)
public class BannerManagerTest {

    private AppHost host;
    /**
     * One holder per test instance, given to every manager built in that test.
     */
    private final ServiceMessageHolder messages = new ServiceMessageHolder();
    private final List<Banner> shown = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        ShopAccounts.useApiHolderBus();
    }

    @After
    public void tearDown() {
        // Stops the host only if the test started one.
        if (host != null) host.stop();
    }

    private BannerManager startBanners(JsonObject seed) throws Exception {
        // Only the first call of a test starts a host, so any later call's seed is ignored.
        if (host == null) {
            host = AppHost.start(seed);
            ApiHolder.setBaseUrl(null);
        }
        DefaultApi api = ApiHolder.getApi();
        ErrorMapper errors = new ErrorMapper();
        BannerManager banners = new BannerManager(
                new ServiceMessageRepository(new api.catalog.ServiceMessageRepository(api, errors), messages),
                new KillSwitchRepository(new KillSwitchRemoteSource(api, errors), new KillSwitchCache()));
        // Every banner passed to the listener is appended, so shown keeps the whole order and
        // current() reads its last entry.
        banners.setListener(shown::add);
        banners.start(RuntimeEnvironment.getApplication());
        return banners;
    }

    private Banner current() {
        return shown.isEmpty() ? null : shown.get(shown.size() - 1);
    }

    private void runUntil(java.util.function.BooleanSupplier done) {
        // Advances the host 100 ms at a time for at most 200 steps, about 20 seconds of host time,
        // and stops as soon as done holds. It returns without failing, so the asserts after it
        // catch a timeout.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) host.run(Duration.ofMillis(100));
    }

    @Test
    public void commerceSwitchedOffShowsNotAvailableBeforeTheServiceMessage() throws Exception {
        JsonObject seed = AppHost.seed();
        seed.getAsJsonObject("killSwitch").addProperty("commerceKillswitch", true);
        BannerManager banners = startBanners(seed);
        // Two banners are expected here, the not-available one and the service message, with the
        // not-available one current first.
        runUntil(() -> banners.getBanners().size() == 2);

        Context context = RuntimeEnvironment.getApplication();
        assertEquals(BannerType.SERVICE_OUTAGE, current().getType());
        assertEquals(context.getString(R.string.mcomm_not_available_header), current().getMessage());

        banners.dismissBanner();
        host.run(Duration.ofMillis(200));
        assertEquals(BannerType.SERVICE_MESSAGE, current().getType());
        assertEquals("Stores close early on Canada Day.", current().getMessage());
    }

    @Test
    public void aDismissedServiceMessageIsNotShownAgain() throws Exception {
        BannerManager banners = startBanners(AppHost.seed());
        runUntil(() -> current() != null);
        assertEquals("Stores close early on Canada Day.", current().getMessage());
        banners.dismissBanner();
        host.run(Duration.ofMillis(200));
        assertNull(current());

        shown.clear();
        // The null seed is ignored because the host from the first start is reused, so this
        // manager works over the same server state after the dismissal.
        BannerManager again = startBanners(null);
        host.run(Duration.ofSeconds(2));
        assertEquals(0, again.getBanners().size());
    }

    @Test
    public void losingTheNetworkPutsTheOfflineBannerFirstUntilItIsBack() throws Exception {
        startBanners(AppHost.seed());
        runUntil(() -> current() != null);
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        Network network = connectivity.getActiveNetwork();

        // Robolectric's shadow exposes the registered network callbacks, so calling onLost on each
        // one simulates the device losing its network.
        for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
            callback.onLost(network);
        }
        host.run(Duration.ofMillis(200));
        assertEquals(BannerType.NETWORK_CONNECTION, current().getType());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.network_error_bar), current().getMessage());

        for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
            callback.onAvailable(network);
        }
        host.run(Duration.ofMillis(200));
        assertEquals(BannerType.SERVICE_MESSAGE, current().getType());
    }

    /**
     * The fr qualifier runs this test with a French device locale, so the service message is
     * chosen in French.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "fr")
    public void theServiceMessageIsInFrenchOnAFrenchDevice() throws Exception {
        startBanners(AppHost.seed());
        runUntil(() -> current() != null);
        assertEquals("Les magasins ferment t\u00f4t le jour de la f\u00eate du Canada.", current().getMessage());
    }
}
