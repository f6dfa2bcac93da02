/*
 * Runs SplashPresenter against an AppHost server whose seed carries a promotion id and the
 * optional and required app versions, with the terms already accepted. Every request the presenter
 * makes of the view is written to asked. start attaches the view, hands over the preferences,
 * calls onEulaCheck and lets the host run for three seconds. Tests that answer a prompt then run
 * the host again before they read asked, and each test checks both which requests came and that
 * nothing else did.
 */
package app.presenter;

import static org.junit.Assert.assertEquals;

import com.dalnotra.lcbo.testing.AppHost;
import com.dalnotra.lcbo.testing.ShopAccounts;
import com.dalnotra.lcbo.utils.AppVersionHelper;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.api.ApiHolder;
import app.checkout.AppPreferences;
import killswitch.KillSwitchManager;

/**
 * The order the start-up follows once the terms are accepted, against the replacement
 * server: the emergency feature before an update, an update before new promotion pages, and a
 * start that goes on through the kill switches to the queue when the server fails or sends a
 * version it can't read.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashPresenterTest {

    /**
     * One per test, stopped in tearDown, which also guards against start never having run.
     */
    private AppHost host;
    private SplashPresenter presenter;
    /**
     * Each view call adds one short string, so a test compares the whole list, order and absences
     * included.
     */
    private final List<String> asked = new ArrayList<>();

    /** The splash screen's part, written down. */
    private final SplashView view = new SplashView() {
        @Override
        public void animateEula(float startBottomY, float endBottomY, float endAlpha, long startDelay) {
            asked.add("terms");
        }

        @Override
        public void hideEula() {
        }

        @Override
        public void showAppUpdate(AppVersionHelper.AppUpdateAction appUpdateAction) {
            asked.add("update " + appUpdateAction);
        }

        @Override
        public void showPromotions(List<String> imageUrls, boolean emergencyFeatureOnPhone, int promotionIndex) {
            // Records how many image URLs came and the value of the flag, so the first test can
            // check both.
            asked.add("promotions " + imageUrls.size() + (emergencyFeatureOnPhone ? " skippable" : " emergency"));
        }

        @Override
        public void checkQueue() {
            asked.add("queue");
        }

        @Override
        public void goToMain() {
            asked.add("main");
        }
    };

    @Before
    public void setUp() throws Exception {
        ShopAccounts.useApiHolderBus();
        // With the terms accepted, no test expects a "terms" entry from onEulaCheck.
        AppPreferences.getInstance().setEulaAccepted(true);
    }

    @After
    public void tearDown() {
        if (host != null) host.stop();
        // Off the bus, which outlives this test's application.
        if (presenter != null) presenter.detachView();
    }

    /** Starts the server on the seed, the presenter on the view, and lets the start-up run. */
    private SplashPresenter start(JsonObject seed) throws Exception {
        host = AppHost.start(seed);
        // Reset after the host starts, so the API client is obtained only once this server is up.
        ApiHolder.setBaseUrl(null);
        presenter = new SplashPresenter();
        presenter.attachView(view);
        // Given before onEulaCheck, which is what sets the start-up running.
        presenter.setPreferences(AppPreferences.getInstance());
        presenter.onEulaCheck();
        host.run(Duration.ofSeconds(3));
        return presenter;
    }

    /**
     * Overrides three fields of the default seed. It relies on that seed holding mainPromotion and
     * appVersion objects, because getAsJsonObject returns null for a missing name.
     */
    private static JsonObject seed(String contentId, String optional, String required) throws Exception {
        JsonObject seed = AppHost.seed();
        seed.getAsJsonObject("mainPromotion").addProperty("contentId", contentId);
        seed.getAsJsonObject("appVersion").addProperty("optionalVersionAndroid", optional);
        seed.getAsJsonObject("appVersion").addProperty("requiredVersionAndroid", required);
        return seed;
    }

    @Test
    public void theEmergencyFeatureComesBeforeAnUpdate() throws Exception {
        start(seed("-1", "9.0.1", "9.2.0"));
        // With these versions, the two-image promotion is the only request: no update prompt and
        // no queue.
        assertEquals(List.of("promotions 2 emergency"), asked);
    }

    @Test
    public void anUpdateComesBeforeNewPromotionPagesAndSkippingItGoesOn() throws Exception {
        SplashPresenter presenter = start(seed("winter-spirits", "9.1", "9.0"));
        // This seed yields a RECOMMENDED prompt and nothing after it until the prompt is answered.
        assertEquals(List.of("update RECOMMENDED"), asked);

        // Answering the recommended prompt lets the start-up go on, and it reaches the queue
        // within the next two seconds.
        presenter.onRecommendedUpdate();
        host.run(Duration.ofSeconds(2));
        assertEquals(List.of("update RECOMMENDED", "queue"), asked);
    }

    @Test
    public void aRequiredUpdateCannotBeSkipped() throws Exception {
        // Here the prompt is REQUIRED. Neither onRecommendedUpdate nor the request result of 2
        // moves the start-up on, so no "queue" follows.
        SplashPresenter presenter = start(seed("winter-spirits", "9.0.1", "10.0.0"));
        presenter.onRecommendedUpdate();
        presenter.onRequestResult(2);
        host.run(Duration.ofSeconds(2));
        assertEquals(List.of("update REQUIRED"), asked);
    }

    @Test
    public void anUnreadableVersionLetsTheStartGoOn() throws Exception {
        // The stored promotion id matches the seed's, so no promotion pages are shown. The
        // optional version "9.x" can't be read, and the start-up goes straight to the queue.
        AppPreferences.getInstance().setString("main_promotion_", "summer-whites");
        start(seed("summer-whites", "9.x", "9.0.0"));
        assertEquals(List.of("queue"), asked);
    }

    @Test
    public void aServerThatFailsLetsTheStartGoOnWithEverySwitchOn() throws Exception {
        JsonObject seed = AppHost.seed();
        // Dropping these three sections leaves the server unable to answer those checks.
        seed.remove("mainPromotion");
        seed.remove("appVersion");
        seed.remove("killSwitch");
        start(seed);
        assertEquals(List.of("queue"), asked);
        // A failed check counts as every switch on: commerce is off until the next check.
        assertEquals(true, KillSwitchManager.isAvailable());
        // The switch state outlives the test, so it is reset before the next one.
        KillSwitchManager.reset();
    }
}
