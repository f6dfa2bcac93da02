/*
 * Checks ProductsPresenter's routing through a fake view that records every call in opened. A
 * category code should arrive as its ProductCategory, an unknown code as wine, and the scan click
 * as openScanner. After detach, nothing more should arrive.
 */
package productspresenter

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import productsview.ProductsView
import refinement.ProductCategory

/**
 * The products root: a category cell opens the shop on its category, the scan button the
 * scanner.
 */
@RunWith(RobolectricTestRunner::class)
class ProductsPresenterTest {

    private val opened = mutableListOf<Any>()

    private val screen = object : ProductsView {
        override fun onCategorySelected(category: ProductCategory) {
            opened.add(category)
        }

        override fun openScanner() {
            opened.add("scanner")
        }
    }

    @Test
    fun aCellOpensItsCategoryAnUnknownOneWineAndTheButtonTheScanner() {
        val presenter = ProductsPresenter()
        presenter.attach(screen)
        presenter.onCategoryClick(ProductCategory.beer.code)
        presenter.onCategoryClick("sake")
        presenter.onScanClick()
        assertEquals(listOf(ProductCategory.beer, ProductCategory.wine, "scanner"), opened)

        // Once detached, the fake view must receive nothing, so the count stays at the three calls
        // recorded above.
        presenter.detach()
        presenter.onScanClick()
        assertEquals(3, opened.size)
    }
}
