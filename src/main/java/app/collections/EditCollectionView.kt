/*
 * Lets a presenter steer the edit form through a rename or a confirmed delete, and report which
 * one finished it.
 */
package app.collections

import ui.BaseView

/**
 * The screen that renames or deletes a collection, as EditCollectionPresenter drives it.
 */
interface EditCollectionView : BaseView {

    fun setSubmitEnabled(enabled: Boolean)

    fun showDuplicateNameError()

    fun showDeleteConfirmation()

    fun showLoading()

    fun hideLoading()

    fun hideKeyboard()

    fun showError()

    fun onCollectionUpdated()

    fun onCollectionDeleted()
}
