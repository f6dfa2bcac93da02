package com.dalnotra.lcbo.testing;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dalnotra.api.swagger.models.AddOrUpdateCartRequestItem;
import com.dalnotra.api.swagger.models.LoginRequest;
import com.dalnotra.api.swagger.models.PaymentType;
import com.dalnotra.api.swagger.models.PlaceOrderRequest;
import com.dalnotra.api.swagger.models.PostCartRequest;
import com.dalnotra.api.swagger.models.RegisterRequest;

import java.io.OutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;

import api.AuthInterceptorProvider;
import app.api.ApiHolder;
import app.api.ReauthPresenter;
import app.checkout.BusProvider;
import app.checkout.StoreSession;
import app.checkout.WishListManager;
import storeserver.StoreServer;

/**
 * Test setup against the replacement server: accounts signed in through the API, orders placed
 * through its cart, and waiting for answers that reach the main thread.
 */
public final class ShopAccounts {
    private ShopAccounts() {
    }

    /**
     * The API layer keeps the bus of the first application this JVM started (ApiHolder.settings);
     * each test starts a new application with new buses, so the app's bus is pointed back at it,
     * as it is in a single run of the app. The wish list, registered at the start on the new bus,
     * moves with it. A sign-in renewal an earlier application left waiting (its reply went with
     * that application's main looper) is dropped, as a new process starts with none.
     */
    public static void useApiHolderBus() throws Exception {
        EventBus started = BusProvider.getApiBus();
        Field apiBus = BusProvider.class.getDeclaredField("apiBus");
        apiBus.setAccessible(true);
        apiBus.set(null, ApiHolder.settings);
        Field retries = ReauthPresenter.class.getDeclaredField("pendingRetries");
        retries.setAccessible(true);
        retries.set(null, new ArrayList<>());
        if (started != ApiHolder.settings && started.isRegistered(WishListManager.INSTANCE)) {
            started.unregister(WishListManager.INSTANCE);
            if (!ApiHolder.settings.isRegistered(WishListManager.INSTANCE)) {
                ApiHolder.settings.register(WishListManager.INSTANCE);
            }
        }
    }

    /**
     * Registers a new account and signs the app in as it, as its sign-in does (the store session
     * keeps the credentials and the token, and the account); returns its email.
     */
    public static String signedInAccount(String password) {
        String email = "account-" + UUID.randomUUID() + "@example.com";
        ApiHolder.setBaseUrl(null);
        ApiHolder.getApi().registerPost(new RegisterRequest().firstName("Ada").lastName("Lovelace")
                .logonId(email).logonPassword(password).isLegalAge(true)).blockingFirst();
        String token = ApiHolder.getApi().loginPost(new LoginRequest().username(email).password(password))
                .blockingFirst().getToken();
        StoreSession.login(email, password, token, new AuthInterceptorProvider());
        StoreSession.saveAccount(ApiHolder.getApi().accountGet().blockingFirst());
        return email;
    }

    /** Places a same-day pickup order of one bottle at store 217 for the signed-in account. */
    public static String placePickupOrder(StoreServer server) throws Exception {
        String cartId = ApiHolder.getApi().cartPost(new PostCartRequest().storeId("217")
                .item(new AddOrUpdateCartRequestItem().sku("10001").quantity(1))).blockingFirst().getCartId();
        server.bambora().acceptCards(true);
        HttpURLConnection c = (HttpURLConnection) new URL(server.bamboraUrl()).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write("{\"number\":\"4030000010001234\",\"expiry_month\":\"12\",\"expiry_year\":\"30\",\"cvd\":\"123\"}"
                    .getBytes(StandardCharsets.UTF_8));
        }
        String answer;
        try (InputStream in = c.getInputStream()) {
            answer = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        String token = answer.replaceAll(".*\"token\":\"([^\"]+)\".*", "$1");
        return ApiHolder.getApi().placeOrderCartIdPatch(cartId, new PlaceOrderRequest().paymentType(PaymentType.CREDIT_CARD)
                .paymentToken(token).cardHolderName("Ada Lovelace")).blockingFirst().get(0).getOrderNumber();
    }

    /** Runs the main thread until done holds, for at most 10 seconds. */
    public static void await(BooleanSupplier done, Object shown) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("no answer within 10 s: " + shown, done.getAsBoolean());
    }
}
