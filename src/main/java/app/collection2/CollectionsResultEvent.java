/*
 * Event holding a message, a status code and a list of collections that is set after construction.
 */
package app.collection2;

import com.dalnotra.api.swagger.models.CollectionItem;

import java.util.List;

import app.model.ApiError;

public final class CollectionsResultEvent extends ApiError {
    private List<? extends CollectionItem> collections;

    public CollectionsResultEvent(String message, int code) {
        this.code = code;
        this.message = message;
    }

    public final List<CollectionItem> getCollections() {
        // A raw cast hands the wildcard list to callers; it stays null until setCollections runs.
        return (List)collections;
    }

    public final void setCollections(List<? extends CollectionItem> collections) {
        this.collections = collections;
    }
}
