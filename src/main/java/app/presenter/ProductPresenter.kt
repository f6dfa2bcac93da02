/*
 * Drives a product view through a nullable reference, so every call is skipped after detachView.
 * The showAlternate flag (default true) chooses what refresh and onStart show, and onRetry shows
 * the error and then refreshes at once.
 */
package app.presenter

import ui.BasePresenter
import ui.BaseView

class ProductPresenter : BasePresenter() {

    private var view: ProductView? = null
    private var showAlternate = true

    override fun attachView(view: BaseView) {
        // The cast throws if the view is not a ProductView.
        this.view = view as ProductView
    }

    fun onStart() {
        view?.showContent()
        view?.hideLoading()
        if (!showAlternate) view?.hideAlternate()
    }

    fun refresh() {
        if (showAlternate) {
            view?.showLoading()
            view?.hideAlternate()
            view?.showAlternateButton()
        } else {
            view?.showLoading()
            view?.hideAlternate()
            view?.showContent()
        }
    }

    fun onRetry() {
        view?.showError()
        refresh()
    }

    fun setShowAlternate(showAlternate: Boolean) {
        this.showAlternate = showAlternate
    }

    override fun detachView() {
        this.view = null
    }
}
