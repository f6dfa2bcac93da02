/*
 * Chains the steps after a login: it runs the account login use case with the pair and, once that
 * succeeds, loads collections. The result pairs those collections with a store list.
 */
package app.banner

import app.rx2.UseCase
import app.rx2.create
import com.dalnotra.api.swagger.models.CollectionItem
import com.dalnotra.api.swagger.models.StoreResult
import app.api.services.LocationProvider
import io.reactivex.Single

class PostLoginDataUseCase(
    private val postLoginSetTokenGetAccountUseCase: LoginAccountUseCase,
    private val getCollectionsUseCase: GetCollectionsUseCase,
    private val getFavouriteStoresUseCase: StoresNearbyUseCase,
    private val locationProvider: LocationProvider,
) : UseCase<Pair<String, String>, Pair<List<CollectionItem>, List<StoreResult>>>() {

    override fun execute(params: Pair<String, String>): Single<Pair<List<CollectionItem>, List<StoreResult>>> {
        return postLoginSetTokenGetAccountUseCase.execute(params)
            .flatMap {
                // The previous result is discarded; collections are loaded through the create
                // extension and paired with an empty store list.
                getCollectionsUseCase.create().map { Pair(it, listOf()) }
            }
    }
}
