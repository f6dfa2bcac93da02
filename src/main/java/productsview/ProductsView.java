package productsview;

import app.nav.ActivityCasts;
import app.nav.ProductView;
import refinement.ProductCategory;
import ui.BaseView;

/**
 * The products root screen: a cell per product category and a button that opens the scanner.
 */
public interface ProductsView extends BaseView, ActivityCasts {

    /** Opens the shop on the category picked. */
    void onCategorySelected(ProductCategory category);

    /** Opens the barcode scanner. */
    void onBackRequested();

    /** The hosting screen as a product screen host, or null. */
    default ProductView getProductView() {
        return asDetailActivity();
    }
}
