/*
 * Looks up stores from a latitude, longitude and postal code, with a limit argument, as a Single
 * list.
 */
package app.api.services;

import com.dalnotra.api.swagger.models.StoreResult;

import java.util.List;

import io.reactivex.Single;

public interface NearbyStoresApi {
    Single<List<StoreResult>> findNearbyStores(double latitude, double longitude, String postalCode, int limit);
}
