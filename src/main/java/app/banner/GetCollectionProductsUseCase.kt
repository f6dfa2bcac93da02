/*
 * Requests one page of a collection's products by id, offset and page size. The API observable
 * becomes a Single that errors unless exactly one item arrives.
 */
package app.banner

import app.rx2.UseCase
import com.dalnotra.api.swagger.DefaultApi
import com.dalnotra.api.swagger.models.CollectionResponse
import io.reactivex.Single

class GetCollectionProductsUseCase(
    private val api: DefaultApi
) : UseCase<CollectionProductListParams, CollectionResponse>() {

    override fun execute(params: CollectionProductListParams): Single<CollectionResponse> =
        api.collectionsCollectionIdGet(
            params.collectionId,
            params.paginationOffset,
            params.pageSize
        ).singleOrError()
}
