/*
 * Keeps one shared manager that starts address requests and routes their results back to callers.
 * getInstance creates the instance on first use, and init registers it on the API event bus. Each
 * operation keeps the caller's callback in a weak reference, then starts a request. The matching
 * @Subscribe handler later receives the bus event and calls onSuccess or onError. Only one
 * callback of each kind is held, so a new call replaces the pending one, and a callback whose
 * owner has been garbage-collected is silently skipped.
 */
package app.checkout;

import com.dalnotra.api.swagger.models.AddressResult;
import com.dalnotra.api.swagger.models.AddressType;
import com.dalnotra.api.swagger.models.ShippingInfoItem;
import com.dalnotra.lcbo.cart.models.CartProductData;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import account.address.AddAddressAction;
import account.address.AddAddressEvent;
import account.address.AddressListEvent;
import account.address.AddressSaveEvent;
import account.address.AddressStatusEvent;
import org.greenrobot.eventbus.Subscribe;

public class  AddressManager {

    /**
     * Created lazily and registered on the bus once; getInstance and init are the only places that
     * assign it.
     */
    private static AddressManager instance;
    private List<CartProductData> cartProducts = new ArrayList<>();
    private ShippingInfoItem shippingInfo;
    /**
     * Weak references let a caller be collected while a request is in flight; if get() then
     * returns null, the matching event is dropped.
     */
    private WeakReference<GetAddressCallback> getCallback;
    private WeakReference<AddAddressCallback> addCallback;
    private WeakReference<DeleteAddressCallback> deleteCallback;
    private WeakReference<ValidateAddressCallback> validateCallback;

    public static AddressManager getInstance() {
        if (instance == null) {
            init(new ArrayList<CartProductData>(), StoreSession.isLoggedIn());
        }
        return instance;
    }

    /**
     * Dereferences instance directly, so init or getInstance must have run first; a
     * ShippingInfoItem is created only the first time, and later calls keep it.
     */
    public static void setCartProducts(List<CartProductData> products) {
        instance.cartProducts = products;
        if (instance.shippingInfo == null) {
            instance.shippingInfo = new ShippingInfoItem();
        }
    }

    /**
     * Registration happens only when the instance is created, so repeated calls never register the
     * same subscriber twice; they just replace the cart products. The loggedIn argument is not
     * read here.
     */
    public static void init(List<CartProductData> products, boolean loggedIn) {
        if (instance == null) {
            instance = new AddressManager();
            BusProvider.getApiBus().register(instance);
        }
        setCartProducts(products);
    }

    /**
     * Stores the callback before starting the action, so the event posted on completion finds it.
     */
    public void addAddress(AddAddressCallback callback, AddressResult address, AddressType addressType) {
        addCallback = new WeakReference<>(callback);

        new AddAddressAction(address, addressType).execute();
    }

    public void deleteAddress(DeleteAddressCallback callback, String email, AddressType addressType) {
        deleteCallback = new WeakReference<>(callback);

        StoreSession.saveAddress(email, addressType);
    }

    public void getAddress(GetAddressCallback callback, AddressType addressType) {
        getCallback = new WeakReference<>(callback);

        StoreSession.addAddress(addressType);
    }

    @Subscribe
    public void onAddAddress(AddAddressEvent event) {
        if (addCallback != null && addCallback.get() != null) {
            AddAddressCallback callback = addCallback.get();
            // An error counts as a failure only when no error response is attached; an event
            // carrying both goes to onSuccess, where the caller receives the whole event.
            if (event.getError() != null && event.getErrorResponse() == null) {
                callback.onError(event.getError());
            } else  {
                callback.onSuccess(event);
            }
        }
    }

    @Subscribe
    public void onDeleteAddress(AddressStatusEvent event) {
        if (deleteCallback != null && deleteCallback.get() != null) {
            DeleteAddressCallback callback = deleteCallback.get();
            if (event.getError() != null) {
                callback.onError(event.getError());
            } else  {
                callback.onSuccess(event);
            }
        }
    }

    @Subscribe
    public void onGetAddress(AddressListEvent event) {
        if (getCallback != null && getCallback.get() != null) {
            GetAddressCallback callback = getCallback.get();
            // A null address list is treated as a failure even without an error, so onError may be
            // called with a null Throwable.
            if (event.getError() != null || event.getAddresses() == null) {
                callback.onError(event.getError());
            } else {
                callback.onSuccess(event);
            }
        }
    }

    @Subscribe
    public void onValidateAddress(AddressSaveEvent event) {
        if (validateCallback != null && validateCallback.get() != null) {
            ValidateAddressCallback callback = validateCallback.get();
            if (event.getError() != null) {
                callback.onError(event.getError());
            } else {
                callback.onSuccess(event);
            }
            // Only the validate callback is cleared after one delivery; the other three stay set
            // and would also receive later events of their type.
            validateCallback = null;
        }
    }

    /**
     * Each callback interface pairs a success method taking the bus event with an error method
     * taking the Throwable from that event.
     */
    public interface GetAddressCallback {
        void onSuccess(AddressListEvent user);

        void onError(Throwable t);
    }

    public interface AddAddressCallback {
        void onSuccess(AddAddressEvent address);

        void onError(Throwable t);
    }

    public interface DeleteAddressCallback {
        void onSuccess(AddressStatusEvent address);

        void onError(Throwable t);
    }

    public interface ValidateAddressCallback {
        void onSuccess(AddressSaveEvent validate);

        void onError(Throwable t);
    }
}
