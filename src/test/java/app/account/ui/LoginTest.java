/*
 * Signs in through a LoginPresenter built by hand from the same use cases the app wires up, all
 * talking to a local StoreServer, and records each view call as a label in shown. attach builds
 * one DefaultApi from NetworkModule's providers and shares it, together with one AuthManager,
 * between the cart presenter and the account repository. As a result, sign-in, the guest cart
 * merge and sign-out all act on the same session. account creates a registered account and signs
 * out of StoreSession, so each test starts signed out with known credentials. The tests cover a
 * right and a wrong password, merging a guest cart, signing out, and the form's enabling rules.
 */
package app.account.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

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
import java.util.concurrent.TimeUnit;

import api.AccountRepository;
import api.AuthManager;
import api.NetworkAccountDataSource;
import app.account.AccountSection;
import app.analytics.AnalyticsTracker2;
import app.api.ApiHolder;
import app.api.services.CreditCardTokenRepository;
import app.banner.AccountInfoUseCase;
import app.banner.AccountInfoUseCase2;
import app.banner.CartPresenter;
import app.banner.GetAccountUseCase;
import app.banner.GetCollectionsUseCase;
import app.banner.LoginAccountUseCase;
import app.banner.LoginAndStoreTokenUseCase;
import app.banner.LoginDataFetchFailureUseCase;
import app.banner.LoginUseCase;
import app.banner.PostLoginDataUseCase;
import app.banner.PostLoginSetTokenUseCase;
import app.banner.StoresNearbyUseCase;
import app.cart.ApiCartRepository;
import app.cart.CartSession;
import app.cart.LoyaltyIdStore;
import app.cart.NetworkProvider;
import app.cart.PrefsCartService;
import app.text.EncryptedPrefs;
import app.checkout.NetworkStateReceiver;
import app.checkout.StoreSession;
import app.api.services.InterceptorProvider;
import app.di4.NetworkModule;
import app.rx2.RxSchedulers;
import com.dalnotra.api.swagger.DefaultApi;
import java.nio.file.Files;
import okhttp3.Cache;
import retrofit2.CallAdapter;
import storelocator.ErrorMapper;
import storelocator.LocationSourceImpl;
import storeserver.StoreServer;

