/*
 * Implements CatalogApi on top of the generated DefaultApi client. Every method takes the stream
 * the client returns and runs it through the same chain: singleOrError, then error mapping through
 * the shared ErrorHandler with mapErrors, then observeOn the main-thread scheduler. Callers
 * therefore receive a Single whose results and mapped errors arrive on the main thread.
 */
package api.catalog

import app.error.ErrorHandler
import app.extensions.mapErrors
import com.dalnotra.api.swagger.DefaultApi
import com.dalnotra.api.swagger.models.DetailedProductListResult
import com.dalnotra.api.swagger.models.DiscoverCardResult
import com.dalnotra.api.swagger.models.PromotionType
import com.dalnotra.api.swagger.models.StoreResult
import io.reactivex.Single
import app.rx.Schedulers

class ApiHomeDataSource(
    private val api: DefaultApi,
    private val errorHandler: ErrorHandler
) : CatalogApi {

    override fun getDiscoverCards(type: PromotionType): Single<List<DiscoverCardResult>> {
        // singleOrError fails the Single when the client's stream completes without an item or
        // emits more than one. Error mapping runs before the switch to the main thread, so only
        // the final delivery is moved there.
        return api.discoverGet(type, null).singleOrError()
            .mapErrors(errorHandler)
            .observeOn(Schedulers.mainThread())
    }

    override fun getNearbyStores(latitude: Double, longitude: Double, radius: Int): Single<List<StoreResult>> {
        // Only the coordinates and the radius are filled in; every other storesGet argument is
        // passed as null.
        return api.storesGet(
            longitude,
            latitude,
            null,
            null,
            null,
            radius,
            null,
            null,
            null
        ).singleOrError()
            .mapErrors(errorHandler)
            .observeOn(Schedulers.mainThread())
    }

    override fun searchProducts(page: Int, pageSize: Int, query: String?, favourite: Boolean?): Single<DetailedProductListResult> {
        return api.favouriteProductsGet(
            favourite
        ).singleOrError()
            .mapErrors(errorHandler)
            .observeOn(Schedulers.mainThread())
    }

}
