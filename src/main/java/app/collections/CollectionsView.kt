/*
 * Contract for the collections list; besides full loading there is a separate refreshing state,
 * plus no-connection, error, retry and signed-out outcomes.
 */
package app.collections

import com.dalnotra.api.swagger.models.CollectionItem
import ui.BaseView

/**
 * The screen that lists the user's collections, as CollectionsPresenter drives it.
 */
interface CollectionsView : BaseView {

    fun showCollections(collections: List<CollectionItem>)

    fun openCollection(collectionItem: CollectionItem)

    fun showEmptyState()

    fun showLoading()

    fun hideLoading()

    fun showRefreshing()

    fun showNoConnection()

    fun showError()

    fun onRetry()

    fun onSignedOut()
}
