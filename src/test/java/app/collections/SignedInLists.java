package app.collections;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dalnotra.api.swagger.models.CollectionItem;
import com.dalnotra.api.swagger.models.LoginRequest;
import com.dalnotra.api.swagger.models.RegisterRequest;
import com.dalnotra.lcbo.testing.ShopAccounts;

import java.util.UUID;
import java.util.function.BooleanSupplier;

import app.api.ApiHolder;

/** Test helper: a new signed-in account on the replacement server, and waiting for replies. */
public final class SignedInLists {
    private SignedInLists() {
    }

    /**
     * Registers and signs in a new account (the server gives it its default list, "Favourites")
     * and hands the API layer's bus to the application this test started: the API layer keeps
     * the bus of the first application this JVM started (ApiHolder.settings), as a single run of
     * the app has one.
     */
    public static void signIn() throws Exception {
        ShopAccounts.useApiHolderBus();

        String email = "lists-" + UUID.randomUUID() + "@example.com";
        ApiHolder.setBaseUrl(null);
        ApiHolder.getApi().registerPost(new RegisterRequest().firstName("Lee").lastName("Lists")
                .logonId(email).logonPassword("Secret123!").isLegalAge(true)).blockingFirst();
        String token = ApiHolder.getApi().loginPost(new LoginRequest().username(email).password("Secret123!"))
                .blockingFirst().getToken();
        ApiHolder.setBaseUrl(token);
    }

    /** The signed-in account's list with this title, as the server has it, or null. */
    public static CollectionItem list(String title) {
        for (CollectionItem item : ApiHolder.getApi().collectionsGet().blockingFirst()) {
            if (title.equals(item.getTitle())) {
                return item;
            }
        }
        return null;
    }

    /** Runs the main thread's work until done holds, for at most 10 s. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("no reply within 10 s", done.getAsBoolean());
    }
}
