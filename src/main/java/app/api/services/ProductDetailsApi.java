package app.api.services;

import com.dalnotra.api.swagger.models.DetailedProductListResult;

import io.reactivex.t_2;

public interface ProductDetailsApi {

    /**
     * The Boolean flag is boxed, so callers may pass null for it.
     */
    t_2<DetailedProductListResult> getProductDetails(String id, Boolean includeLcbo);
}
