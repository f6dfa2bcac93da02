/*
 * Holds a selected store, an address and a location-enabled flag; setting and resetting the store
 * return a boolean.
 */
package storelocator;

import com.dalnotra.api.swagger.models.StoreResult;

public interface StoreSelectionStore {
    boolean resetStore();

    StoreResult getStore();

    String getAddress();

    void setAddress(String address);

    boolean setStore(StoreResult store);

    void setLocationEnabled(boolean flag);

    boolean isLocationEnabled();
}
