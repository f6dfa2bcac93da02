package app.api.services;

import com.dalnotra.api.swagger.models.StoreResult;

import java.util.List;

import io.reactivex.t_2;

public interface NearbyStoresByCoordsApi {
    /**
     * Same idea as NearbyStoresApi but with coordinates only and no postal code.
     */
    t_2<List<StoreResult>> findStoresByCoords(double latitude, double longitude, int limit);

}
