/*
 * Adapts a CatalogApi data source to three service interfaces. Every call is forwarded directly,
 * with no caching. Product search also supplies the paging values that the repository holds.
 */
package api.catalog

import app.api.services.DiscoverCardsApi
import app.api.services.NearbyStoresByCoordsApi
import app.api.services.ProductDetailsApi
import com.dalnotra.api.swagger.models.DetailedProductListResult
import com.dalnotra.api.swagger.models.DiscoverCardResult
import com.dalnotra.api.swagger.models.PromotionType
import com.dalnotra.api.swagger.models.StoreResult
import io.reactivex.Single

class HomeRepository(
    private val homeDataSource: CatalogApi
) : DiscoverCardsApi, ProductDetailsApi, NearbyStoresByCoordsApi {

    /**
     * page is not changed anywhere in this class, so every getProductDetails call asks for page 0
     * with pageSize 100.
     */
    private var page = 0
    private val pageSize = 100

    override fun getDiscoverCards(type: PromotionType): Single<List<DiscoverCardResult>> {
        return homeDataSource.getDiscoverCards(type)
    }

    override fun findStoresByCoords(latitude: Double, longitude: Double, radius: Int): Single<List<StoreResult>> {
        return homeDataSource.getNearbyStores(latitude, longitude, radius)
    }

    override fun getProductDetails(query: String?, favourite: Boolean?): Single<DetailedProductListResult> {
        return homeDataSource.searchProducts(page, pageSize, query, favourite)
    }
}
