/*
 * Drives a screen where one product is added to or removed from collections. attachView fetches
 * the collections, and when the tagged result arrives each collection becomes a selection row,
 * checked if it already holds the view's item number. Toggling a row records analytics and sends
 * an add or remove request. The matching result event then flips that row's checkbox and save
 * state and pushes the row to the view by index. Events are matched by transaction string, so
 * results meant for other screens on the same bus are ignored, and none arrive until register is
 * called.
 */
package app.collections

import android.util.Pair
import app.checkout.AnalyticsManager
import app.checkout.BusProvider
import app.checkout.NetworkStateReceiver
import app.checkout.WishListManager
import app.collection2.CollectionsResultEvent
import app.collection2.DeleteFavouriteEvent
import app.collection2.PutFavouriteEvent
import com.dalnotra.api.swagger.models.CollectionItem
import com.dalnotra.lcbo.common.views.CheckState
import com.dalnotra.lcbo.common.views.SaveState
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import ui.BasePresenter
import ui.BaseView

class CollectionSelectionPresenter : BasePresenter() {

    private var view: CollectionSelectionView? = null

    /**
     * These are the rows last shown to the view. Result events search them by collection id, so
     * they are only filled after a successful fetch.
     */
    private var items: List<CollectionSelectionItem> = ArrayList()
    /**
     * Set as soon as any toggle is sent, even if the request later fails, and reported to the view
     * when the screen finishes.
     */
    private var itemsChanged: Boolean = false

    /**
     * Logs the favourite event with the current app state and product id, then sends the add
     * request tagged so that onPutFavouriteItem picks up its result.
     */
    private fun addProductToCollection(collectionId: String, productId: String) {
        val defaultAppState =
            AnalyticsManager.getAppStatePair()
        AnalyticsManager.trackWithDefaultState(
            "Favourite Product", defaultAppState,
            Pair("app.product", productId)
        )

        WishListManager.sendAddItemRequest(
            ADD_PRODUCT_TO_COLLECTION_TRANSACTION,
            collectionId, productId
        )
    }

    private fun removeProductFromCollection(collectionId: String, productId: String) {
        val defaultAppState =
            AnalyticsManager.getAppStatePair()
        AnalyticsManager.trackWithDefaultState(
            "Unfavourite Product", defaultAppState,
            Pair("app.product", productId)
        )

        WishListManager.sendRemoveItemRequest(
            REMOVE_PRODUCT_FROM_COLLECTION_TRANSACTION,
            collectionId, productId
        )
    }

    /**
     * A collection starts checked only when its productIds contain the view's item number; every
     * row starts with its save indicator hidden.
     */
    private fun toSelectionItems(collections: List<CollectionItem>) = collections.map {
        CollectionSelectionItem(
            it,
            if (it.productIds.contains(view?.getItemNumber())) CheckState.CHECKED else CheckState.UNCHECKED,
            SaveState.HIDDEN
        )
    }

    @Subscribe
    fun onDeleteFavouriteItem(event: DeleteFavouriteEvent) {
        if (REMOVE_PRODUCT_FROM_COLLECTION_TRANSACTION != event.message) return

        // If the collection id is not in items, targetItem is null and indexOf gives -1, so the
        // view is not updated.
        val targetItem = items.find { it.collectionItem.id == event.collectionId }
        val targetIndex = items.indexOf(targetItem)

        // A failed removal puts the checkbox back to checked and marks the row as failed; a
        // successful one unchecks it and hides the save indicator.
        if (event.error != null) {
            targetItem?.operationResultState = SaveState.FAILED
            targetItem?.checkBoxState = CheckState.CHECKED
        } else {
            targetItem?.operationResultState = SaveState.HIDDEN
            targetItem?.checkBoxState = CheckState.UNCHECKED
        }

        targetItem?.let { view?.updateItem(targetIndex, it) }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetCollections(event: CollectionsResultEvent) {
        // Only results tagged with this screen's fetch transaction are handled.
        if (SELECT_COLLECTION_FETCH_TRANSACTION != event.message) return

        val collectionItems = event.collections

        if (event.error != null) {
            // An error while offline shows no message here; only the loading indicator is hidden
            // below.
            if (NetworkStateReceiver.isConnected) {
                view?.showError()
            }
        } else if (collectionItems == null || collectionItems.isEmpty()) {
            view?.showEmptyState()
        } else {
            items = toSelectionItems(collectionItems)
            view?.showCollections(items)
        }

        // Runs for every matching result, whether it is a success, an empty list or an error.
        view?.hideLoading()
    }

    @Subscribe
    fun onPutFavouriteItem(event: PutFavouriteEvent) {
        if (ADD_PRODUCT_TO_COLLECTION_TRANSACTION != event.message) return

        val targetItem = items.find { it.collectionItem.id == event.collectionId }
        val targetIndex = items.indexOf(targetItem)

        // Mirrors removal: a failed add unchecks the row and marks it failed, and a successful one
        // checks it and shows it as saved.
        if (event.error != null) {
            targetItem?.operationResultState = SaveState.FAILED
            targetItem?.checkBoxState = CheckState.UNCHECKED
        } else {
            targetItem?.operationResultState = SaveState.SAVED
            targetItem?.checkBoxState = CheckState.CHECKED
        }

        targetItem?.let { view?.updateItem(targetIndex, it) }
    }

    fun loadCollections() {
        WishListManager.sendCollectionsFetch(SELECT_COLLECTION_FETCH_TRANSACTION)

        view?.showLoading()
    }

    override fun attachView(baseView: BaseView) {
        // The cast throws if the view is not a CollectionSelectionView, and fetching starts as
        // soon as the view attaches.
        view = baseView as CollectionSelectionView
        loadCollections()
    }

    /**
     * itemNumber is the product being toggled; add is true when the row became checked.
     */
    fun onItemToggled(collectionId: String, itemNumber: String, add: Boolean) {
        itemsChanged = true

        if (add) {
            addProductToCollection(collectionId, itemNumber)
        } else {
            removeProductFromCollection(collectionId, itemNumber)
        }
    }

    fun hideLoading() {
        view?.close()
    }

    /**
     * Tells the view whether any toggle was sent while this screen was open.
     */
    fun updateCheckedState() {
        view?.finishWithResult(itemsChanged)
    }

    fun unregister() {
        BusProvider.getApiBus().unregister(this)
    }

    fun register() {
        BusProvider.getApiBus().register(this)
    }

    override fun detachView() {
        view = null
    }

    companion object {
        const val ADD_PRODUCT_TO_COLLECTION_TRANSACTION = "addProductToCollectionTransaction"
        const val REMOVE_PRODUCT_FROM_COLLECTION_TRANSACTION =
            "removeProductFromCollectionTransaction"
        const val SELECT_COLLECTION_FETCH_TRANSACTION = "selectCollectionFetchTransaction"
    }
}
