/*
 * Tracks which products sit in which of the user's wish-list collections, and which collection is
 * the default, so toggles can show a checked or unchecked state. Collections are loaded on
 * register() and after sign-in. processCollections rebuilds itemCollections, picks the default,
 * then notifies listeners through stateObservable and a FailureEvent on the api bus. addItem and
 * removeItem need a usable default collection id, so when none is known they fetch collections
 * first and send their request after processing. Put and delete results arriving as events update
 * the product-to-collections map and post an ItemNumberResult for the product.
 */
package app.checkout

import com.dalnotra.api.swagger.models.CollectionItem
import com.dalnotra.api.swagger.models.ProductItem
import com.dalnotra.lcbo.common.views.ToggleState
import app.api.ApiHolder
import app.collection2.CollectionItemResult
import app.collection2.CollectionsResultEvent
import app.collection2.DeleteCollectionTask
import app.collection2.DeleteFavouriteEvent
import app.collection2.DeleteFavouriteProductTask
import app.collection2.FailureEvent
import app.collection2.GetCollectionsTask
import app.collection2.ItemNumberResult
import app.collection2.PutFavouriteEvent
import app.collection2.PutFavouriteProductTask
import app.collection2.ProductsResultEvent
import app.collection2.SuccessEvent
import app.holders.EnabledHolder
import app.checkout.Analytics2.logEvent
import app.checkout.Analytics2.logEventEnd
import app.extensions.httpStatusCode
import app.extensions.mapErrors
import io.reactivex.Observable
import org.greenrobot.eventbus.Subscribe
import storelocator.ErrorMapper as StoreErrorMapper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject

object WishListManager {
    /**
     * Empty until collections load. "noMasterList" and "errorCollectionList" are sentinel values
     * rejected by isValidCollectionId, marking that no default was found or that the fetch failed.
     */
    private var defaultCollectionId: String = ""
    /**
     * The first collection flagged default in the last processed list; reset() does not clear it,
     * so it can outlive a sign-out.
     */
    var defaultCollection: CollectionItem = CollectionItem()
        private set
    // product id -> ids of the collections holding it
    private val itemCollections = HashMap<String, HashMap<String, Void?>>()
    /**
     * Emits Unit after every rebuild or failure so observers re-read check states. As a
     * PublishSubject, it gives late subscribers no earlier emissions.
     */
    private val stateSubject = PublishSubject.create<Unit>()

    val stateObservable: Observable<Unit>
        get() = stateSubject

    private val apiBus get() = BusProvider.getApiBus()

    private val uiBus get() = BusProvider.getUiBus()

    fun sendCollectionDelete(transactionID: String, collectionItem: CollectionItem) {
        DeleteCollectionTask(transactionID, collectionItem).execute()
    }

    /**
     * Uses itemNumber as both the transaction ID and the product ID. With no valid default id it
     * loads collections on the main thread, processes them, then sends the delete with whatever
     * default id that produced. A fetch error is routed through onGetCollections, which marks the
     * id as errored.
     */
    fun removeItem(itemNumber: String) {
        if (!isValidCollectionId(defaultCollectionId)) {
            logEvent("clickOnWishList")
            ApiHolder.getApi().collectionsGet().singleOrError().mapErrors(StoreErrorMapper())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { logEventEnd("clickOnWishList") }
                .subscribe({ collectionsResult -> processCollections(collectionsResult); sendRemoveItemRequest(itemNumber, defaultCollectionId, itemNumber) },
                    { e -> onGetCollections(CollectionsResultEvent("", e.httpStatusCode()).apply { error = e }) })
        } else {
            sendRemoveItemRequest(itemNumber, defaultCollectionId, itemNumber)
        }
    }

    /**
     * The transactionID is passed to withUserId, alongside the product and collection ids.
     */
    fun sendRemoveItemRequest(transactionID: String, collectionId: String, itemNumber: String) {
        DeleteFavouriteProductTask.Builder()
            .withUserId(transactionID)
            .withProductId(itemNumber)
            .withCollectionId(collectionId)
            .build()
            .execute()
    }

    fun removeProduct(product: ProductItem) {
        removeItem(product.itemNumber)
    }

    fun addItem(itemNumber: String) {
        // Same fetch-first path as removeItem.
        if (!isValidCollectionId(defaultCollectionId)) {
            logEvent("clickOnWishList")
            ApiHolder.getApi().collectionsGet().singleOrError().mapErrors(StoreErrorMapper())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { logEventEnd("clickOnWishList") }
                .subscribe({ collectionsResult -> processCollections(collectionsResult); sendAddItemRequest(itemNumber, defaultCollectionId, itemNumber) },
                    { e -> onGetCollections(CollectionsResultEvent("", e.httpStatusCode()).apply { error = e }) })
        } else {
            sendAddItemRequest(itemNumber, defaultCollectionId, itemNumber)
        }
    }

    fun sendAddItemRequest(transactionID: String, collectionId: String, itemNumber: String) {
        PutFavouriteProductTask.Builder()
            .withUserId(transactionID)
            .withProductId(itemNumber)
            .withCollectionId(collectionId)
            .build()
            .execute()
    }

    fun sendCollectionsFetch(transactionID: String) {
        GetCollectionsTask(transactionID).execute()
    }

    /**
     * Reports checked when the product appears in any collection, not only the default one.
     */
    fun getItemCheckState(itemNumber: String): ToggleState {
        return if (isItemInCollections(itemNumber)) {
            ToggleState.CHECKED
        } else {
            ToggleState.UNCHECKED
        }
    }

