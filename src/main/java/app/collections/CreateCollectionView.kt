/*
 * Lets a presenter steer the new-collection form from input checks through the save request to its
 * outcome.
 */
package app.collections

import ui.BaseView

/**
 * The screen that names a new collection, as CreateCollectionPresenter drives it.
 */
interface CreateCollectionView : BaseView {

    fun setSubmitEnabled(enabled: Boolean)

    fun showDuplicateNameError()

    fun showLoading()

    fun hideLoading()

    fun hideKeyboard()

    fun showError()

    fun onCollectionSaved()
}
