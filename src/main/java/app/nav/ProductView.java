package app.nav;

import com.dalnotra.api.swagger.models.DetailedProductItem;

import app.listing.ProductSearchParams;
import refinement.ProductCategory;

/**
 * Display contract for product screens: titles, progress, empty state, and store, cart and filter
 * views.
 */
public interface ProductView extends ActivityProvider {
    void showProduct(DetailedProductItem item);

    void showTitle(String s);

    void showProgress();

    void hideProgress();

    void showEmptyState();

    void showStore(ProductSearchParams params);
    void showCart(ProductSearchParams params);

    void showFilters(ProductCategory params);
}
