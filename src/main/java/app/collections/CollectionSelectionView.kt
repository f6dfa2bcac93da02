/*
 * Contract for the per-product collection picker; updateItem replaces one row by its index instead
 * of redrawing the whole list.
 */
package app.collections

import ui.BaseView

/**
 * The screen that picks which collections hold one product, as CollectionSelectionPresenter
 * drives it.
 */
interface CollectionSelectionView : BaseView {

    fun getItemNumber(): String?

    fun showCollections(items: List<CollectionSelectionItem>)

    fun updateItem(index: Int, item: CollectionSelectionItem)

    fun showEmptyState()

    fun showLoading()

    fun hideLoading()

    fun showError()

    fun close()

    /**
     * Ends the screen and reports itemsChanged to whatever opened it.
     */
    fun finishWithResult(itemsChanged: Boolean)
}
