/*
 * Builds shop category data for one category id by requesting discover banner cards and category
 * browse data, then combining both results.
 */
package app.banner

import app.rx2.UseCase
import com.dalnotra.api.swagger.DefaultApi
import com.dalnotra.api.swagger.models.CategoryBrowseResponse
import com.dalnotra.api.swagger.models.DiscoverCardResult
import com.dalnotra.api.swagger.models.PromotionType
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import shop.ShopCategoryData

class DiscoverCategoriesUseCase(private val api: DefaultApi) : UseCase<String, ShopCategoryData>() {

    override fun execute(params: String): Single<ShopCategoryData> {
        val discoverObservable = fetchDiscoverCards(params)
        val categoryBrowseObservable = fetchCategoryBrowse(params)

        // zip subscribes to both requests and emits ShopCategoryData only when both succeed; an
        // error from either one ends the whole Single with that error.
        return Single.zip(discoverObservable, categoryBrowseObservable,
                BiFunction { first: List<DiscoverCardResult>, second: CategoryBrowseResponse ->
                    ShopCategoryData(first, second)
                })
    }

    private fun fetchDiscoverCards(categoryId: String): Single<List<DiscoverCardResult>> {
        // singleOrError turns the stream into a Single that fails if the stream does not emit
        // exactly one item.
        return api.discoverGet(PromotionType.PRODUCT_TYPE_BANNER, categoryId).singleOrError()
    }

    /**
     * function to call categoryBrowsingIdGet api
     */
    private fun fetchCategoryBrowse(categoryId: String): Single<CategoryBrowseResponse> {
        return api.categoryBrowsingIdGet(categoryId).singleOrError()
    }
}
