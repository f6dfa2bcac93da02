package app.banner

import app.error.ErrorHandler
import app.extensions.mapErrors
import app.rx2.UseCase
import com.dalnotra.api.swagger.DefaultApi
import com.dalnotra.api.swagger.models.DiscoverResult
import io.reactivex.Single

/***
 * {@link DiscoverUseCase}
 * Fetches search results for a Discover ID.
 */
class DiscoverUseCase constructor(
    private val api: DefaultApi,
    private val errorHandler: ErrorHandler
) : UseCase<GetDiscoverId, DiscoverResult>() {

    /**
     * Arguments are positional and must follow the generated API's parameter order. The fourteenth
     * is always null, so that filter is never sent, and productDortetro comes last. singleOrError
     * fails on an empty stream or more than one emission.
     */
    override fun execute(params: GetDiscoverId): Single<DiscoverResult> =
            api.discoverDiscoverIdGet(
                params.id,
                params.locationNumber,
                params.productType,
                params.productCategory,
                params.productSubcategory,
                params.productSubsubcategory,
                params.productCountryOrigin,
                params.productCountryRegion,
                params.productCountrySubregion,
                params.sortBy,
                params.sortOrder,
                params.priceMin,
                params.priceMax,
                null,
                params.offers,
                params.stockType,
                params.hideOutOfStock,
                params.rating,
                params.productDortetro
            ).singleOrError()
            .mapErrors(errorHandler)
}
