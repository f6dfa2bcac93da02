/*
 * Callback contract for a product list: one action on a view model, item clicks with position, and
 * view-holder binding.
 */
package app.product.list;

import com.dalnotra.api.swagger.models.ProductItem;
import com.dalnotra.lcbo.common.items.product.ProductViewHolder;

public interface ProductItemListener {
    void onAction(ProductViewModel productViewModel);

    void onProductClick(ProductItem productItem, int position);

    void onViewHolderBound(ProductViewHolder productViewHolder);
}
