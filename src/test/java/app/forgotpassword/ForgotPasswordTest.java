/*
 * Drives the forgot-password presenter against the local server through a screen that records each
 * call it receives as a label, in order. Each test compares that record with the expected sequence
 * and checks on the server whether a reset token was stored for the email. Before each test the
 * network receiver is refreshed and the view attached; the view is detached after.
 */
package app.forgotpassword;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.dalnotra.lcbo.R;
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

import app.checkout.NetworkStateReceiver;
import storeserver.StoreServer;

/** Asking for a password-reset link, through the forgot-password presenter, against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordTest {
    private static StoreServer server;

    /**
     * Entries appear in call order, so each test can compare the whole list at once.
     */
    private final List<String> shown = new ArrayList<>();
    private final ForgotPasswordPresenter presenter = new ForgotPasswordPresenter();

    private final ForgotPasswordView screen = new ForgotPasswordView() {
        public void showResetEmailSent(String email) { shown.add("sent to " + email); }
        public void showGeneralError() { shown.add("refused"); }
        public void showErrorDialog() { shown.add("offline"); }
        public void showProgress(boolean show) { shown.add("progress " + show); }
        public void showEmailError(boolean show, int msg) { shown.add("email error " + show + " " + msg); }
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
    public void attach() throws Exception {
        ShopAccounts.useApiHolderBus();
        // Reads the current connectivity, so the presenter starts each test knowing the network is
        // up.
        NetworkStateReceiver.INSTANCE.refresh(RuntimeEnvironment.getApplication());
        presenter.attachView(screen);
    }

    @After
    public void detach() {
        presenter.detachView();
    }

    @Test
    public void aResetLinkIsSentToTheAccountsEmail() throws Exception {
        String email = ShopAccounts.signedInAccount("Secret123!");

        presenter.submitResetRequest(email);
        // Submitting twice still records a single progress, send and end; the second request adds
        // nothing to the screen.
        presenter.submitResetRequest(email);
        // Waits until the three entries are in before comparing the whole list.
        ShopAccounts.await(() -> shown.size() > 2, shown);

        assertEquals("[progress true, sent to " + email + ", progress false]", shown.toString());
        // The server stored a reset token for the account, so the request really reached it.
        assertNotNull(server.shop().resetTokenFor(email));
    }

    @Test
    public void anInvalidAddressIsFlaggedAndNothingIsSent() {
        // An address that is not an email shows the error with its message resource and sends
        // nothing.
        presenter.submitResetRequest("not-an-email");

        // A still-invalid address records nothing new.
        presenter.onEmailChanged("still@wrong");
        // A valid address clears the error, reported with message 0.
        presenter.onEmailChanged("right@example.com");

        assertEquals("[email error true " + R.string.error_forgot_password_email_account + ", email error false 0]",
                shown.toString());
    }

    @Test
    public void offlineTheErrorDialogShowsAndNoRequestIsMade() throws Exception {
        String email = ShopAccounts.signedInAccount("Secret123!");
        Context app = RuntimeEnvironment.getApplication();
        // Removes the active network, and the refresh below lets the receiver see that before the
        // submit.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        NetworkStateReceiver.INSTANCE.refresh(app);

        presenter.submitResetRequest(email);

        // Offline, only the error dialog is recorded, with no progress.
        assertEquals("[offline]", shown.toString());
        // No token was stored, so no request reached the server.
        assertNull(server.shop().resetTokenFor(email));
    }
}
