/*
 * Looks up stores around a point by passing the Triple's three parts, in order, to
 * findStoresByCoords.
 */
package app.banner

import com.dalnotra.api.swagger.models.StoreResult

import app.api.services.NearbyStoresByCoordsApi
import app.rx2.UseCase

import io.reactivex.Single

/**
 * Fetches stores for a (latitude, longitude, radius) triple.
 */
class StoresByCoordinatesUseCase(
    private val repository: NearbyStoresByCoordsApi
) : UseCase<Triple<Double, Double, Int>, List<StoreResult>>() {
    /**
     * The components are forwarded by position only, so the Triple must follow the argument order
     * findStoresByCoords expects.
     */
    override fun execute(params: Triple<Double, Double, Int>): Single<List<StoreResult>> {
        return repository.findStoresByCoords(params.first, params.second, params.third)
    }
}
