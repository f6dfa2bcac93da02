/*
 * Holds its view only between attach and detach; clicks that arrive outside that window do
 * nothing, since each call goes through the nullable view.
 */
package productspresenter

import productsview.ProductsView
import refinement.ProductCategory

/**
 * Presents the products root: a tapped category cell opens the shop on that category, the scan
 * button opens the scanner.
 */
class ProductsPresenter {

    private var view: ProductsView? = null

    fun attach(view: ProductsView) {
        this.view = view
    }

    /**
     * Drops the reference so that a screen which has gone away is not held.
     */
    fun detach() {
        view = null
    }

    /** An unknown code opens wine, as ProductCategory.fromCode gives. */
    fun onCategoryClick(categoryCode: String) {
        view?.onCategorySelected(ProductCategory.fromCode(categoryCode))
    }

    fun onScanClick() {
        view?.openScanner()
    }
}
