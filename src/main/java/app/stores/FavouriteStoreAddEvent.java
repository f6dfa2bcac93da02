/*
 * Result event for adding a favourite store. It carries the store and a status code, and it keeps
 * the caller's tag in the message field inherited from ApiError, which getTag returns.
 */
package app.stores;

import com.dalnotra.api.swagger.models.StoreResult;

import app.model.ApiError;

public class FavouriteStoreAddEvent extends ApiError {
    private StoreResult store;

    public FavouriteStoreAddEvent(StoreResult storeResult, String tag, int code) {
        this.store = storeResult;
        this.message = tag;
        this.code = code;
    }

    public StoreResult getStore() {
        return store;
    }

    public String getTag() {
        return message;
    }
}
