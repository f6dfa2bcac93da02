/*
 * Fetches a detailed product list result for one id, taking a boxed Boolean flag as well, as a
 * Single.
 */
package app.api.services;

import com.dalnotra.api.swagger.models.DetailedProductListResult;

import io.reactivex.Single;

public interface ProductDetailsApi {

    Single<DetailedProductListResult> getProductDetails(String id, Boolean includeLcbo);
}
