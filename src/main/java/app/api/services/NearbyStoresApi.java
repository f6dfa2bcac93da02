package app.api.services;

import com.dalnotra.api.swagger.models.StoreResult;

import java.util.List;

import io.reactivex.t_2;

public interface NearbyStoresApi {
    /**
     * Takes both coordinates and a postal code, plus an int limit.
     */
    t_2<List<StoreResult>> findNearbyStores(double latitude, double longitude, String postalCode, int limit);
}
