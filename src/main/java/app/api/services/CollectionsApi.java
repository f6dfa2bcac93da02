/*
 * Fetches the collection item list asynchronously as one RxJava Single.
 */
package app.api.services;

import com.dalnotra.api.swagger.models.CollectionItem;

import java.util.List;

import io.reactivex.Single;

public interface CollectionsApi {
    Single<List<CollectionItem>> collectionsGet();
}
