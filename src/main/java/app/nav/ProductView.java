package app.nav;

import com.dalnotra.api.swagger.models.DetailedProductItem;

import app.listing.ProductSearchParams;
import refinement.ProductCategory;

/**
 * What product screens ask of the screen hosting them: open a product, the product search, the
 * products root, the scanner, a product list, or the shop tab on a category.
 */
public interface ProductView extends ActivityProvider {
    void openProduct(DetailedProductItem item);

    void openProductDetails(String s);

    void openProductSearch();

    void openProducts();

    void onScanBarcode();

    void openProductList(ProductSearchParams params);
    void openClickAndCollectShop(ProductSearchParams params);

    void selectShopTab(ProductCategory params);
}
