/*
 * ApiError subclass wrapping one ProductItemViewHolder, set at construction and read through
 * getProduct. The field is package-private, so code in the same package can also reassign it.
 */
package app.holders;

import app.model.ApiError;

import com.dalnotra.lcbo.common.models.ProductItemViewHolder;

public class ProductHolder extends ApiError {
    ProductItemViewHolder product;

    public ProductHolder(ProductItemViewHolder product) {
        this.product = product;
    }

    public ProductItemViewHolder getProduct() {
        return product;
    }
}
