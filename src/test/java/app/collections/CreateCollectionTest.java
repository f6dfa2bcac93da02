/*
 * Drives CreateCollectionPresenter against a StoreServer, with a view that records each call as a
 * string in shown. Each test signs in a new account, registers the presenter and attaches the
 * recording view; the presenter is unregistered afterwards. Two tests save a name, wait for
 * hideLoading, compare the full sequence of view calls and ask the server whether the list exists.
 * The third test checks name validation with no request sent.
 */
package app.collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import storeserver.StoreServer;

/** Naming and saving a new favourite list, through its presenter, against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class CreateCollectionTest {
    private static StoreServer server;

    private final List<String> shown = new ArrayList<>();
    private final CreateCollectionPresenter presenter = new CreateCollectionPresenter();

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
        presenter.register();
        presenter.attachView(new CreateCollectionView() {
            public void setSubmitEnabled(boolean enabled) { shown.add("submit " + enabled); }
            public void showDuplicateNameError() { shown.add("duplicate name"); }
            public void showLoading() { shown.add("loading"); }
            public void hideLoading() { shown.add("loaded"); }
            // Keyboard calls are not recorded, so they never appear in the compared sequences.
            public void hideKeyboard() { }
            public void showError() { shown.add("error"); }
            public void onCollectionSaved() { shown.add("saved"); }
        });
    }

    @After
    public void unregister() {
        presenter.unregister();
    }

    @Test
    public void aNamedListIsSavedOnTheServer() throws Exception {
        presenter.saveCollection("Weekend");
        SignedInLists.await(() -> shown.contains("loaded"));

        // saved comes before loaded: the presenter reports the save before it hides the loading.
        assertEquals("[loading, saved, loaded]", shown.toString());
        assertNotNull(SignedInLists.list("Weekend"));
    }

    @Test
    public void aNameAnotherListHasIsShownAsAProblemWithTheName() throws Exception {
        // This name differs from the default Favourites only by case, and is expected to be
        // refused as a duplicate.
        presenter.saveCollection("FAVOURITES");
        SignedInLists.await(() -> shown.contains("loaded"));

        assertEquals("[loading, duplicate name, loaded]", shown.toString());
        assertNull(SignedInLists.list("FAVOURITES"));
    }

    @Test
    public void anEmptyNameSendsNothingAndKeepsSaveOff() {
        // Both an empty name and a null name turn submit off.
        presenter.validateName("");
        presenter.validateName(null);
        // Saving an empty name must add nothing to the record: no loading, no reply.
        presenter.saveCollection("");
        presenter.validateName("W");

        // Exactly three entries: submit false from each of the two validations, nothing from the
        // save, and submit true for the one-letter name.
        assertEquals("[submit false, submit false, submit true]", shown.toString());
    }
}
