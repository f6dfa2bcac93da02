/*
 * Result event for a single-store lookup. The tag goes in the inherited message field and the code
 * holds the status. StoreByLocationTask fills store only on success.
 */
package app.stores;

import com.dalnotra.api.swagger.models.StoreResult;

import app.model.ApiError;

public class StoreEvent extends ApiError {
    public StoreResult store;

    public StoreEvent(String str, int code) {
        this.message = str;
        this.code = code;
    }
}
