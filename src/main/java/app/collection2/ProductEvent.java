/*
 * Event whose public product field ProductDetailTask sets on success; failures carry just the code
 * and error.
 */
package app.collection2;

import com.dalnotra.api.swagger.models.DetailedProductItem;

import app.model.ApiError;

public class ProductEvent extends ApiError {
    public DetailedProductItem product;

    public ProductEvent(int code) {
        this.code = code;
    }
}
