/*
 * Starts the real app through AppHost for each test and drives its screens by tapping shown texts,
 * typing into inputs found by id and clicking. It then checks the outcome through the server's API
 * or the app's StoreSession. Every helper advances the host's device time afterwards, so the UI
 * can react before the next step, and each wait fails after WAIT. Accounts are either registered
 * through the API before the app starts or come from ShopAccounts.signedInAccount, and the email
 * is random so no account is shared between tests. setUp always sets up the bus first, then starts
 * the host, then resets ApiHolder.
 */
package com.dalnotra.lcbo.account;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.afollestad.materialdialogs.MaterialDialog;
import com.dalnotra.api.swagger.models.AddressType;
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
import com.dalnotra.lcbo.cart.shipping.shiptohome.address.addnew.AddNewAddressActivity;
import com.dalnotra.lcbo.cart.shipping.shiptohome.address.list.AddressListActivity;
import com.dalnotra.lcbo.common.views.BoxedTextInputView;
import com.dalnotra.lcbo.fancymain.MainActivity;
import com.dalnotra.lcbo.testing.AppHost;
import com.dalnotra.lcbo.testing.ShopAccounts;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.greenrobot.eventbus.Subscribe;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.api.ApiHolder;
import app.checkout.BusProvider;
import app.events.FeedbackSubmittedEvent;
import app.checkout.StoreSession;

