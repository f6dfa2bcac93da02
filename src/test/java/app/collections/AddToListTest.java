/*
 * Drives CollectionSelectionPresenter against a StoreServer through a view that records each call
 * as a short string in shown, so whole call sequences can be compared. open() attaches the view
 * for one product, waits for loading to end and clears the record, so each test sees only the
 * replies to its own ticks. Ticks go through onItemToggled with a list id, a product number and
 * the wanted state. The server's lists are then read back through SignedInLists to confirm the
 * change.
 */
package app.collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dalnotra.api.swagger.models.CollectionRequest;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.api.ApiHolder;
import storeserver.StoreServer;

/** Ticking which of the user's lists hold a product, through its presenter, against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class AddToListTest {
    private static StoreServer server;

    private final List<String> shown = new ArrayList<>();
    private final CollectionSelectionPresenter presenter = new CollectionSelectionPresenter();
    /**
     * Replaced by the last list passed to showCollections, so row() looks up titles in what the
     * view actually showed.
     */
    private List<CollectionSelectionItem> rows = new ArrayList<>();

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
    }

    @After
    public void unregister() {
        presenter.unregister();
    }

    private void open(String itemNumber) throws Exception {
        presenter.attachView(new CollectionSelectionView() {
            public String getItemNumber() { return itemNumber; }
            // Keeps the rows for row() and records only their count.
            public void showCollections(List<CollectionSelectionItem> items) { rows = items; shown.add("lists " + items.size()); }
            public void updateItem(int index, CollectionSelectionItem item) {
                // Records index, check state and save state, as in "row 0 CHECKED SAVED", which is
                // the form the assertions compare.
                shown.add("row " + index + " " + item.getCheckBoxState() + " " + item.getOperationResultState());
            }
            public void showEmptyState() { shown.add("no lists"); }
            public void showLoading() { shown.add("loading"); }
            public void hideLoading() { shown.add("loaded"); }
            public void showError() { shown.add("error"); }
            public void close() { shown.add("closed"); }
            public void finishWithResult(boolean itemsChanged) { shown.add("finished " + itemsChanged); }
        });
        // hideLoading marks the end of the initial fetch; clearing afterwards drops the loading
        // entries so they are left out of later comparisons.
        SignedInLists.await(() -> shown.contains("loaded"));
        shown.clear();
    }

    /**
     * Returns the check state of the shown row with this exact title, or null when no shown row
     * has it.
     */
    private String row(String title) {
        for (CollectionSelectionItem row : rows) {
            if (title.equals(row.getCollectionItem().getTitle())) {
                return row.getCheckBoxState().toString();
            }
        }
        return null;
    }

    @Test
    public void tickingAListAddsTheProductToItAndUntickingTakesItOut() throws Exception {
        open("10001");
        String id = SignedInLists.list("Favourites").getId();

        presenter.onItemToggled(id, "10001", true);
        // The reply to a single tick arrives as a single updateItem call.
        SignedInLists.await(() -> !shown.isEmpty());
        // Row 0 is Favourites, the new account's only list.
        assertEquals("[row 0 CHECKED SAVED]", shown.toString());
        assertEquals("[10001]", SignedInLists.list("Favourites").getProductIds().toString());

        shown.clear();
        presenter.onItemToggled(id, "10001", false);
        SignedInLists.await(() -> !shown.isEmpty());
        assertEquals("[row 0 UNCHECKED HIDDEN]", shown.toString());
        assertTrue(SignedInLists.list("Favourites").getProductIds().isEmpty());

        // The product ends where it started, yet the last view call is expected to be
        // finishWithResult(true).
        presenter.updateCheckedState();
        assertEquals("finished true", shown.get(shown.size() - 1));
    }

    @Test
    public void theListsThatHoldTheProductStartTicked() throws Exception {
        // Sets up the lists directly through the API, blocking until done, before the screen
        // opens, so the initial fetch already sees the product in Weekend.
        ApiHolder.getApi().collectionsPost(new CollectionRequest().title("Weekend")).blockingAwait();
        ApiHolder.getApi().collectionsCollectionIdProductProductIdPut(
                SignedInLists.list("Weekend").getId(), "10002").blockingAwait();

        open("10002");

        assertEquals("CHECKED", row("Weekend"));
        assertEquals("UNCHECKED", row("Favourites"));
    }

    @Test
    public void aFailedTickOrUntickPutsTheBoxBackAndShowsTheFailure() throws Exception {
        open("10001");
        String id = SignedInLists.list("Favourites").getId();

        // The product is in no list, so taking it out is refused; an unknown product can't be added.
        presenter.onItemToggled(id, "10001", false);
        SignedInLists.await(() -> !shown.isEmpty());
        // The refused untick puts the box back to CHECKED, its state before the click, and marks
        // the row FAILED.
        assertEquals("[row 0 CHECKED FAILED]", shown.toString());

        shown.clear();
        presenter.onItemToggled(id, "99999", true);
        SignedInLists.await(() -> !shown.isEmpty());
        // Likewise, the refused tick puts the box back to UNCHECKED.
        assertEquals("[row 0 UNCHECKED FAILED]", shown.toString());
    }

    @Test
    public void aUserWithoutListsIsShownTheEmptyState() throws Exception {
        // Deleting the default list leaves the account with no lists at all.
        ApiHolder.getApi().collectionsCollectionIdDelete(SignedInLists.list("Favourites").getId()).blockingAwait();

        // A separate view is used here because open() clears the record; this view keeps the whole
        // sequence from loading to loaded.
        presenter.attachView(new CollectionSelectionView() {
            public String getItemNumber() { return "10001"; }
            public void showCollections(List<CollectionSelectionItem> items) { shown.add("lists"); }
            public void updateItem(int index, CollectionSelectionItem item) { }
            public void showEmptyState() { shown.add("no lists"); }
            public void showLoading() { shown.add("loading"); }
            public void hideLoading() { shown.add("loaded"); }
            public void showError() { shown.add("error"); }
            public void close() { }
            public void finishWithResult(boolean itemsChanged) { }
        });
        SignedInLists.await(() -> shown.contains("loaded"));

        // The empty state comes between showLoading and hideLoading, with no showCollections call.
        assertEquals("[loading, no lists, loaded]", shown.toString());
    }
}
