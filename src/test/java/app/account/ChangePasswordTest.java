/*
 * Drives UpdatePasswordPresenter against a local StoreServer with a freshly signed-in account,
 * recording each view call as a label in shown. The labels say what the change-password screen
 * does for each call, so the assertions read as screen behaviour. Every test ends by logging in
 * with whichever password the account should now have, which checks the server's state as well as
 * the screen.
 */
package app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.dalnotra.api.swagger.models.LoginRequest;
import com.dalnotra.lcbo.testing.ShopAccounts;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.api.ApiHolder;
import app.checkout.NetworkStateReceiver;
import retrofit2.HttpException;
import storeserver.StoreServer;

/** Changing the password, through its presenter, against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordTest {
    private static StoreServer server;

    private final List<String> shown = new ArrayList<>();
    private final UpdatePasswordPresenter presenter = new UpdatePasswordPresenter();
    private String email;

    /** The change-password screen's commands, as ChangePasswordFragment carries them out. */
    private final SettingsView screen = new SettingsView() {
        public void refresh() { shown.add("general error"); }
        public void setEnabled(boolean enabled) { shown.add("old password required " + enabled); }
        public void setProgressVisible(boolean visible) { shown.add("progress " + visible); }
        public void setSwitchChecked(boolean checked) { shown.add("new password required " + checked); }
        public void hideBanner() { shown.add("failed"); }
        public void showNetworkError() { shown.add("offline"); }
        public void setBannerVisible(boolean visible) { shown.add("form"); }
        public void showEmpty() { shown.add("unknown field"); }
        public void showLoading() { shown.add("changed"); }
        // These three skip empty text, so a call that clears a message leaves no entry.
        public void showMessage(String msg) { if (!msg.isEmpty()) shown.add("message " + msg); }
        public void showRetry() { shown.add("back"); }
        public void showSubtitle(String subtitle) { if (!subtitle.isEmpty()) shown.add("old password: " + subtitle); }
        public void showTitle(String title) { if (!title.isEmpty()) shown.add("new password: " + title); }
    };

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
    public void signIn() throws Exception {
        ShopAccounts.useApiHolderBus();
        NetworkStateReceiver.INSTANCE.refresh(RuntimeEnvironment.getApplication());
        email = ShopAccounts.signedInAccount("Secret123!");
        presenter.attachView(screen);
    }

    @After
    public void detach() {
        presenter.detachView();
    }

    private void logIn(String password) {
        ApiHolder.getApi().loginPost(new LoginRequest().username(email).password(password)).blockingFirst();
    }

    @Test
    public void theNewPasswordReplacesTheOld() throws Exception {
        // The same change is submitted twice, yet the expected list holds a single progress round
        // and one "changed", so the second submit must not start another.
        presenter.submitPasswordChange("Secret123!", "Changed123!");
        presenter.submitPasswordChange("Secret123!", "Changed123!");
        ShopAccounts.await(() -> shown.contains("changed"), shown);

        assertEquals("[form, old password required false, new password required false, progress true, changed, progress false]",
                shown.toString());
        // The new password must work, and the old one must now be refused.
        logIn("Changed123!");
        assertThrows(HttpException.class, () -> logIn("Secret123!"));
    }

    @Test
    public void emptyFieldsAreFlaggedBeforeAnythingIsSent() {
        // An empty old password and a null new one. No progress entry appears, so nothing reached
        // the server, and the old password still logs in.
        presenter.submitPasswordChange("", "Changed123!");
        presenter.submitPasswordChange("Secret123!", null);

        assertEquals("[form, old password required true, new password required true]", shown.toString());
        logIn("Secret123!");
    }

    @Test
    public void theServersRefusalsShowUnderTheirFieldsAndANewTryIsTaken() throws Exception {
        presenter.submitPasswordChange("Wrong123!", "Changed123!");
        ShopAccounts.await(() -> shown.contains("progress false"), shown);
        // The entry just before "progress false" is the server's message, shown under the old
        // password field.
        assertEquals("old password: The current password is incorrect.", shown.get(shown.size() - 2));

        // Cleared so the second attempt is checked on its own. It runs the full round again, which
        // shows the presenter accepts a new try after a refusal.
        shown.clear();
        presenter.submitPasswordChange("Secret123!", "short");
        ShopAccounts.await(() -> shown.contains("progress false"), shown);
        // The too-short password comes back as the server's message under the new password field,
        // and nothing else is shown between the progress calls.
        assertEquals("[old password required false, new password required false, progress true, "
                + "new password: Use at least 8 characters with a letter and a number., progress false]", shown.toString());
        logIn("Secret123!");
    }
}