/**
 * The account screens reached from the running app's drawer against the replacement server.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * The upper bound for every runUntil and runUntilShown wait in this class.
     */
    private static final Duration WAIT = Duration.ofSeconds(20);

    private AppHost host;

    @Before
    public void setUp() throws Exception {
        // Called before AppHost.start() so it is already in effect when the app starts.
        ShopAccounts.useApiHolderBus();
        host = AppHost.start();
        ApiHolder.setBaseUrl(null);
    }

    @After
    public void tearDown() {
        // If setUp failed before host was assigned, tearDown still runs, so the null check keeps
        // it from throwing.
        if (host != null) host.stop();
    }

    private void runUntilShows(String text) {
        host.runUntil(a -> AppHost.shownTexts(a.getWindow().getDecorView()).contains(text), WAIT);
    }

    private MainActivity startToMain() {
        return host.launchToMain();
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
        // performClick calls the view's click listener directly, and the 200 ms run then lets any
        // posted work complete.
        host.current().findViewById(viewId).performClick();
        host.run(Duration.ofMillis(200));
    }

    /** From the drawer, signs in as the given account on the sign-in page. */
    private void signIn(String email, String password) {
        // Expects to be on the main screen and signed out, since the drawer item it taps reads
        // "Sign in or register".
        openDrawer();
        host.tap("Sign in or register");
        host.runUntilShown(AccountLoginRegisterActivity.class, WAIT);
        type(R.id.account_login_email_input, email);
        type(R.id.account_login_password_input, password);
        click(R.id.account_login_sign_in_button);
        // Signing in returns to the main activity, so a wait for it marks the end of the sign-in.
        host.runUntilShown(MainActivity.class, WAIT);
    }

    @Test
    public void signsInFromTheDrawer() throws Exception {
        // The random part makes each run register a new account, so registering never meets an
        // email that is already taken.
        String email = "ada-" + UUID.randomUUID() + "@example.com";
        // The account is created through the API and blockingFirst waits for it, so the app only
        // has to sign in.
        ApiHolder.getApi().registerPost(new RegisterRequest().firstName("Ada").lastName("Lovelace")
                .logonId(email).logonPassword("Secret12").isLegalAge(true)).blockingFirst();
        startToMain();
        signIn(email, "Secret12");
        // The extra 2 seconds give the sign-in result time to reach StoreSession before it is
        // read.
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
        // Takes the most recently shown dialog and expects it to be a MaterialDialog; the positive
        // button is found by the library's own id.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((MaterialDialog) dialog).getView().findViewById(com.afollestad.materialdialogs.R.id.md_button_positive).performClick();
        host.run(Duration.ofMillis(200));
    }

    /** Whether the server lets the given account sign in. */
    private static boolean serverSignsIn(String email, String password) {
        try {
            // A refused login comes out of blockingFirst as a RuntimeException, which is read here
            // as false.
            ApiHolder.getApi().loginPost(new LoginRequest().username(email).password(password)).blockingFirst();
            return true;
        } catch (RuntimeException refused) {
            return false;
        }
    }

    @Test
    public void asksForAPasswordResetFromTheSignInPage() throws Exception {
        String email = "ada-" + UUID.randomUUID() + "@example.com";
        // The account has to exist on the server so that a reset can be asked for its email.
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
        // The request counts as sent once the post-submit layout becomes visible; the server must
        // then hold a reset token for that email.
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
        // Both checks are needed: the new password must work, and the old one must no longer be
        // accepted.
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
        // After confirming, 3 seconds are given for the deletion to reach the server before it is
        // asked to sign in.
        host.run(Duration.ofSeconds(3));
        assertFalse(serverSignsIn(email, "Secret12"));
    }

    @Test
    public void signsOutFromTheDrawer() throws Exception {
        startSignedIn("Secret12");
        openDrawer();
        host.tap("Sign Out");
        // Signing out asks for confirmation, and nothing changes until the positive button is
        // pressed.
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
        // Finishing the current activity leads back to the main screen, whose drawer is opened
        // again.
        host.current().finish();
        host.runUntilShown(MainActivity.class, WAIT);
        openDrawer();
        host.tap("End User Licence Agreement");
        host.runUntilShown(AccountEulaActivity.class, WAIT);
    }

    @Test
    public void registersOnTheRegisterPageAndHomeShowsTheSignedInPage() throws Exception {
        startToMain();
        // This text proves home starts on its signed-out page; the wait at the end of the test
        // expects it to be gone.
        runUntilShows("Sign in to see your favourites.");
        openDrawer();
        host.tap("Sign in or register");
        host.runUntilShown(AccountLoginRegisterActivity.class, WAIT);
        host.tap("Register");
        String email = "grace-" + UUID.randomUUID() + "@example.com";
        type(R.id.account_register_firstname_input, "Grace");
        type(R.id.account_register_lastname_input, "Hopper");
        type(R.id.account_register_email_input, email);
        type(R.id.account_register_email_confirm_input, email);
        type(R.id.account_register_password_input, "Secret12");
        // A click toggles the checkbox, so this single click checks it from its unchecked start.
        click(R.id.account_register_legal_age_checkbox);
        click(R.id.register_sign_in_button);
        host.runUntilShown(MainActivity.class, WAIT);
        assertTrue(serverSignsIn(email, "Secret12"));
        // Home, resumed, loads the signed-in page.
        host.runUntil(a -> !AppHost.shownTexts(a.getWindow().getDecorView()).contains("Sign in to see your favourites."), WAIT);
        // The registration also signs the app in as the new account.
        assertEquals(email, StoreSession.getAccount().getLogonId());
    }

    @Test
    public void aSessionStoredByAnEarlierStartKeepsTheUserSignedIn() throws Exception {
        // The device keeps the session of an earlier sign-in, with a favourite; a new process
        // holds no token in memory.
        String email = ShopAccounts.signedInAccount("Secret12");
        // Adds product 10003 to the account's first collection through the API, so the favourites
        // list has something the app can only load with the stored session.
        String listId = ApiHolder.getApi().collectionsGet().blockingFirst().get(0).getId();
        ApiHolder.getApi().collectionsCollectionIdProductProductIdPut(listId, "10003").blockingAwait();
        ApiHolder.setBaseUrl(null);
        startToMain();
        host.tap("Favourites");
        // The product appears only if the app loaded the favourites with the session it kept,
        // because no token is held in memory.
        runUntilShows("Rioja Reserva");
        openDrawer();
        assertTrue(AppHost.shownTexts(host.current().getWindow().getDecorView()).contains(email));
    }

    @Test
    public void managesAddressesFromTheDrawer() throws Exception {
        startSignedIn("Secret12");
        openDrawer();
        host.tap("Manage Addresses");
        host.runUntilShown(AddressListActivity.class, WAIT);
        // With none saved, the screen offers the form for a first address.
        enterAddress("12 Front St W", "Toronto", "M5J2X5");
        // The action button saves the form for the first address.
        click(R.id.action_button);
        runUntilShows("Add new address");
        host.tap("Add new address");
        host.runUntilShown(AddNewAddressActivity.class, WAIT);
        enterAddress("100 Queen St", "Ottawa", "K1P1J9");
        click(R.id.add_address_save_button);
        host.runUntilShown(AddressListActivity.class, WAIT);
        // A saved address is shown as three lines: the street; the city, province and postal code;
        // then the country.
        runUntilShows("100 Queen St\nOttawa, ON K1P1J9\nCA");
        assertTrue(host.screenText(), host.screenText().contains("12 Front St W"));

        // Taps the first shown "Edit" and then "Remove", and the dialog's Delete confirms it; the
        // wait below expects the Toronto address to be the one that goes.
        host.tap("Edit");
        host.tap("Remove");
        host.tapInDialog("Delete");
        host.runUntil(a -> !AppHost.shownTexts(a.getWindow().getDecorView()).contains("12 Front St W\nToronto, ON M5J2X5\nCA"), WAIT);
        // The server must be left with exactly one billing address.
        assertEquals(1, ApiHolder.getApi().accountAddressGet(AddressType.BILLING).blockingFirst().getAddresses().size());
    }

    private void enterAddress(String street, String city, String postalCode) {
        // Names and phone are the same fixed values for every address, and only street, city and
        // postal code vary.
        setText(R.id.address_view_first_name, "Ada");
        setText(R.id.address_view_last_name, "Lovelace");
        setText(R.id.address_view_address_1, street);
        setText(R.id.address_view_city, city);
        setText(R.id.address_view_postal_code, postalCode);
        setText(R.id.shipping_address_view_phone, "4165550100");
    }

    @Test
    public void savesTheLoyaltyNumberFromTheDrawer() throws Exception {
        startSignedIn("Secret12");
        openDrawer();
        // The loyalty input is reached through a view found by id, since it has no text to tap.
        host.tap(R.id.chevron_image_view_default);
        EditText number = host.current().findViewById(R.id.loyalty_input_view).findViewById(R.id.edit_text);
        number.requestFocus();
        // Typed a digit at a time; the input groups them in threes.
        for (char digit : "123456782".toCharArray()) number.getText().append(digit);
        click(R.id.save_button);
        // The nine typed digits 123456782 show as "123 456 782".
        runUntilShows("123 456 782");
        assertTrue(AppHost.shownTexts(host.current().getWindow().getDecorView()).contains("Remove loyalty number"));
        // The server stores the number as an integer, without the spaces used for display.
        assertEquals(Integer.valueOf(123456782), ApiHolder.getApi().accountGet().blockingFirst().getLoyaltyId());
    }

    /** What the app's feedback listener hears, on the app's bus. */
    public static class FeedbackHeard {
        /**
         * Collects every FeedbackSubmittedEvent in the order it arrives.
         */
        final List<FeedbackSubmittedEvent> events = new ArrayList<>();

        @Subscribe
        public void onFeedbackSubmitted(FeedbackSubmittedEvent event) {
            events.add(event);
        }
    }

    @Test
    public void sendsFeedbackFromTheDrawer() throws Exception {
        startSignedIn("Secret12");
        FeedbackHeard heard = new FeedbackHeard();
        // Registered just before the dialog opens and unregistered right after Send, so only this
        // one send can add events.
        BusProvider.getUiBus().register(heard);
        openDrawer();
        host.tap("Send Feedback");
        // The first EditText in the top dialog is the feedback text field.
        AppHost.find(AppHost.topDialog().getWindow().getDecorView(), EditText.class)
                .setText("More ciders, please.");
        host.tapInDialog("Send");
        BusProvider.getUiBus().unregister(heard);
        assertEquals(1, heard.events.size());
        // After Send the dialog is gone and no dialog text is left on screen.
        assertTrue(AppHost.dialogTexts().isEmpty());
    }
}
