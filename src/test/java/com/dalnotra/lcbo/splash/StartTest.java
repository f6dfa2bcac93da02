/*
 * Runs the whole app under Robolectric through AppHost, which starts a seeded server, launches
 * activities, taps by visible text and polls on conditions. Each test picks a seed, usually
 * AppHost.seed() with one field edited, and starts the host through start so that the API client
 * is rebuilt for it. It then follows the screens by the texts they show. Tests that start twice
 * stop the first host and start another on the same or an edited seed, which checks what the app
 * remembers between starts. tearDown stops whichever host a test left running.
 */
package com.dalnotra.lcbo.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import com.dalnotra.api.swagger.models.PasswordResetRequest;
import com.dalnotra.lcbo.R;
import com.dalnotra.lcbo.account.forgotpassword.ForgotPasswordChangeActivity;
import com.dalnotra.lcbo.common.views.TextInputView;
import com.dalnotra.lcbo.fancymain.MainActivity;
import com.dalnotra.lcbo.testing.AppHost;
import com.dalnotra.lcbo.testing.ShopAccounts;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.api.ApiHolder;
import app.favourites3.CollectionDetailFragment;
import app.home.HomeFragment;
import app.ui.search.StoresFragment;
import shop2.ShopFragment;
import killswitch.KillSwitchManager;

