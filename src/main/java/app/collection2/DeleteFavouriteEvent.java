/*
 * Event recording which product and collection a favourite deletion concerned, along with the
 * ApiError message and code.
 */
package app.collection2;

import app.model.ApiError;

public class DeleteFavouriteEvent extends ApiError {
    private String collectionId;
    private String productId;

    /**
     * All fields are set once here and only read afterwards through the getters.
     */
    public DeleteFavouriteEvent(String message, String productId, String collectionId, int code) {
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
