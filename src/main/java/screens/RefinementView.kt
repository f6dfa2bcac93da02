/*
 * Lets a presenter drive the dialog's loading state, the full list with its search params, one
 * section, the store picker, and closing with or without handing back a search.
 */
package screens

import app.listing.ProductSearchParams
import refinement.Refinement
import refinement.RefinementList
import ui.BaseView

/**
 * The refinement dialog: the list of refinements of a product search, and one section of it.
 */
interface RefinementView : BaseView {
    fun showLoading()

    fun hideLoading()

    fun showRefinements(refinements: List<Refinement>, params: ProductSearchParams)

    fun refreshItems()

    fun showSection(data: RefinementList<*>)

    fun showStorePicker()

    /** Hands the refined search back to the product list. */
    fun applyFilters(params: ProductSearchParams)

    fun dismissRefinements()
}