/**
 * The app started from its launcher against the replacement server: the terms, the
 * promotion pages, the version check, the kill switches, the waiting queue, then the main screen;
 * and a password-reset link opening the password change.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * The longest any runUntil here waits for its condition.
     */
    private static final Duration WAIT = Duration.ofSeconds(20);

    /**
     * Matched exactly against the shown texts.
     */
    private static final String OFFLINE = "You are offline. Check your connection.";

    private AppHost host;

    @Before
    public void setUp() throws Exception {
        ShopAccounts.useApiHolderBus();
    }

    @After
    public void tearDown() {
        // Null when a test failed before it assigned a host.
        if (host != null) host.stop();
    }

    private List<String> shown() {
        return AppHost.shownTexts(host.current().getWindow().getDecorView());
    }

    private void runUntilShows(String text) {
        // The condition is read on whichever activity is current at each poll, so the text may
        // appear on a screen reached after the call.
        host.runUntil(a -> AppHost.shownTexts(a.getWindow().getDecorView()).contains(text), WAIT);
    }

    /**
     * The server on the given data, the app's API client made for it (the client outlives the
     * test's application in this JVM, where a device would start a new process).
     */
    private static AppHost start(JsonObject seed) throws Exception {
        AppHost host = AppHost.start(seed);
        ApiHolder.setBaseUrl(null);
        return host;
    }

    /** Taps the main screen's tab of the given name (the drawer has rows of the same names). */
    private void showsTab(MainActivity main, String tab, Class<?> content) {
        host.tap(tab);
        // Waits until the main screen's fragment manager holds a fragment of the expected class,
        // not merely until the tap is done.
        host.runUntil(a -> main.getSupportFragmentManager().getFragments().stream().anyMatch(content::isInstance), WAIT);
    }

    /** Launches the app and accepts the terms. */
    private void launchAndAccept() {
        host.launch();
        runUntilShows("Accept");
        host.tap("Accept");
    }

    /**
     * A fresh seed whose appVersion carries the given optional and required Android versions. Each
     * call edits its own copy.
     */
    private static JsonObject appVersion(String optional, String required) throws Exception {
        JsonObject seed = AppHost.seed();
        JsonObject version = seed.getAsJsonObject("appVersion");
        version.addProperty("optionalVersionAndroid", optional);
        version.addProperty("requiredVersionAndroid", required);
        return seed;
    }

    @Test
    public void firstStartAcceptsTermsShowsPromotionThenMain() throws Exception {
        host = start(AppHost.seed());
        // launch returns the first activity started, which has to be the splash.
        assertTrue(host.launch() instanceof SplashActivity);
        runUntilShows("Accept");
        host.tap("Accept");

        // The seed's main promotion is new to this device: its pages come first, one a
        // picture; leaving them goes on through the queue to the main screen.
        PromotionViewPagerActivity pages = host.runUntilShown(PromotionViewPagerActivity.class, WAIT);
        // With two pages, one Next reaches the last page, which offers Got it.
        assertEquals(2, PromotionViewPagerActivity.getAdapter(pages).getItemCount());
        host.tap("Next");
        runUntilShows("Got it");
        host.tap("Got it");
        MainActivity main = host.runUntilShown(MainActivity.class, WAIT);

        // Its tabs switch what it shows.
        showsTab(main, "Stores", StoresFragment.class);
        showsTab(main, "Favourites", CollectionDetailFragment.class);
        showsTab(main, "Home", HomeFragment.class);
        showsTab(main, "Shop", ShopFragment.class);
        // Waits for the Shop tab's content to load before switching away from it.
        runUntilShows("Wine deals");
        showsTab(main, "Stores", StoresFragment.class);

        // The next start asks no terms and shows the promotion already seen no more.
        host.stop();
        // The same seed on a new host. Main must appear with no taps, so both the accepted terms
        // and the seen promotion outlive the first host.
        host = start(AppHost.seed());
        host.launch();
        host.runUntilShown(MainActivity.class, WAIT);
    }

    @Test
    public void aChangedPromotionIsShownAgainAndANoPromotionIdShowsPagesWithoutSkip() throws Exception {
        host = start(AppHost.seed());
        launchAndAccept();
        host.runUntilShown(PromotionViewPagerActivity.class, WAIT);
        host.tap("Skip");
        host.runUntilShown(MainActivity.class, WAIT);
        host.stop();

        JsonObject seed = AppHost.seed();
        // Only the contentId changes, yet the promotion counts as new and is shown again.
        seed.getAsJsonObject("mainPromotion").addProperty("contentId", "autumn-reds");
        host = start(seed);
        host.launch();
        host.runUntilShown(PromotionViewPagerActivity.class, WAIT);
        host.stop();

        // "-1" is the emergency feature: shown on every start, and it can't be skipped.
        seed.getAsJsonObject("mainPromotion").addProperty("contentId", "-1");
        host = start(seed);
        host.launch();
        host.runUntilShown(PromotionViewPagerActivity.class, WAIT);
        // Checked after the pages are shown, since an absence can't be waited for.
        assertFalse(shown().contains("Skip"));
    }

    @Test
    public void anOlderAppVersionMustUpdate() throws Exception {
        // With these versions the hard update screen is expected, and it offers no Skip.
        host = start(appVersion("9.0.1", "9.1.0"));
        launchAndAccept();
        runUntilShows("Update required");
        assertFalse(shown().contains("Skip"));

        // Update opens the app's page in the store.
        SplashActivity splash = (SplashActivity) host.current();
        splash.findViewById(R.id.splash_app_update_cta_view).performClick();
        // Robolectric records the started activity instead of opening it, so its intent can be
        // inspected.
        Intent store = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.dalnotra.lcbo", store.getDataString());

        // Nothing else happens: the app waits on the update.
        host.run(Duration.ofSeconds(5));
        assertTrue(host.current() instanceof SplashActivity);
    }

    @Test
    public void aNewerOptionalVersionOffersAnUpdateThatCanBeSkipped() throws Exception {
        // Here only the optional version is raised above the required one, so the screen offers
        // Skip.
        host = start(appVersion("9.0.10", "9.0.0"));
        launchAndAccept();
        runUntilShows("Update available");
        host.tap("Skip");
        host.runUntilShown(MainActivity.class, WAIT);
    }

    @Test
    public void theKillSwitchShowsTheOutageBannerUntilDismissed() throws Exception {
        JsonObject seed = AppHost.seed();
        seed.getAsJsonObject("killSwitch").addProperty("commerceKillswitch", true);
        host = start(seed);
        launchAndAccept();
        // The first start still shows the new promotion before anything else.
        host.runUntilShown(PromotionViewPagerActivity.class, WAIT);
        host.tap("Skip");
        host.runUntilShown(MainActivity.class, WAIT);

        // Leaving new promotion pages goes straight on to the queue: the kill switches are
        // checked on a start that has no new promotion to show.
        host.stop();
        host = start(seed);
        host.launch();
        host.runUntilShown(MainActivity.class, WAIT);
        // The second start had no new promotion, so the check ran and the commerce switch is on.
        assertTrue(KillSwitchManager.isAvailable());

        // A screen with banners opened after the check shows the outage.
        host.launch(changePasswordLink("someone@example.com", "token"));
        runUntilShows("Some services are not available right now.");
        // Closing hides the banner and also clears the flag, so isAvailable reads false
        // afterwards.
        host.current().findViewById(R.id.close_button).performClick();
        assertFalse(shown().contains("Some services are not available right now."));
        assertFalse(KillSwitchManager.isAvailable());
    }

    @Test
    public void goingOfflineShowsTheNetworkBannerAndComingBackHidesIt() throws Exception {
        host = start(AppHost.seed());
        host.launch(changePasswordLink("someone@example.com", "token"));
        runUntilShows("someone@example.com");
        assertFalse(shown().contains(OFFLINE));

        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Saved so that the same network can be restored afterwards.
        NetworkInfo wifi = connectivity.getActiveNetworkInfo();
        // Removing the active network and broadcasting CONNECTIVITY_ACTION stands for losing the
        // connection. The banner appears only through that broadcast, since nothing else changes.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        runUntilShows(OFFLINE);

        shadowOf(connectivity).setActiveNetworkInfo(wifi);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // A fixed second of running, because what is checked next is an absence.
        host.run(Duration.ofSeconds(1));
        assertFalse(shown().contains(OFFLINE));
    }

    private static Intent changePasswordLink(String email, String token) {
        return new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://www.store.example/ChangePassword?logonId=" + Uri.encode(email) + "&resetToken=" + token));
    }

    @Test
    public void aPasswordResetLinkOpensThePasswordChange() throws Exception {
        host = start(AppHost.seed());
        // Returns the email of the account it signed in, which is used for the reset below.
        String email = ShopAccounts.signedInAccount("Original1");
        ApiHolder.getApi().passwordResetPost(new PasswordResetRequest().email(email)).blockingAwait();
        // The reset request makes the server issue a token, and resetTokenFor reads it back, so
        // the link carries a token the server will accept.
        String token = host.server().shop().resetTokenFor(email);

        // The cast fails the test if the link opened any other screen.
        ForgotPasswordChangeActivity change = (ForgotPasswordChangeActivity) host.launch(changePasswordLink(email, token));
        runUntilShows(email);
        ((TextInputView) change.findViewById(R.id.forgot_password_change_new_password_input)).setText("Changed22");
        // The new password was set straight on the input view rather than typed key by key.
        host.tap("Change Password");
        runUntilShows("Your password was changed.");
        host.tap("Done");
        host.runUntilShown(MainActivity.class, WAIT);
    }
}
