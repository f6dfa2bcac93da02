/*
 * Checks that the loyalty id update task sets and clears the account's loyalty id on the server
 * started for this class, and that a refused id leaves the stored one unchanged. The server's API
 * url goes into a system property before any test and is cleared after all of them. Each test
 * signs in, then registers a listener that appends every AccountPatchEvent to a list. update runs
 * one task and waits for that list to grow, so each test reads the event its own call produced and
 * then confirms it through a fresh account fetch.
 */
package app.account3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dalnotra.lcbo.testing.ShopAccounts;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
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

/** Updating the loyalty id, through the loyalty id task, against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class LoyaltyIdTest {
    private static StoreServer server;

    private final List<AccountPatchEvent> events = new ArrayList<>();
    private final Listener listener = new Listener(events);

    /**
     * Public and static with a public subscriber method, as EventBus needs for the methods it
     * calls; it fills the test's own events list.
     */
    public static class Listener {
        private final List<AccountPatchEvent> events;

        Listener(List<AccountPatchEvent> events) {
            this.events = events;
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void on(AccountPatchEvent e) {
            events.add(e);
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
        ShopAccounts.useApiHolderBus();
        ShopAccounts.signedInAccount("Secret123!");
        ApiHolder.settings.register(listener);
    }

    @After
    public void stopListening() {
        // Unregisters so that this instance's listener stops collecting events once its test ends.
        ApiHolder.settings.unregister(listener);
    }

    /**
     * Records the list size before running, so the returned event is the first one that arrives
     * after this call; for example, it is index 1 when one event came before.
     */
    private AccountPatchEvent update(Integer loyaltyId) throws InterruptedException {
        int seen = events.size();
        new LoyaltyIdUpdateTask.LoyaltyIdUpdateBuilder(loyaltyId).build().execute();
        ShopAccounts.await(() -> events.size() > seen, events);
        return events.get(seen);
    }

    @Test
    public void theLoyaltyIdIsSetAndRemoved() throws Exception {
        AccountPatchEvent set = update(123456789);
        assertEquals(200, set.getCode());
        assertEquals(Integer.valueOf(123456789), set.getLoyaltyId());
        assertEquals(Integer.valueOf(123456789), ApiHolder.getApi().accountGet().blockingFirst().getLoyaltyId());

        AccountPatchEvent removed = update(null);
        assertEquals(200, removed.getCode());
        assertNull(removed.getLoyaltyId());
        assertNull(ApiHolder.getApi().accountGet().blockingFirst().getLoyaltyId());
    }

    @Test
    public void aRefusedIdComesBackWithTheServersMessageAndTheOldIdStays() throws Exception {
        update(123456789);

        AccountPatchEvent refused = update(1234);

        assertEquals(400, refused.getCode());
        assertEquals("Enter a valid loyalty number.", refused.getErrorResponse().getErrors().get(0).getMessage());
        assertEquals(Integer.valueOf(123456789), ApiHolder.getApi().accountGet().blockingFirst().getLoyaltyId());
    }
}
