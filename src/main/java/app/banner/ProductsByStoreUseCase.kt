package app.banner

import com.dalnotra.api.swagger.models.DetailedProductListResult

import app.api.services.ProductDetailsApi
import app.rx2.UseCase
import app.rx2.create

import io.reactivex.Single

/**
 * This is an external store use case which should be able to fetch products availability in a
 * specific store location
 * It fetches storeId from the store use case and get details from API
 */
class ProductsByStoreUseCase(
    private val myStoreUseCase: StoreRepository,
    private val repository: ProductDetailsApi
) : UseCase<GetFavouriteProductsParams, DetailedProductListResult>() {

    /**
     * The store is resolved first. Its locationNumber and params.lto then form the product
     * request, so a failed store lookup stops the chain before any product call.
     */
    override fun execute(params: GetFavouriteProductsParams): Single<DetailedProductListResult> {
        return myStoreUseCase.create()
            .flatMap { store -> repository.getProductDetails(store.locationNumber, params.lto) }
    }
}
