/*
 * Handles renaming and deleting one collection. updateCollection runs a tagged update task and
 * deleteCollection sends a tagged delete request, and each then hides the keyboard and shows
 * loading. The matching result event on the API bus reports success, a duplicate name on code 400
 * (for updates only) or a generic error, and always hides loading. refreshView only asks the view
 * for a delete confirmation; the delete itself is sent by deleteCollection.
 */
package app.collections

import app.checkout.BusProvider
import app.checkout.WishListManager
import app.collection2.CollectionItemResult
import app.collection2.ResponseEvent
import app.collection2.UpdateCollectionTask
import com.dalnotra.api.swagger.models.CollectionItem
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import ui.BasePresenter
import ui.BaseView

class EditCollectionPresenter : BasePresenter() {

    private var view: EditCollectionView? = null

    private fun isNonEmpty(str: String) = str.isNotEmpty()

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCollectionDeleted(event: CollectionItemResult) {
        if (DELETE_COLLECTION_TRANSACTION != event.message) return

        // Delete failures are never shown as a duplicate name; any error gives the generic
        // message.
        if (event.error != null) {
            view?.showError()
        } else {
            view?.onCollectionDeleted()
        }

        view?.hideLoading()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCollectionUpdated(event: ResponseEvent) {
        if (UPDATE_COLLECTION_TRANSACTION != event.message) return

        if (event.error != null) {
            // Code 400 on a rename is shown as a duplicate name, as on the create screen.
            if (event.code == 400) {
                view?.showDuplicateNameError()
            } else {
                view?.showError()
            }
        } else {
            view?.onCollectionUpdated()
        }

        view?.hideLoading()
    }

    fun validateName(name: String?) {
        // A null name counts as empty and disables submit.
        val nonEmpty = isNonEmpty(name ?: "")

        view?.setSubmitEnabled(nonEmpty)
    }

    override fun attachView(baseView: BaseView) {
        view = baseView as EditCollectionView
    }

    fun deleteCollection(
        collectionItem: CollectionItem
    ) {
        WishListManager.sendCollectionDelete(DELETE_COLLECTION_TRANSACTION, collectionItem)
        view?.hideKeyboard()
        view?.showLoading()
    }

    fun refreshView() {
        view?.showDeleteConfirmation()
    }

    fun unregister() {
        BusProvider.getApiBus().unregister(this)
    }

    fun register() {
        BusProvider.getApiBus().register(this)
    }

    fun updateCollection(collectionId: String, name: String) {
        // An empty name sends no update and changes nothing on screen.
        if (isNonEmpty(name)) {
            UpdateCollectionTask(UPDATE_COLLECTION_TRANSACTION, collectionId, name).execute()

            view?.hideKeyboard()
            view?.showLoading()
        }
    }

    override fun detachView() {
        view = null
    }

    companion object {
        const val DELETE_COLLECTION_TRANSACTION = "deleteCollectionTransaction"
        const val UPDATE_COLLECTION_TRANSACTION = "updateCollectionTransaction"
    }
}
