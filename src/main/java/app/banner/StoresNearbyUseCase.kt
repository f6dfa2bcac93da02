/*
 * Fetches stores near a location by forwarding fields of GetFavouriteStoresParams to the
 * nearby-stores API and returning its Single.
 */
package app.banner

import com.dalnotra.api.swagger.models.StoreResult

import app.api.services.NearbyStoresApi
import app.rx2.UseCase

import io.reactivex.Single

/**
 * Use case responsible for fetching nearby stores
 */
class StoresNearbyUseCase(
    private val repository: NearbyStoresApi
) : UseCase<GetFavouriteStoresParams, List<StoreResult>>() {

    /**
     * Longitude comes before latitude in this call, followed by the item number and the store
     * count.
     */
    override fun execute(params: GetFavouriteStoresParams): Single<List<StoreResult>> {
        return repository.findNearbyStores(
            params.location.longitude,
            params.location.latitude,
            params.itemNumber,
            params.numStores
        )
    }

}
