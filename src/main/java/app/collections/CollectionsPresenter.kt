/*
 * Loads and shows the user's collections, listening on the API bus for fetch results and on the UI
 * bus for sign-in changes. register subscribes and fetches at once, and onRefresh fetches again.
 * Each fetch result tagged with this screen's transaction leads to exactly one of the error,
 * no-connection, empty or list states, and then loading is hidden. Taps and retries are passed
 * straight to the view.
 */
package app.collections

import app.checkout.BusProvider
import app.checkout.NetworkStateReceiver
import app.checkout.WishListManager
import app.collection2.CollectionsResultEvent
import app.holders.EnabledHolder
import com.dalnotra.api.swagger.models.CollectionItem
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import ui.BasePresenter
import ui.BaseView

class CollectionsPresenter : BasePresenter() {

    private var view: CollectionsView? = null

    /**
     * When offline no request is sent and only the no-connection state is shown, so no result
     * event follows.
     */
    private fun fetchCollections() {
        if (!NetworkStateReceiver.isConnected) {
            view?.showNoConnection()
        } else {
            WishListManager.sendCollectionsFetch(COLLECTIONS_FETCH_TRANSACTION)
            view?.showLoading()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAuthenticationChangedEvent(event: EnabledHolder) {
        // Only a change with no error and enabled set to false leads to onSignedOut.
        if (event.error == null && !event.enabled) {
            view?.onSignedOut()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetCollections(event: CollectionsResultEvent) {
        if (COLLECTIONS_FETCH_TRANSACTION != event.message) return

        val collections = event.collections

        if (event.error != null) {
            // An error with code 10000 is shown as no connection; any other code shows the generic
            // error.
            if (event.code == 10000) {
                view?.showNoConnection()
            } else {
                view?.showError()
            }
        } else if (collections == null || collections.isEmpty()) {
            view?.showEmptyState()
        } else {
            view?.showCollections(collections)
        }

        view?.hideLoading()
    }

    override fun attachView(baseView: BaseView) {
        view = baseView as CollectionsView
    }

    fun retry() {
        view?.onRetry()
    }

    fun selectCollection(
        collectionItem: CollectionItem
    ) {
        view?.openCollection(collectionItem)
    }

    fun onRefresh() {
        view?.showRefreshing()
        fetchCollections()
    }

    fun unregister() {
        BusProvider.getApiBus().unregister(this)
        BusProvider.getUiBus().unregister(this)
    }

    fun register() {
        BusProvider.getApiBus().register(this)
        BusProvider.getUiBus().register(this)

        // Fetching after registering means the result handler is already subscribed when the
        // response is posted.
        fetchCollections()
    }

    override fun detachView() {
        view = null
    }

    companion object {
        const val COLLECTIONS_FETCH_TRANSACTION = "collectionsFetchTransaction"
    }
}
