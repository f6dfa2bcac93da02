/*
 * Event holding a message, a status code and a list of products that is set after construction.
 */
package app.collection2;

import com.dalnotra.api.swagger.models.DetailedProductItem;

import java.util.List;

import app.model.ApiError;

public final class ProductsResultEvent extends ApiError {
    private List<? extends DetailedProductItem> products;

    public ProductsResultEvent(String message, int code) {
        this.message = message;
        this.code = code;
    }

    public final List<DetailedProductItem> getProducts() {
        // Unchecked cast of the wildcard list; returns null until setProducts runs.
        return (List<DetailedProductItem>) products;
    }

    public final void setProducts(List<? extends DetailedProductItem> products) {
        this.products = products;
    }
}
