package api.catalog;

import com.dalnotra.api.swagger.models.DetailedProductListResult;
import com.dalnotra.api.swagger.models.DiscoverCardResult;
import com.dalnotra.api.swagger.models.PromotionType;
import com.dalnotra.api.swagger.models.StoreResult;

import io.reactivex.t_2;

import java.util.List;

public interface CatalogApi {

    /**
     * excludeNotInStock is boxed, so callers may pass null.
     */
    t_2<DetailedProductListResult> searchProducts(int page, int pageSize, String query, Boolean excludeNotInStock);

    t_2<List<DiscoverCardResult>> getDiscoverCards(PromotionType promotionType);

    /**
     * limit caps how many stores come back.
     */
    t_2<List<StoreResult>> getNearbyStores(double latitude, double longitude, int limit);
}
