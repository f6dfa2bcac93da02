/*
 * Event recording which product and collection a favourite addition concerned, with the ApiError
 * message and code.
 */
package app.collection2;

import app.model.ApiError;

public class PutFavouriteEvent extends ApiError {
    /**
     * Final fields are fixed at construction, so the event is read-only once posted.
     */
    private final String collectionId;
    private final String productId;

    public PutFavouriteEvent(String message, String productId, String collectionId, int code) {
        this.message = message;
        this.productId = productId;
        this.collectionId = collectionId;
        this.code = code;
    }

    public String getCollectionId() {
        return this.collectionId;
    }

    public String getProductId() {
        return this.productId;
    }
}
