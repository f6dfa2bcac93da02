package productsview;

import refinement.ProductCategory;
import ui.BaseView;

/**
 * The products root screen: a cell per product category and a button that opens the scanner.
 */
public interface ProductsView extends BaseView {

    /** Opens the shop on the category picked. */
    void onCategorySelected(ProductCategory category);

    /** Opens the barcode scanner. */
    void openScanner();
}
