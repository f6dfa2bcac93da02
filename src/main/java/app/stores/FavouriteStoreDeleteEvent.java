/*
 * Result event for removing a favourite store. It identifies the store only by its location
 * number, and it keeps the caller's tag in the message field inherited from ApiError.
 */
package app.stores;

import app.model.ApiError;

public class FavouriteStoreDeleteEvent extends ApiError {
    private String locationNumber;

    public FavouriteStoreDeleteEvent(String locationNumber, String tag, int code) {
        this.locationNumber = locationNumber;
        this.message = tag;
        this.code = code;
    }

    public String getLocationNumber() {
        return locationNumber;
    }

    public String getTag() {
        return message;
    }
}
