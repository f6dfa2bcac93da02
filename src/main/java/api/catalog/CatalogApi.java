/*
 * Declares the catalog calls: a paged product search, discover cards for a promotion type, and
 * nearby stores, each returning an RxJava Single that emits one result or an error.
 */
package api.catalog;

import com.dalnotra.api.swagger.models.DetailedProductListResult;
import com.dalnotra.api.swagger.models.DiscoverCardResult;
import com.dalnotra.api.swagger.models.PromotionType;
import com.dalnotra.api.swagger.models.StoreResult;

import io.reactivex.Single;

import java.util.List;

public interface CatalogApi {

    /**
     * excludeNotInStock is a boxed Boolean, so callers may pass null as well as true or false.
     */
    Single<DetailedProductListResult> searchProducts(int page, int pageSize, String query, Boolean excludeNotInStock);

    Single<List<DiscoverCardResult>> getDiscoverCards(PromotionType promotionType);

    Single<List<StoreResult>> getNearbyStores(double latitude, double longitude, int limit);
}
