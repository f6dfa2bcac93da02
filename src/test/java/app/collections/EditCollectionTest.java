/*
 * Drives EditCollectionPresenter against a StoreServer with a recording EditCollectionView,
 * covering rename, delete, refusal of a duplicate name and empty-name validation. Each test signs
 * in a new account, keeps the API client for direct setup and checks, registers the presenter and
 * attaches the view. Lists to edit are created directly through the API, changed through the
 * presenter, and then read back from the server. The last test posts ResponseEvents by hand to
 * check that the presenter reacts only to its own transaction name.
 */
package app.collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dalnotra.api.swagger.DefaultApi;
import com.dalnotra.api.swagger.models.CollectionRequest;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.api.ApiHolder;
import app.checkout.BusProvider;
import app.collection2.ResponseEvent;
import storeserver.StoreServer;

/** Renaming and deleting a favourite list, through its presenter, against the replacement server. */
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

    @Before
    public void signIn() throws Exception {
        SignedInLists.signIn();
        // Fetched after signIn(), which last set the API base URL with the new account's token.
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

    @Test
    public void renamingAListChangesItsTitleAndDeletingItRemovesIt() throws Exception {
        api.collectionsPost(new CollectionRequest().title("Weekend")).blockingAwait();

        // The new list's id is looked up on the server, because collectionsPost only completes and
        // hands nothing back.
        presenter.updateCollection(SignedInLists.list("Weekend").getId(), "Saturday");
        SignedInLists.await(() -> shown.contains("loaded"));
        assertEquals("[loading, updated, loaded]", shown.toString());
        assertTrue(SignedInLists.list("Saturday") != null && SignedInLists.list("Weekend") == null);

        shown.clear();
        // After refreshView and deleteCollection, the record starts with confirm delete, before
        // any loading.
        presenter.refreshView();
        presenter.deleteCollection(SignedInLists.list("Saturday"));
        SignedInLists.await(() -> shown.contains("loaded"));
        assertEquals("[confirm delete, loading, deleted, loaded]", shown.toString());
        assertEquals(null, SignedInLists.list("Saturday"));
        // Only the account's default list remains.
        assertEquals(1, api.collectionsGet().blockingFirst().size());
    }

    @Test
    public void aNameAnotherListHasIsRefusedAndTheListKeepsItsOwn() throws Exception {
        api.collectionsPost(new CollectionRequest().title("Weekend")).blockingAwait();

        // favourites clashes with the default Favourites when case is ignored.
        presenter.updateCollection(SignedInLists.list("Weekend").getId(), "favourites");
        SignedInLists.await(() -> shown.contains("loaded"));

        assertEquals("[loading, duplicate name, loaded]", shown.toString());
        assertTrue(SignedInLists.list("Weekend") != null);
    }

    @Test
    public void anEmptyNameSendsNothingAndKeepsSaveOff() {
        presenter.validateName("");
        presenter.validateName(null);
        presenter.updateCollection(SignedInLists.list("Favourites").getId(), "");
        presenter.validateName("W");
        // Runs pending main-thread work so that anything the empty update triggered is recorded
        // before the check.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("[submit false, submit false, submit true]", shown.toString());
        // The default list keeps its title, so no rename reached the server.
        assertEquals("Favourites", SignedInLists.list("Favourites").getTitle());
    }

    @Test
    public void repliesToOtherScreensRequestsAreLeftAlone() {
        // A 400 tagged with another screen's create transaction must not bring up the
        // duplicate-name error.
        BusProvider.getApiBus().post(new ResponseEvent("createCollectionTransaction", 400));
        // A 200 tagged with this presenter's update transaction counts as its own success:
        // updated, then loaded, with no loading first because no request was made.
        BusProvider.getApiBus().post(new ResponseEvent(EditCollectionPresenter.UPDATE_COLLECTION_TRANSACTION, 200));

        assertEquals("[updated, loaded]", shown.toString());
        assertFalse(shown.contains("duplicate name"));
    }
}
