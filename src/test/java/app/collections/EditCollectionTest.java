package app.collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dalnotra.api.swagger.DefaultApi;
import com.dalnotra.api.swagger.models.CollectionItem;
import com.dalnotra.api.swagger.models.CollectionRequest;
import com.dalnotra.api.swagger.models.LoginRequest;
import com.dalnotra.api.swagger.models.RegisterRequest;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import app.api.ApiHolder;
import app.checkout.BusProvider;
import app.collection2.ResponseEvent;
import storeserver.StoreServer;

/** J30: renaming and deleting a favourite list, through its presenter, against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class EditCollectionTest {
    private static StoreServer server;

    private final List<String> shown = new ArrayList<>();
    private final EditCollectionPresenter presenter = new EditCollectionPresenter();
    private DefaultApi api;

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

    /** A new account, signed in: the server gives it its default list, "Favourites". */
    @Before
    public void signIn() throws Exception {
        // The API layer keeps the API bus of the first application this JVM started
        // (ApiHolder.settings); each test starts a new application with new buses, so the
        // presenter is handed that same bus, as it has in a single run of the app.
        Field apiBus = BusProvider.class.getDeclaredField("apiBus");
        apiBus.setAccessible(true);
        apiBus.set(null, ApiHolder.settings);

        String email = "lists-" + UUID.randomUUID() + "@example.com";
        ApiHolder.setBaseUrl(null);
        ApiHolder.getApi().registerPost(new RegisterRequest().firstName("Lee").lastName("Lists")
                .logonId(email).logonPassword("Secret123!").isLegalAge(true)).blockingFirst();
        String token = ApiHolder.getApi().loginPost(new LoginRequest().username(email).password("Secret123!"))
                .blockingFirst().getToken();
        ApiHolder.setBaseUrl(token);
        api = ApiHolder.getApi();

        presenter.register();
        presenter.attachView(new EditCollectionView() {
            public void setSubmitEnabled(boolean enabled) { shown.add("submit " + enabled); }
            public void showDuplicateNameError() { shown.add("duplicate name"); }
            public void showDeleteConfirmation() { shown.add("confirm delete"); }
            public void showLoading() { shown.add("loading"); }
            public void hideLoading() { shown.add("loaded"); }
            public void hideKeyboard() { }
            public void showError() { shown.add("error"); }
            public void onCollectionUpdated() { shown.add("updated"); }
            public void onCollectionDeleted() { shown.add("deleted"); }
        });
    }

    private CollectionItem list(String title) {
        for (CollectionItem item : api.collectionsGet().blockingFirst()) {
            if (title.equals(item.getTitle())) {
                return item;
            }
        }
        return null;
    }

    private void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("no reply within 10 s: " + shown, done.getAsBoolean());
    }

    @Test
    public void renamingAListChangesItsTitleAndDeletingItRemovesIt() throws Exception {
        api.collectionsPost(new CollectionRequest().title("Weekend")).blockingAwait();

        presenter.updateCollection(list("Weekend").getId(), "Saturday");
        await(() -> shown.contains("loaded"));
        assertEquals("[loading, updated, loaded]", shown.toString());
        assertTrue(list("Saturday") != null && list("Weekend") == null);

        shown.clear();
        presenter.refreshView();
        presenter.deleteCollection(list("Saturday"));
        await(() -> shown.contains("loaded"));
        assertEquals("[confirm delete, loading, deleted, loaded]", shown.toString());
        assertEquals(null, list("Saturday"));
        assertEquals(1, api.collectionsGet().blockingFirst().size());
    }

    @Test
    public void aNameAnotherListHasIsRefusedAndTheListKeepsItsOwn() throws Exception {
        api.collectionsPost(new CollectionRequest().title("Weekend")).blockingAwait();

        presenter.updateCollection(list("Weekend").getId(), "favourites");
        await(() -> shown.contains("loaded"));

        assertEquals("[loading, duplicate name, loaded]", shown.toString());
        assertTrue(list("Weekend") != null);
    }

    @Test
    public void anEmptyNameSendsNothingAndKeepsSaveOff() {
        presenter.validateName("");
        presenter.validateName(null);
        presenter.updateCollection(list("Favourites").getId(), "");
        presenter.validateName("W");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("[submit false, submit false, submit true]", shown.toString());
        assertEquals("Favourites", list("Favourites").getTitle());
    }

    @Test
    public void repliesToOtherScreensRequestsAreLeftAlone() {
        BusProvider.getApiBus().post(new ResponseEvent("createCollectionTransaction", 400));
        BusProvider.getApiBus().post(new ResponseEvent(EditCollectionPresenter.UPDATE_COLLECTION_TRANSACTION, 200));

        assertEquals("[updated, loaded]", shown.toString());
        assertFalse(shown.contains("duplicate name"));
    }
}
