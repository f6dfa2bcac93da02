package com.dalnotra.lcbo.account;

import android.app.Dialog;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.dalnotra.api.swagger.models.LoginRequest;
import com.dalnotra.lcbo.account.changepassword.ChangePasswordActivity;
import com.dalnotra.lcbo.account.contact.AccountContactActivity;
import com.dalnotra.lcbo.account.delete.DeleteAccountActivity;
import com.dalnotra.lcbo.account.eula.AccountEulaActivity;
import com.dalnotra.lcbo.account.forgotpassword.ForgotPasswordActivity;
import com.dalnotra.lcbo.common.views.TextInputView;
import org.robolectric.shadows.ShadowDialog;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.dalnotra.api.swagger.models.RegisterRequest;
import com.dalnotra.lcbo.R;
import com.dalnotra.lcbo.account.login.AccountLoginRegisterActivity;
import com.dalnotra.lcbo.common.views.BoxedTextInputView;
import com.dalnotra.lcbo.fancymain.MainActivity;
import com.dalnotra.lcbo.testing.AppHost;
import com.dalnotra.lcbo.testing.ShopAccounts;

import java.time.Duration;
import java.util.UUID;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.api.ApiHolder;
import app.checkout.StoreSession;

/**
 * The account screens reached from the running app's drawer against the replacement server
 * (J41-J51).
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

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
        if (host != null) host.stop();
    }

    private void runUntilShows(String text) {
        host.runUntil(a -> AppHost.shownTexts(a.getWindow().getDecorView()).contains(text), WAIT);
    }

    private MainActivity startToMain() {
        host.launch();
        runUntilShows("Accept");
        host.tap("Accept");
        runUntilShows("Skip");
        host.tap("Skip");
        return host.runUntilShown(MainActivity.class, WAIT);
    }

    /**
     * Opens the drawer as a swipe from the screen's edge does (Robolectric draws no frames, so
     * the drawer's own slide, run from its draw pass, does not move).
     */
    private void openDrawer() {
        DrawerLayout drawer = host.current().findViewById(R.id.main_layout);
        drawer.openDrawer(GravityCompat.START, false);
        host.run(Duration.ofMillis(300));
    }

    private void type(int inputId, String text) {
        ((BoxedTextInputView) host.current().findViewById(inputId)).setText(text);
        host.run(Duration.ofMillis(200));
    }

    private void click(int viewId) {
        host.current().findViewById(viewId).performClick();
        host.run(Duration.ofMillis(200));
    }

    /** From the drawer, signs in as the given account on the sign-in page. */
    private void signIn(String email, String password) {
        openDrawer();
        host.tap("Sign in or register");
        host.runUntilShown(AccountLoginRegisterActivity.class, WAIT);
        type(R.id.account_login_email_input, email);
        type(R.id.account_login_password_input, password);
        click(R.id.account_login_sign_in_button);
        host.runUntilShown(MainActivity.class, WAIT);
    }

    @Test
    public void signsInFromTheDrawer() throws Exception {
        String email = "ada-" + UUID.randomUUID() + "@example.com";
        ApiHolder.getApi().registerPost(new RegisterRequest().firstName("Ada").lastName("Lovelace")
                .logonId(email).logonPassword("Secret12").isLegalAge(true)).blockingFirst();
        startToMain();
        signIn(email, "Secret12");
        host.run(Duration.ofSeconds(2));
        assertTrue(StoreSession.isLoggedIn());
        assertEquals(email, StoreSession.getAccount().getLogonId());
        // The drawer now offers the account's items and signing out.
        openDrawer();
        assertTrue(AppHost.shownTexts(host.current().getWindow().getDecorView()).contains("Sign Out"));
    }

    private void setText(int inputId, String text) {
        ((TextInputView) host.current().findViewById(inputId)).setText(text);
        host.run(Duration.ofMillis(200));
    }

    /** Signs in with the given password: a new account, the app started to its main screen. */
    private String startSignedIn(String password) {
        String email = ShopAccounts.signedInAccount(password);
        startToMain();
        return email;
    }

    /** Answers the dialog the screen shows with its positive button. */
    private void confirmDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((MaterialDialog) dialog).getView().findViewById(com.afollestad.materialdialogs.R.id.md_button_positive).performClick();
        host.run(Duration.ofMillis(200));
    }

    /** Whether the server lets the given account sign in. */
    private static boolean serverSignsIn(String email, String password) {
        try {
            ApiHolder.getApi().loginPost(new LoginRequest().username(email).password(password)).blockingFirst();
            return true;
        } catch (RuntimeException refused) {
            return false;
        }
    }

    @Test
    public void asksForAPasswordResetFromTheSignInPage() throws Exception {
        String email = "ada-" + UUID.randomUUID() + "@example.com";
        ApiHolder.getApi().registerPost(new RegisterRequest().firstName("Ada").lastName("Lovelace")
                .logonId(email).logonPassword("Secret12").isLegalAge(true)).blockingFirst();
        startToMain();
        openDrawer();
        host.tap("Sign in or register");
        host.runUntilShown(AccountLoginRegisterActivity.class, WAIT);
        host.tap("Forgot your password?");
        host.runUntilShown(ForgotPasswordActivity.class, WAIT);
        setText(R.id.forgot_password_email_input, email);
        click(R.id.forgot_password_go_button);
        host.runUntil(a -> a.findViewById(R.id.forgot_password_post_layout).getVisibility() == View.VISIBLE, WAIT);
        assertNotNull(host.server().shop().resetTokenFor(email));
    }

    @Test
    public void changesThePasswordFromTheDrawer() throws Exception {
        String email = startSignedIn("Secret12");
        openDrawer();
        host.tap("Update Password");
        host.runUntilShown(ChangePasswordActivity.class, WAIT);
        setText(R.id.old_password_input, "Secret12");
        setText(R.id.new_password_input, "Secret34");
        click(R.id.submit_button);
        host.runUntil(a -> a.findViewById(R.id.success_layout).getVisibility() == View.VISIBLE, WAIT);
        assertTrue(serverSignsIn(email, "Secret34"));
        assertFalse(serverSignsIn(email, "Secret12"));
    }

    @Test
    public void deletesTheAccountFromTheDrawer() throws Exception {
        String email = startSignedIn("Secret12");
        openDrawer();
        host.tap("Delete Account");
        host.runUntilShown(DeleteAccountActivity.class, WAIT);
        type(R.id.account_login_password_input, "Secret12");
        click(R.id.button_delete_account);
        confirmDialog();
        host.run(Duration.ofSeconds(3));
        assertFalse(serverSignsIn(email, "Secret12"));
    }

    @Test
    public void signsOutFromTheDrawer() throws Exception {
        startSignedIn("Secret12");
        openDrawer();
        host.tap("Sign Out");
        confirmDialog();
        host.run(Duration.ofSeconds(2));
        assertFalse(StoreSession.isLoggedIn());
    }

    @Test
    public void opensHelpAndTermsFromTheDrawer() throws Exception {
        startToMain();
        openDrawer();
        host.tap("Help Centre");
        host.runUntilShown(AccountContactActivity.class, WAIT);
        runUntilShows("Send us a message");
        host.current().finish();
        host.runUntilShown(MainActivity.class, WAIT);
        openDrawer();
        host.tap("End User Licence Agreement");
        host.runUntilShown(AccountEulaActivity.class, WAIT);
    }
}
