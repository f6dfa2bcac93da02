/*
 * Lists the display operations the product details screen exposes: product data, price range,
 * stock, stores, cart and wishlist states, progress, error and empty layouts.
 * ProductDetailsViewDefaults supplies an omitted quantity for refreshProductDetails, using a bit
 * mask to mark which arguments were left out.
 */
package com.dalnotra.lcbo.products.details;

import com.dalnotra.api.swagger.models.DetailedProductItem;

import app.review.ProductRatingItem;
import app.reviews3.AllReviewsHeaderData;
import ui.BaseView;

import java.util.List;

public interface ProductDetailsView extends BaseView {
    void showProduct(DetailedProductItem detailedProductItem, boolean showProductReviews);

    void showProductDetails(DetailedProductItem productItem, int priceLow, int priceHigh);

    void showErrorView();

    void hideErrorView();

    void showRetry();

    void showContent();

    void hideContent();

    void showPriceRange(String priceUp, String priceDown);

    void showStockInfo(ProductRatingItem productRatingItem);

    void showStoreMessage(String storeMessage);

    void showRelatedProducts(List<? extends Object> relatedProducts);

    void showTitle(String title);

    void showProgress();

    void hideProgress();

    void clearSelection();

    void showStoreList();

    void showQuantity(int quantity);

    void setButtonStates(boolean cartActive, boolean wishlistActive);

    void setFavoriteChecked(boolean checked);

    void setAddToCartEnabled(boolean enabled);

    void setQuantityRange(int min, int max);

    void refreshProductDetails(int productId, int quantity);

    void showEmptyState();

    void onCartUpdated(boolean withFeedback);

    void showVariant(AllReviewsHeaderData reviewsPreviewData, int requestCode);

    void setRefreshing(boolean isRefreshing);

    void showNoStores();

    void showErrorLayout();

    void showAddedToCart();

    void hideStatusLayouts();

    /**
     * Returns the type from the app.nav package, not this interface.
     */
    app.nav.ProductDetailsView getSelectedStore();

    void openStoreFinder();

    void setWishlistVisible(boolean visible);

    final class ProductDetailsViewDefaults {
        /**
         * Bit 2 of mask marks quantity as omitted. For example, mask 2 with quantity 7 refreshes
         * with 1, while mask 0 passes 7 through. Any non-null handler throws instead of
         * refreshing.
         */
        public static void refreshProductDetails(ProductDetailsView view, int productId, int quantity, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: refreshProductDetails");
            } else {
                // quantity defaults to 1 when omitted
                if ((mask & 2) != 0) {
                    quantity = 1;
                }
                view.refreshProductDetails(productId, quantity);
            }
        }
    }
}
