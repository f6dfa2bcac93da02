/*
 * Runs the address book's actions and requests against a local StoreServer and checks the answers
 * they post on ApiHolder.settings, the bus the Listener is registered on. Each answer lands in
 * events in arrival order. next waits for the following answer and checks its class, so every test
 * is a strict sequence of a request and then its expected event. Listing goes through
 * shippingAddresses, which fetches the shipping addresses and requires a 200. The tests cover
 * validating, adding, listing and deleting, a rejected address with its invalid fields, and
 * deleting an unknown id.
 */
package account.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.dalnotra.api.swagger.models.AddressResult;
import com.dalnotra.api.swagger.models.AddressType;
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

/** Managing the account's addresses, through the address requests, against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class AddressBookTest {
    private static StoreServer server;

    /** The answers the requests post on the app's bus, in order. */
    private final List<Object> events = new ArrayList<>();
    private final Listener listener = new Listener(events);

    /**
     * Subscribes with ThreadMode.MAIN, so events are appended on the main thread; there is one
     * handler per answer type, and all of them feed the shared list.
     */
    public static class Listener {
        private final List<Object> events;

        Listener(List<Object> events) {
            this.events = events;
        }

        @Subscribe(threadMode = ThreadMode.MAIN) public void on(AddressSaveEvent e) { events.add(e); }
        @Subscribe(threadMode = ThreadMode.MAIN) public void on(AddAddressEvent e) { events.add(e); }
        @Subscribe(threadMode = ThreadMode.MAIN) public void on(AddressListEvent e) { events.add(e); }
        @Subscribe(threadMode = ThreadMode.MAIN) public void on(AddressStatusEvent e) { events.add(e); }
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
        // Registered after sign-in and unregistered after each test, so only the current test's
        // listener collects answers.
        ApiHolder.settings.register(listener);
    }

    @After
    public void stopListening() {
        ApiHolder.settings.unregister(listener);
    }

    private static AddressResult home() {
        return new AddressResult().firstName("Ada").lastName("Lovelace").address1("55 Lake Shore Blvd E")
                .city("Toronto").province("ON").postalCode("M5E 1A4").country("CA").phoneNumber("4165550100");
    }

    @SuppressWarnings("unchecked")
    private <T> T next(Class<T> kind) throws InterruptedException {
        int seen = events.size();
        ShopAccounts.await(() -> events.size() > seen, events);
        Object event = events.get(seen);
        assertEquals(kind, event.getClass());
        return (T) event;
    }

    private List<AddressResult> shippingAddresses() throws InterruptedException {
        new AddressFetchRequest.AddressFetchRequestHolder(AddressType.SHIPPING).getTask().execute();
        AddressListEvent list = next(AddressListEvent.class);
        assertEquals(200, list.getCode());
        return list.getAddresses();
    }

    @Test
    public void anAddressIsCheckedAddedListedAndDeleted() throws Exception {
        AddressResult address = home();
        new AddressValidationAction.Builder(address, AddressType.SHIPPING).build().execute();
        assertTrue(next(AddressSaveEvent.class).getSuccess());

        new AddAddressAction(address, AddressType.SHIPPING).execute();
        AddAddressEvent added = next(AddAddressEvent.class);
        assertTrue(added.isAddressAddSuccessful());
        // The add action must set an id on the same AddressResult it was given, and the listing
        // and the delete then use that id.
        assertNotNull(address.getId());

        List<AddressResult> listed = shippingAddresses();
        assertEquals(1, listed.size());
        assertEquals(address.getId(), listed.get(0).getId());
        assertEquals("55 Lake Shore Blvd E", listed.get(0).getAddress1());

        new AddressDeleteRequest.AddressDeleteRequestHolder(address.getId(), AddressType.SHIPPING).getTask().execute();
        assertEquals(200, next(AddressStatusEvent.class).getCode());
        assertTrue(shippingAddresses().isEmpty());
    }

    @Test
    public void anIncompleteAddressComesBackWithItsInvalidFieldsAndIsNotKept() throws Exception {
        // A blank city and a five-digit postal code: the validation must name both fields, in that
        // order, with a 400.
        AddressResult address = home().city("").postalCode("12345");

        new AddressValidationAction.Builder(address, AddressType.SHIPPING).build().execute();

        AddressSaveEvent checked = next(AddressSaveEvent.class);
        assertFalse(checked.getSuccess());
        assertEquals(400, checked.getCode());
        assertEquals(List.of("city", "postalCode"), checked.getFieldError().getInvalidFields());
        // An empty listing shows that the failed check stored nothing.
        assertTrue(shippingAddresses().isEmpty());
    }

    @Test
    public void deletingAnAddressThatIsGoneReportsTheServersRefusal() throws Exception {
        // An id the server never issued: the delete must come back as 404 with an error attached.
        new AddressDeleteRequest.AddressDeleteRequestHolder("no-such-address", AddressType.SHIPPING).getTask().execute();

        AddressStatusEvent status = next(AddressStatusEvent.class);
        assertEquals(404, status.getCode());
        assertNotNull(status.getError());
    }
}
