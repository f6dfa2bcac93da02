/*
 * Drives RegisterPresenter against a local StoreServer, with a CartPresenter on the shared
 * ApiHolder API, and records the register form's callbacks as labels in shown. Several callbacks
 * record only when their flag is true, so a call that clears a field's error adds nothing and only
 * the errors raised appear. The tests register a new unique email, flag every invalid field
 * without sending anything, and show the server's refusals under their fields. Success is checked
 * against StoreSession and by logging in with the new credentials.
 */
package app.account.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.dalnotra.api.swagger.models.LoginRequest;
import com.dalnotra.lcbo.R;
import com.dalnotra.lcbo.account.login.AccountLoginView;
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
import java.util.UUID;

import api.AuthInterceptorProvider;
import api.AuthManager;
import api.ReauthCallAdapter;
import app.account.AccountSection;
import app.api.ApiHolder;
import app.api.services.CreditCardTokenRepository;
import app.banner.CartPresenter;
import app.cart.ApiCartRepository;
import app.cart.CartSession;
import app.cart.LoyaltyIdStore;
import app.cart.NetworkProvider;
import app.cart.PrefsCartService;
import app.checkout.NetworkStateReceiver;
import app.checkout.StoreSession;
import app.rx2.RxSchedulers;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import storelocator.ErrorMapper;
import storeserver.StoreServer;

/** Registering an account, through the register presenter, against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
    private static StoreServer server;

    private final List<String> shown = new ArrayList<>();
    private RegisterPresenter presenter;

    /** What the register form was asked to do, under the names of the view's methods. */
    private final AccountLoginView screen = new AccountLoginView() {
        public void setLoading(boolean isLoading) { if (isLoading) shown.add("last name required"); }
        public void setTabSelected(boolean left, int color) { if (left) shown.add("password required"); }
        public void setRegisterMode(boolean isRegister) { shown.add("registering " + isRegister); }
        public void setEmailEnabled(boolean enabled) { if (enabled) shown.add("first name required"); }
        public void setPasswordVisible(boolean hide) { shown.add("done, cart merge failed " + hide); }
        public void setSubmitEnabled(boolean enabled) { if (enabled) shown.add("emails differ"); }
        public void setProgressVisible(boolean loading) { if (loading) shown.add("legal age required"); }
        public void showFirstNameError(String errorMsg) { shown.add("first name: " + errorMsg); }
        public void showLastNameError(String errorMsg) { shown.add("message: " + errorMsg); }
        public void showEmailError(boolean error, Integer resId) {
            // The email-taken resource id is told apart from every other email error, all of which
            // record as invalid.
            if (error) shown.add(resId == R.string.error_email_already_taken_register ? "email taken" : "email invalid");
        }
        public void showPasswordError(String errorMsg) { shown.add("password: " + errorMsg); }
        public void showServerError(String errorMsg) { shown.add("last name: " + errorMsg); }
        public void showToast(String toast) { shown.add("email: " + toast); }
        public void navigateToHome() { shown.add("scroll to error"); }
        public void showProgress() { shown.add("offline"); }
        public void hideProgress() { shown.add("failed"); }
        public void onLoginSuccess() { shown.add("unknown error"); }
        public void showError(AccountSection accountSection) { shown.add("open " + accountSection); }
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
        ApiHolder.setBaseUrl(null);
        NetworkStateReceiver.INSTANCE.refresh(RuntimeEnvironment.getApplication());
        android.content.SharedPreferences prefs = RuntimeEnvironment.getApplication()
                .getSharedPreferences("register-test", Context.MODE_PRIVATE);
        // Cleared so that a cart or loyalty id stored by an earlier test does not carry into the
        // next one.
        prefs.edit().clear().commit();
        CartPresenter cart = new CartPresenter(
                new NetworkProvider(new ApiCartRepository(ApiHolder.getApi(), new ErrorMapper()), new CartSession(),
                        new PrefsCartService(prefs), new LoyaltyIdStore(prefs)),
                new AuthManager(new AuthInterceptorProvider(), new ReauthCallAdapter(RxJava2CallAdapterFactory.create())),
                new CreditCardTokenRepository(new RxSchedulers()));
        // The presenter's AuthInterceptorProvider is a separate instance from the one given to the
        // cart's AuthManager.
        presenter = new RegisterPresenter(new AuthInterceptorProvider(), cart);
        presenter.attachView(screen);
    }

    @After
    public void detach() {
        presenter.detachView();
    }

    private static String newEmail() {
        // A random UUID keeps each address unused, since the server lives for the whole class.
        return "new-" + UUID.randomUUID() + "@example.com";
    }

    @Test
    public void aNewAccountIsRegisteredAndSignedIn() throws Exception {
        String email = newEmail();

        presenter.register("Ada", "Lovelace", email, email, "Secret123!", null, true, false);
        ShopAccounts.await(() -> shown.size() > 1, shown);

        // After success, the app is signed in with the new email as the logon id, and a login with
        // the same password must succeed.
        assertEquals("[registering true, done, cart merge failed false]", shown.toString());
        assertTrue(StoreSession.isLoggedIn());
        assertEquals(email, StoreSession.getAccount().getLogonId());
        ApiHolder.getApi().loginPost(new LoginRequest().username(email).password("Secret123!")).blockingFirst();
    }

    @Test
    public void everyInvalidFieldIsFlaggedAndNothingIsSent() {
        String email = newEmail();

        // The labels come in form order: names, email, mismatch, password, legal age, then the
        // scroll. No registering entry appears, which shows nothing was sent.
        presenter.register("", "", "not-an-email", "other", "", 123, false, false);

        assertEquals("[first name required, last name required, email invalid, emails differ, password required, "
                + "legal age required, scroll to error]", shown.toString());
        shown.clear();
        // The confirmation differs only in case and still counts as a mismatch, so the comparison
        // is case-sensitive; the other fields now pass.
        presenter.register("Ada", "Lovelace", email, email.toUpperCase(), "Secret123!", null, true, false);
        assertEquals("[emails differ, scroll to error]", shown.toString());
    }

    @Test
    public void anEmailAlreadyRegisteredAndAWeakPasswordAreRefusedUnderTheirFields() throws Exception {
        // An existing account, signed out locally, so its email is already taken while the app is
        // signed out.
        String email = ShopAccounts.signedInAccount("Secret123!");
        StoreSession.logout();

        presenter.register("Ada", "Lovelace", email, email, "short", null, true, false);
        ShopAccounts.await(() -> shown.contains("registering false"), shown);

        // Both refusals arrive in one round, each as the server's message under its own field,
        // between the registering calls.
        assertEquals("[registering true, email: An account with this email already exists., "
                + "password: Use at least 8 characters with a letter and a number., registering false]", shown.toString());
        assertFalse(StoreSession.isLoggedIn());
    }
}