    /**
     * Subscribes to both buses before starting the fetch, which is tagged
     * "initCollectionsFetchTransaction" so that onGetCollections processes the reply.
     */
    fun register() {
        apiBus.register(this)
        uiBus.register(this)
        sendCollectionsFetch("initCollectionsFetchTransaction")
    }

    fun isItemInCollections(itemNumber: String): Boolean {
        // Keys are removed once a product's collection set empties, so key presence alone means
        // membership. ensureItemEntry can add keys with empty sets, which also count.
        return itemCollections.containsKey(itemNumber)
    }

    private fun ensureItemEntry(productId: String) {
        if (!itemCollections.containsKey(productId)) {
            itemCollections[productId] = HashMap()
        }
    }

    /**
     * The inner map acts as a set of collection ids; its values are always null.
     */
    private fun addItemToCollection(collectionId: String, productId: String) {
        if (itemCollections.containsKey(productId)) {
            itemCollections[productId]?.put(collectionId, null)
        } else {
            val collections = HashMap<String, Void?>()
            collections[collectionId] = null
            itemCollections[productId] = collections
        }
    }

    private fun reset() {
        defaultCollectionId = ""
        itemCollections.clear()
    }

    private fun isValidCollectionId(collectionId: String): Boolean {
        // Blank, "noMasterList" and "errorCollectionList" all count as invalid and make addItem
        // and removeItem fetch first.
        return collectionId.isNotBlank() && collectionId != "noMasterList" && collectionId != "errorCollectionList"
    }

    /**
     * Clears old state first, so the map reflects only this list. If several collections are
     * flagged default the first wins; for example A(default), B(default) gives A. With none
     * flagged, the id becomes "noMasterList", so later adds and removes fetch again.
     */
    private fun processCollections(collections: List<CollectionItem>) {
        reset()
        for (c in collections) {
            if (c.isDefault) {
                if (defaultCollectionId.isEmpty()) {
                    defaultCollectionId = c.id
                    defaultCollection = c
                }
            }
            for (p in c.productIds) {
                addItemToCollection(c.id, p)
            }
        }
        if (defaultCollectionId.isEmpty()) {
            defaultCollectionId = "noMasterList"
        }
        apiBus.post(FailureEvent())
        stateSubject.onNext(Unit)
    }

    /**
     * Drops the product key when its last collection is removed, which keeps isItemInCollections
     * accurate.
     */
    private fun removeItemFromCollection(collectionId: String, productId: String) {
        if (itemCollections.containsKey(productId)) {
            itemCollections[productId]?.remove(collectionId)
            if (itemCollections[productId].isNullOrEmpty()) {
                itemCollections.remove(productId)
            }
        }
    }

    /**
     * Clears state on any change. Sign-in refetches, while sign-out notifies at once so toggles
     * show unchecked.
     */
    @Subscribe
    fun onAuthenticationChangedEvent(event: EnabledHolder) {
        reset()
        if (event.enabled) {
            sendCollectionsFetch("initCollectionsFetchTransaction")
        } else {
            apiBus.post(FailureEvent())
            stateSubject.onNext(Unit)
        }
    }

    @Subscribe
    fun onDeleteCollectionItem(event: CollectionItemResult) {
        // On success each product in the deleted collection loses that collection id; products
        // still held by other collections stay checked.
        if (event.error == null) {
            for (p in event.collectionItem.productIds) {
                removeItemFromCollection(event.collectionItem.id, p)
            }
        }
    }

    @Subscribe
    fun onDeleteFavouriteItem(event: DeleteFavouriteEvent) {
        // ItemNumberResult is posted whether or not the delete failed, so listeners refresh that
        // item either way.
        if (event.error == null) {
            removeItemFromCollection(event.collectionId, event.productId)
        }
        apiBus.post(ItemNumberResult(event.productId))
    }

    @Subscribe
    fun onGetCollection(event: SuccessEvent) {
        throw NullPointerException()
    }

    @Subscribe
    fun onGetCollections(event: CollectionsResultEvent) {
        // A failed fetch marks the id as errored, which isValidCollectionId rejects, so the next
        // add or remove fetches again.
        if (event.error != null) {
            defaultCollectionId = "errorCollectionList"
            apiBus.post(FailureEvent())
            stateSubject.onNext(Unit)
            return
        }
        // Only replies tagged with the init transaction are processed; replies with any other tag
        // leave state unchanged.
        if ("initCollectionsFetchTransaction" == event.message) {
            event.collections?.let { processCollections(it) }
        }
    }

    @Subscribe
    fun onGetFavouriteProductsOnSale(event: ProductsResultEvent) {
        // Each product on sale gets an empty entry, which makes isItemInCollections report it as
        // present.
        if (event.error == null) {
            event.products?.let {
                for (product in it) {
                    ensureItemEntry(product.itemNumber)
                }
            }
        } else if (event.error != null && event.error is NullPointerException) {
            apiBus.post(app.collection2.ProductsResultEvent(null, 204))
        }
    }

    @Subscribe
    fun onPutFavouriteItem(event: PutFavouriteEvent) {
        // Records the product under the collection only on success, but posts ItemNumberResult
        // either way.
        if (event.error == null) {
            addItemToCollection(event.collectionId, event.productId)
        }
        apiBus.post(ItemNumberResult(event.productId))
        if (defaultCollectionId == "0") {
            sendCollectionsFetch("0")
        }
    }
}
