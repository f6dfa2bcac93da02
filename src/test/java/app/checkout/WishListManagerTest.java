/*
 * Checks the favourite lists kept by WishListManager against one StoreServer that all tests of the
 * class share. The server starts once for the class, and the API URL system property points at it.
 * Before each test a new account signs in, and the lists are fetched again until the default list
 * is the server's Favourites. After each test the manager leaves both buses. Each test then calls
 * addItem or removeItem or posts a bus event, and waits on the main looper for the manager's state
 * to change.
 */
package app.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import app.collection2.CollectionsResultEvent;
import app.collections.SignedInLists;
import app.holders.EnabledHolder;
import storeserver.StoreServer;

/**
 * The favourite toggle's lists (and the favourite heart of the results and product pages that
 * rests on them):
 * WishListManager knows the default list and which products are in a list, against the
 * replacement server.
 */
@RunWith(RobolectricTestRunner.class)
public class WishListManagerTest {
    private static StoreServer server;
    /**
     * This is the Kotlin object's single instance, so its state carries over from one test to the
     * next within this JVM.
     */
    private final WishListManager lists = WishListManager.INSTANCE;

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
    public void signInAndFetchTheLists() throws Exception {
        SignedInLists.signIn();
        // The app registered the lists at its start, as a guest; they are fetched again signed in.
        lists.sendCollectionsFetch("initCollectionsFetchTransaction");
        // Both the title and the server's id must match, so a default list left over from the
        // guest registration does not end the wait.
        SignedInLists.await(() -> "Favourites".equals(lists.getDefaultCollection().getTitle())
                && SignedInLists.list("Favourites").getId().equals(lists.getDefaultCollection().getId()));
    }

    @After
    public void unregister() {
        BusProvider.getApiBus().unregister(lists);
        BusProvider.getUiBus().unregister(lists);
    }

    @Test
    public void aFavouritedProductGoesIntoTheDefaultListAndOutAgain() throws Exception {
        assertFalse(lists.isItemInCollections("10001"));

        lists.addItem("10001");
        SignedInLists.await(() -> lists.isItemInCollections("10001"));
        // The server's copy is fetched fresh and must hold exactly this one product, not only the
        // manager's local view.
        assertEquals(Collections.singletonList("10001"), SignedInLists.list("Favourites").getProductIds());

        lists.removeItem("10001");
        SignedInLists.await(() -> !lists.isItemInCollections("10001"));
        assertTrue(SignedInLists.list("Favourites").getProductIds().isEmpty());
    }

    @Test
    public void afterAFailedFetchTheNextFavouriteFetchesTheListsFirst() throws Exception {
        // Posts a failed result on the API bus with the start-up fetch's transaction name and
        // status 500. The addItem that follows must still reach the server's Favourites list.
        CollectionsResultEvent failed = new CollectionsResultEvent("initCollectionsFetchTransaction", 500);
        failed.setError(new RuntimeException("fetch failed"));
        BusProvider.getApiBus().post(failed);

        lists.addItem("10002");
        SignedInLists.await(() -> lists.isItemInCollections("10002"));
        assertEquals(Collections.singletonList("10002"), SignedInLists.list("Favourites").getProductIds());
    }

    @Test
    public void signingOutForgetsWhichProductsAreListed() throws Exception {
        lists.addItem("10003");
        SignedInLists.await(() -> lists.isItemInCollections("10003"));

        // The assertion comes straight after the post, with no wait on the looper, so the product
        // set is already empty once the UI bus delivers EnabledHolder(false).
        BusProvider.getUiBus().post(new EnabledHolder(false));

        assertFalse(lists.isItemInCollections("10003"));
    }
}
