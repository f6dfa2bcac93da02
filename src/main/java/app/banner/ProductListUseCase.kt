/*
 * Runs a product search by passing each field of the search params to the generated productsGet
 * API call. The call's stream is turned into a Single, and its errors are passed through mapErrors
 * with the error handler.
 */
package app.banner

import app.error.ErrorHandler
import app.extensions.mapErrors
import app.listing.ProductSearchParams
import app.rx2.UseCase
import com.dalnotra.api.swagger.DefaultApi
import com.dalnotra.api.swagger.models.ProductListResult
import io.reactivex.Single

class ProductListUseCase(private val api: DefaultApi,
                         private val errorHandler: ErrorHandler) : UseCase<ProductSearchParams, ProductListResult>() {
    override fun execute(params: ProductSearchParams): Single<ProductListResult> {
        // The arguments are positional, so their order must match the productsGet signature
        // exactly. A swapped pair of parameters with the same type would still compile.
        return api.productsGet(
            params.keyword,
            params.productType,
            params.productCategory,
            params.productSubCategory,
            params.productSubSubCategory,
            params.productCountryOrigin,
            params.productCountryRegion,
            params.productCountrySubRegion,
            params.storeLocationNumber,
            params.paginationOffset,
            params.numProductsPerPage,
            params.sortBy,
            params.sortOrder,
            params.priceMin,
            params.priceMax,
            params.offers,
            params.stockType,
            params.hideOutOfStock,
            params.rating,
            params.productDortetro,
            params.trendingProducts
        ).singleOrError().mapErrors(errorHandler)
    }

}
