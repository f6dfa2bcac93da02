/*
 * Declares the display operations a product list screen offers its presenter: counts, ranges, page
 * numbers, items, refinements, errors, loading and empty states. ProductListViewDefaults adds a
 * static helper that fills in a default item count when a bit mask asks for one.
 */
package app.productlist;

import com.dalnotra.api.swagger.models.FilterRefinementResult;
import com.dalnotra.api.swagger.models.ProductItem;

import java.util.List;

import search.ListMode;
import app.listing.ProductSearchParams;
import refinement.RefinementList;
import ui.BaseView;

public interface ProductListView extends BaseView {
    void showCount(int totalCount);

    void presentUpdatedProductItems(int position, int count);

    void showAddedToCart();

    void showSortOption(int sortOptionName);

    void showProductItem(ProductItem product);

    void showError(String errorMessage);

    void showRefinements(ProductSearchParams productSearchParams, ListMode listMode, FilterRefinementResult filterRefinementList, String filterChip);

    void showRange(int from, int to);

    void showEmptyState();

    void clearProducts();

    void showItemCount(int listItemCount);

    void showTitle(String productName);

    void showPageNumber(int pageNumber);

    void showMessage(String message);

    void showProducts(List<?> products);

    void updateRange(int from, int to);

    void setFilterEnabled(boolean enabled);

    void hideEmptyState();

    void showResults(RefinementList<?> refinementList);

    void setRefreshing(boolean nextLoadRequested);

    void hideLoading();

    void showSignInRequired();

    final class ProductListViewDefaults {

        /**
         * Bit 2 of mask selects the default count of 1. For example, mask 2 with count 5 passes 1,
         * and mask 0 passes 5 unchanged. A non-null superCall is rejected with
         * UnsupportedOperationException.
         */
        public static void presentUpdatedProductItems(ProductListView view, int position, int count, int mask, Object superCall) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: presentUpdatedProductItems");
            }
            // count defaults to 1 when its bit is set in the mask
            view.presentUpdatedProductItems(position, (mask & 2) != 0 ? 1 : count);
        }
    }
}
