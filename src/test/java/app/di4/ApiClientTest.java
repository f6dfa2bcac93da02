/*
 * Drives the app's generated API client against a local store server started once for the class.
 * The server's URL is placed in a system property before any client is built. One test registers,
 * logs in and reads the account. Another decodes a refused registration into its field error
 * codes. The last builds the client piece by piece from NetworkModule, so the auth token holder
 * and call adapter are shared with the re-login repository, and an expired token is then retried
 * after one login.
 */
package app.di4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import api.client.ApiClient;
import app.api.services.InterceptorProvider;
import app.extensions.ErrorHelpers;
import com.dalnotra.api.swagger.DefaultApi;
import com.dalnotra.api.swagger.models.AccountInfoResult;
import com.dalnotra.api.swagger.models.LoginRequest;
import com.dalnotra.api.swagger.models.LoginSuccess;
import com.dalnotra.api.swagger.models.NewServerErrorItem;
import com.dalnotra.api.swagger.models.RegisterField;
import com.dalnotra.api.swagger.models.RegisterRequest;
import io.reactivex.BackpressureStrategy;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Cache;
import retrofit2.CallAdapter;
import retrofit2.HttpException;
import storeserver.StoreServer;

/** The app's API client as NetworkModule builds it, against the replacement backend. */
public class ApiClientTest {
    /**
     * Shared by every test in the class, so each test registers its own unique email.
     */
    private static StoreServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // The re-login retry observes on Android's main thread, which this JVM test has not.
        RxAndroidPlugins.setInitMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        // Started before any client is built, because the property set next must already hold its
        // URL.
        server = StoreServer.start(0);
        System.setProperty("lcbo.api.url", server.apiUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty("lcbo.api.url");
        // Restores the real main-thread scheduler handlers so later test classes are not left on
        // the trampoline.
        RxAndroidPlugins.reset();
    }

    /**
     * Builds a new client for each call, carrying the given user token, or none when it is null.
     */
    private static DefaultApi api(String userToken) {
        return NetworkModule.Companion.createClient(userToken, false).createService(DefaultApi.class);
    }

    /**
     * Registers a new account and returns the token from the first response, blocking until it
     * arrives.
     */
    private static String register(String email) {
        return api(null).registerPost(new RegisterRequest().firstName("Ann").lastName("Lee").logonId(email)
                .logonPassword("secret123").isLegalAge(true).emailPreference(true)).blockingFirst().getToken();
    }

    @Test
    public void registerLogInAndReadTheAccount() {
        String email = "ann" + UUID.randomUUID() + "@example.com";
        register(email);

        LoginSuccess login = api(null).loginPost(new LoginRequest().username(email).password("secret123")).blockingFirst();
        AccountInfoResult account = api(login.getToken()).accountGet().blockingFirst();

        assertEquals("Ann", account.getFirstName());
        assertEquals(email, account.getLogonId());
        assertTrue(account.isEmailPreference());
    }

    @Test
    public void refusedFieldsComeBackUnderTheRegistrationFieldCodes() {
        // test().awaitDone collects the failure instead of throwing, as blockingFirst would,
        // waiting up to ten seconds.
        Throwable error = api(null).registerPost(new RegisterRequest().firstName("").lastName("Lee")
                .logonId("not-an-email").logonPassword("short").isLegalAge(true)).test().awaitDone(10, TimeUnit.SECONDS)
                .errors().get(0);

        // The cast requires an HttpException; any other failure ends the test with a
        // ClassCastException.
        assertEquals(400, ((HttpException) error).code());
        List<String> codes = ErrorHelpers.toServerErrorResponse(error).getErrors().stream()
                .map(NewServerErrorItem::getCode).collect(Collectors.toList());
        // The empty first name, the non-email logon id and the too-short password are each
        // refused, in that order, while the last name and legal-age fields pass.
        assertEquals(List.of(RegisterField.FIRST_NAME.getValue(), RegisterField.LOGON_ID.getValue(),
                RegisterField.LOGON_PASSWORD.getValue()), codes);
    }

    @Test
    public void anExpiredTokenSignsInAgainOnceAndRetries() throws Exception {
        String email = "bea" + UUID.randomUUID() + "@example.com";
        register(email);
        // One module instance supplies every piece, so the same auth holder and call adapter
        // factory reach both the client and the re-login repository.
        NetworkModule module = new NetworkModule();
        CallAdapter.Factory adapters = module.provideCallAdapterFactory();
        InterceptorProvider auth = module.provideAuthRepository();
        ApiClient client = module.provideApiClient(
                module.provideRetrofitBuilder(server.apiUrl(), module.provideGson(), adapters), auth,
                new Cache(Files.createTempDirectory("api-cache").toFile(), 1024 * 1024));
        DefaultApi api = module.provideDefaultApi(client);
        // A token the server does not recognise, so the first account request gets a 401.
        auth.setAuthToken("expired-token");

        // Without a login to wait for, the 401 reaches the caller.
        Throwable error = api.accountGet().test().awaitDone(10, TimeUnit.SECONDS).errors().get(0);
        assertEquals(401, ((HttpException) error).code());

        // The login's doOnNext stores the new token before the success is passed on, so the
        // retried request carries that token.
        module.provideReAuthRepository(adapters).subscribeToLogin(
                api(null).loginPost(new LoginRequest().username(email).password("secret123"))
                        .doOnNext(success -> auth.setAuthToken(success.getToken()))
                        .toFlowable(BackpressureStrategy.LATEST));
        // Returns only if the 401 led to the login and a retried request.
        AccountInfoResult account = api.accountGet().blockingFirst();

        assertEquals(email, account.getLogonId());
    }
}
