/*
 * Handles the create-collection form. validateName enables submit only for a non-empty name, and
 * saveCollection starts a tagged create task and shows loading. The matching status event on the
 * API bus then tells the view whether the collection saved, hit a duplicate name or failed.
 * register must come before saveCollection for the result to be received.
 */
package app.collections

import app.checkout.AnalyticsManager
import app.checkout.BusProvider
import app.collection2.CreateCollectionTask
import app.collection2.StatusEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import ui.BasePresenter
import ui.BaseView

class CreateCollectionPresenter : BasePresenter() {

    private var view: CreateCollectionView? = null

    private fun isNonEmpty(str: String) = str.isNotEmpty()

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCollectionCreated(event: StatusEvent) {
        if (CREATE_COLLECTION_TRANSACTION != event.message) return

        if (event.error != null) {
            // An error with code 400 is shown as a duplicate name; any other error shows the
            // generic message.
            if (event.code == 400) {
                view?.showDuplicateNameError()
            } else {
                view?.showError()
            }
        } else {
            view?.onCollectionSaved()
        }

        view?.hideLoading()
    }

    fun validateName(name: String?) {
        // A null name counts as empty, so submit stays disabled.
        val nonEmpty = isNonEmpty(name ?: "")
        view?.setSubmitEnabled(nonEmpty)
    }

    override fun attachView(baseView: BaseView) {
        view = baseView as CreateCollectionView
    }

    fun unregister() {
        BusProvider.getApiBus().unregister(this)
    }

    fun register() {
        BusProvider.getApiBus().register(this)
    }

    fun saveCollection(name: String) {
        // An empty name is ignored: nothing is tracked, sent or shown.
        if (isNonEmpty(name)) {
            AnalyticsManager.trackSimple("Save Favourites List")

            CreateCollectionTask(CREATE_COLLECTION_TRANSACTION, name).execute()

            view?.hideKeyboard()
            view?.showLoading()
        }
    }

    override fun detachView() {
        view = null
    }

    companion object {
        const val CREATE_COLLECTION_TRANSACTION = "createCollectionTransaction"
    }
}