/** Signing in, through the sign-in presenter and the use cases it runs, against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private static StoreServer server;

    private final List<String> shown = new ArrayList<>();
    private LoginPresenter presenter;
    private CartPresenter cart;
    private AuthManager session;

    private final AccountLoginView screen = new AccountLoginView() {
        public void showProgress(boolean show) { shown.add("progress " + show); }
        public void showUsernameError(boolean hasError, int errStringId) {
            shown.add(errStringId == R.string.error_blank_email ? "email required" : "email invalid");
        }
        public void showPasswordError(boolean hasError, int errStringId) { shown.add("password required"); }
        public void showFieldError(String message, String target) { shown.add("error " + message); }
        public void resetPasswordInput() { shown.add("password ok"); }
        public void resetUsernameInput() { shown.add("email ok"); }
        public void finishWithLogin(boolean isMergeCart) { shown.add("signed in, cart merged " + isMergeCart); }
        public void showGeneralError() { shown.add("failed"); }
        public void showAlertDialog() { shown.add("offline"); }
        public void openSection(AccountSection type) { shown.add("open " + type); }
        public void setSignInEnabled(boolean isEnabled) { shown.add("sign in enabled " + isEnabled); }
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

    /** The presenter with the use cases the app gives it (RepositoryModule's bindings). */
    @Before
    public void attach() throws Exception {
        ShopAccounts.useApiHolderBus();
        // Reset to null before each test. The sign-out test hands a session token to this same
        // call, and the reset keeps that token from carrying into the next test.
        ApiHolder.setBaseUrl(null);
        NetworkStateReceiver.INSTANCE.refresh(RuntimeEnvironment.getApplication());
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("login-test", Context.MODE_PRIVATE);
        // Cleared because the cart service and the loyalty id store both read this file, so
        // whatever an earlier test stored there, such as a guest cart, does not reach the next
        // one.
        prefs.edit().clear().commit();
        NetworkModule module = new NetworkModule();
        CallAdapter.Factory adapters = module.provideCallAdapterFactory();
        InterceptorProvider tokens = module.provideAuthRepository();
        DefaultApi api = module.provideDefaultApi(module.provideApiClient(
                module.provideRetrofitBuilder(server.apiUrl(), module.provideGson(), adapters), tokens,
                new Cache(Files.createTempDirectory("api-cache").toFile(), 1024 * 1024)));
        session = new AuthManager(tokens, module.provideReAuthRepository(adapters));
        cart = new CartPresenter(new NetworkProvider(new ApiCartRepository(api, new ErrorMapper()),
                new CartSession(), new PrefsCartService(prefs), new LoyaltyIdStore(prefs)),
                session, new CreditCardTokenRepository(new RxSchedulers()));
        AccountRepository accounts = new AccountRepository(new NetworkAccountDataSource(api, new ErrorMapper()));
        AnalyticsTracker2 analytics = new AnalyticsTracker2();
        // signIn is shared by the login step and the account info step, so both go through the
        // same token handling.
        PostLoginSetTokenUseCase signIn = new PostLoginSetTokenUseCase(
                new LoginAndStoreTokenUseCase(new LoginUseCase(accounts), tokens), analytics);
        // Composes the chain the presenter runs: PostLoginDataUseCase wraps the login-with-account
        // step together with collections, nearby stores and a location source, and the outer use
        // case also receives the session.
        LoginDataFetchFailureUseCase login = new LoginDataFetchFailureUseCase(new PostLoginDataUseCase(
                new LoginAccountUseCase(signIn, new AccountInfoUseCase2(
                        new AccountInfoUseCase(new GetAccountUseCase(accounts), session, signIn), analytics)),
                new GetCollectionsUseCase(accounts), new StoresNearbyUseCase(accounts), new LocationSourceImpl()), session);
        presenter = new LoginPresenter(login, analytics, cart);
        presenter.attachView(screen);
    }

    @After
    public void detach() {
        presenter.detachView();
    }

    private static String account() {
        String email = ShopAccounts.signedInAccount("Secret123!");
        // Signs out locally, so the test's sign-in starts from a signed-out app while the account
        // stays on the server.
        StoreSession.logout();
        return email;
    }

    @Test
    public void theRightPasswordSignsIn() throws Exception {
        String email = account();

        // The email is sent upper-cased, yet the stored logon id must equal the address the
        // account was created with, so the sign-in must match the email regardless of case.
        presenter.signIn(email.toUpperCase(), "Secret123!");
        ShopAccounts.await(() -> shown.contains("progress false"), shown);

        assertEquals("[progress true, signed in, cart merged false, progress false]", shown.toString());
        assertTrue(StoreSession.isLoggedIn());
        assertEquals(email, StoreSession.getAccount().getLogonId());
    }

    @Test
    public void aGuestCartIsMergedIntoTheAccount() throws Exception {
        String email = account();
        List<Object> added = new ArrayList<>();
        // Puts two of one product in the cart while signed out, and waits for the add to finish.
        cart.addItemToCart("10001", 2, null).subscribe(r -> added.add(r));
        ShopAccounts.await(() -> !added.isEmpty(), added);

        presenter.signIn(email, "Secret123!");
        ShopAccounts.await(() -> shown.size() > 2, shown);

        // Here progress ends before the finish call, unlike a plain sign-in, and the merge flag is
        // true. The signed-in cart then holds the guest quantity, 2.
        assertEquals("[progress true, progress false, signed in, cart merged true]", shown.toString());
        List<Integer> quantities = new ArrayList<>();
        cart.getCart().subscribe(c -> quantities.add(c.getCartProductList().get(0).getCartItemQty()));
        ShopAccounts.await(() -> !quantities.isEmpty(), quantities);
        assertEquals("[2]", quantities.toString());
    }

    /** Signing out, as the main screen's menu does it through the session. */
    @Test
    public void signingOutForgetsTheAccountAndEndsTheSessionOnTheServer() throws Exception {
        String email = account();
        presenter.signIn(email, "Secret123!");
        ShopAccounts.await(() -> shown.contains("progress false"), shown);
        // Keeps the session token from before logout, so it can be tried against the server
        // afterwards.
        String token = EncryptedPrefs.INSTANCE.getString3("sessiontoken");
        assertEquals(email, ApiHolder.getApi().accountGet().blockingFirst().getLogonId());
        List<Object> loggedOut = new ArrayList<>();
        session.observeLogout().subscribe(u -> loggedOut.add(u));

        session.logout();

        assertFalse(StoreSession.isLoggedIn());
        assertNull(StoreSession.getAccount());
        // observeLogout must emit exactly once for one logout.
        assertEquals(1, loggedOut.size());
        ApiHolder.setBaseUrl(token);
        // With the old token put back, the account request must fail. The await retries, allowing
        // five seconds per try, until one request ends in an error.
        ShopAccounts.await(() -> ApiHolder.getApi().accountGet().test().awaitDone(5, TimeUnit.SECONDS).errorCount() == 1, email);
    }

    @Test
    public void aWrongPasswordIsRefusedAndLeavesTheAppSignedOut() throws Exception {
        String email = account();

        presenter.signIn(email, "Wrong123!");
        ShopAccounts.await(() -> shown.contains("progress false"), shown);

        // A refused password shows the server's message through showFieldError between the
        // progress calls, and StoreSession stays signed out.
        assertEquals("[progress true, error The email or password is incorrect., progress false]", shown.toString());
        assertFalse(StoreSession.isLoggedIn());
    }

    @Test
    public void signInIsOfferedOnlyForAValidEmailAndAPassword() {
        // Traced through the calls: a blank email only disables sign in, with no email error.
        // "ada@" shows invalid and disables. A blank password disables with no password error. A
        // valid pair clears both errors and enables sign in.
        presenter.validateInputs("", "Secret123!");
        presenter.validateInputs("ada@", "Secret123!");
        presenter.validateInputs("ada@example.com", "");
        presenter.validateInputs("ada@example.com", "Secret123!");

        assertEquals("[sign in enabled false, email invalid, sign in enabled false, sign in enabled false, "
                + "email ok, password ok, sign in enabled true]", shown.toString());
    }
}
