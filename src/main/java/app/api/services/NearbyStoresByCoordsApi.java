/*
 * Looks up stores from coordinates alone, with a limit argument, emitting one Single list.
 */
package app.api.services;

import com.dalnotra.api.swagger.models.StoreResult;

import java.util.List;

import io.reactivex.Single;

public interface NearbyStoresByCoordsApi {
    Single<List<StoreResult>> findStoresByCoords(double latitude, double longitude, int limit);

}
