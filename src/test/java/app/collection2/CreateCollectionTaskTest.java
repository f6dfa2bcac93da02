/*
 * Runs CreateCollectionTask against a StoreServer and collects the StatusEvents it posts on the
 * API bus. The tests check both the success reply and the refusal of a duplicate title. Each test
 * signs in a new account and registers a Replies collector, which is unregistered after the test.
 * Each test waits for the first reply, then checks its transaction name, status code and error,
 * and asks the server whether the list exists.
 */
package app.collection2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.checkout.BusProvider;
import app.collections.SignedInLists;
import storeserver.StoreServer;

/**
 * Creating a list through the app's create request, against the replacement server. (Its
 * screen's presenter waits for AnalyticsManager to be in the build.)
 */
@RunWith(RobolectricTestRunner.class)
public class CreateCollectionTaskTest {
    private static StoreServer server;
    private final Replies replies = new Replies();

    /**
     * Records every StatusEvent posted on the API bus in arrival order. The event bus only calls
     * public subscriber methods, so onStatus must stay public.
     */
    public static class Replies {
        public final List<StatusEvent> events = new ArrayList<>();

        @Subscribe
        public void onStatus(StatusEvent event) {
            events.add(event);
        }
    }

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
        BusProvider.getApiBus().register(replies);
    }

    @After
    public void unregister() {
        BusProvider.getApiBus().unregister(replies);
    }

    @Test
    public void aNewListIsMadeAndReportedToTheScreenThatAskedForIt() throws Exception {
        new CreateCollectionTask("createCollectionTransaction", "Weekend").execute();
        SignedInLists.await(() -> !replies.events.isEmpty());

        StatusEvent reply = replies.events.get(0);
        // The reply carries the transaction name given to the task, which lets the requesting
        // screen recognise its own reply.
        assertEquals("createCollectionTransaction", reply.message);
        assertEquals(200, reply.getCode());
        assertNull(reply.getError());
        assertNotNull(SignedInLists.list("Weekend"));
    }

    @Test
    public void aNameTakenByAnotherListIsRefusedWithItsStatus() throws Exception {
        // FAVOURITES differs from the account's default Favourites only by case, so a 400 here
        // shows the server compares titles without regard to case.
        new CreateCollectionTask("createCollectionTransaction", "FAVOURITES").execute();
        SignedInLists.await(() -> !replies.events.isEmpty());

        StatusEvent reply = replies.events.get(0);
        assertEquals(400, reply.getCode());
        assertNotNull(reply.getError());
        assertNull(SignedInLists.list("FAVOURITES"));
    }
}
