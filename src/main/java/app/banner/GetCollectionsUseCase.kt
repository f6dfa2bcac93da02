/*
 * Loads the list of collections from the collections API, taking no input, and returns the API's
 * Single unchanged.
 */
package app.banner

import app.api.services.CollectionsApi
import app.rx2.UseCase
import com.dalnotra.api.swagger.models.CollectionItem
import io.reactivex.Single

class GetCollectionsUseCase(
    private val collectionRepository: CollectionsApi,
) : UseCase<Unit, List<CollectionItem>>() {
    override fun execute(params: Unit): Single<List<CollectionItem>> =
        collectionRepository.collectionsGet()
}
