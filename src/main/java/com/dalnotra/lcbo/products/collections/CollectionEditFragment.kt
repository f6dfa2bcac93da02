/*
 * Edits the name of a single collection item received through the fragment arguments, passing user
 * actions to an EditCollectionPresenter and rendering the presenter's callbacks. The presenter is
 * created and attached in onViewCreated, registered only between onResume and onPause, and
 * detached in onDestroyView. Every text change can trigger name validation, and validation drives
 * whether the save button is enabled. Saving, or the IME next action on the name field, requests
 * an update. After an update or a deletion, the host activity finishes with RESULT_OK and an extra
 * that describes the outcome.
 */
package com.dalnotra.lcbo.products.collections

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import app.collections.EditCollectionPresenter
import app.collections.EditCollectionView
import app.databinding.EditCollectionBinding
import app.text.DialogFactory
import app.ui.hideKeyboard
import com.dalnotra.api.swagger.models.CollectionItem
import com.dalnotra.lcbo.R
import com.dalnotra.lcbo.common.views.TextInputView
import com.afollestad.materialdialogs.MaterialDialog as AlertDialogBuilder
import ui.BaseFragment

class CollectionEditFragment : BaseFragment(), EditCollectionView, TextInputView.TextInputListener {

    companion object {

        /**
         * The item is stored under the "collection" key, and onViewCreated reads it back with the
         * same key, so the two strings must match.
         */
        fun newInstance(collectionItem: CollectionItem) = CollectionEditFragment().apply {
            arguments = Bundle().apply {
                putSerializable("collection", collectionItem)
            }
        }
    }

    override fun getLayoutResId(): Int =
        R.layout.fragment_edit_collection

    private lateinit var selectedCollection: CollectionItem
    private lateinit var presenter: EditCollectionPresenter
    private lateinit var binding: EditCollectionBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = EditCollectionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        presenter = EditCollectionPresenter()
        presenter.attachView(this)

        // The fragment has to be built through newInstance, because a missing argument leaves null
        // and the non-null cast then throws.
        selectedCollection = arguments?.getSerializable("collection") as CollectionItem

        binding.saveCollectionButton.setOnClickListener(::onSaveClicked)
        binding.deleteCollectionButton.setOnClickListener(::onCancelClicked)

        binding.collectionNameInput.addListener(this)
        binding.collectionNameInput.setText(selectedCollection.title)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.detachView()
    }

    override fun onResume() {
        super.onResume()
        presenter.register()
    }

    override fun onPause() {
        super.onPause()
        presenter.unregister()
    }

    override fun onEditorAction2(view: TextInputView?, actionId: Int) {
        // Only the name input firing IME_ACTION_NEXT submits, and it sends whatever text the field
        // holds at that moment.
        if (view != null && view.id == R.id.collection_name_input && actionId == EditorInfo.IME_ACTION_NEXT) {
            presenter.updateCollection(selectedCollection.id, view.textString)
        }
    }

    override fun onTextChanged2(view: TextInputView?, text: String?, start: Int, count: Int, after: Int) {
        // The state is read before validation runs. For example, typing one character reports
        // count 0 and after 1, and validation runs. Pasting "abc" reports 0 and 3, and validation
        // is skipped unless the button was already disabled. While the button is disabled, the old
        // error is cleared so that validation can set a fresh one.
        val saveButtonPreviouslyEnabled: Boolean = binding.saveCollectionButton?.isEnabled ?: false
        if (!saveButtonPreviouslyEnabled) {
            // reset the validation error
            binding.collectionNameInput?.setErrorText(null)
        }

        // only validate on single-character edits
        // or while the save button is disabled
        if ((count == 0 && after == 1) || (count == 1 && after == 0) || !saveButtonPreviouslyEnabled) {
            if (view?.id == R.id.collection_name_input) {
                presenter.validateName(text)
            }
        }
    }

    override fun setSubmitEnabled(enabled: Boolean) {
        binding.saveCollectionButton?.run {
            isEnabled = enabled
            // Besides blocking clicks, a disabled button is drawn at half opacity.
            alpha = if (enabled) 1f else 0.5f
        }
    }

    override fun showDeleteConfirmation() {
        AlertDialogBuilder(requireContext())
            .title(R.string.favs_list_delete_confirmation_header)
            .message(R.string.favs_list_delete_confirmation_body)
            .positiveButton(R.string.favs_list_delete_confirmation_continue) {
                it.dismiss()
                onDeleteConfirmed()
            }
            .negativeButton(R.string.favs_list_delete_confirmation_cancel) {
                it.dismiss()
            }
            .show()
    }

    /**
     * Disabling submit here means the next edit of any size clears this error and revalidates.
     */
    override fun showDuplicateNameError() {
        binding.collectionNameInput?.setErrorText(getString(R.string.favs_list_collection_duplicate_name_error))
        setSubmitEnabled(false)
    }

    override fun onCollectionUpdated() {
        finishWithResult(
            Intent().putExtra("result_collection_name", binding.collectionNameInput?.textString)
        )
    }

    override fun onCollectionDeleted() {
        finishWithResult(
            Intent().putExtra("result_collection_deleted", true)
        )
    }

    override fun showLoading() {
        // This disables the button while a request runs, and hideLoading later restores it.
        setSubmitEnabled(false)
        binding.collectionLoadingLayout.setLoading(true)
    }

    override fun hideLoading() {
        // Revalidating the current text is what re-enables the save button that showLoading turned
        // off.
        presenter.validateName(binding.collectionNameInput?.textString)
        binding.collectionLoadingLayout.setLoading(false)
    }

    override fun showError() {
        DialogFactory.generalErrorDialog(requireContext()).show()
    }

    override fun hideKeyboard() {
        requireActivity().hideKeyboard()
    }

    private fun saveCollectionName() {
        // If the input view is absent, an empty string is sent as the new name.
        presenter.updateCollection(selectedCollection.id, binding.collectionNameInput?.textString ?: "")
    }

    private fun onSaveClicked(view: View) {
        saveCollectionName()
    }

    private fun onCancelClicked(view: View) = presenter.refreshView()

    private fun onDeleteConfirmed() = presenter.deleteCollection(selectedCollection)

    /**
     * This ends the whole host activity, not only this fragment, so the caller receives the extras
     * through its activity result.
     */
    private fun finishWithResult(intent: Intent) {
        with(requireActivity()) {
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    /**
     * Focus changes are ignored, and the method exists only to satisfy the listener interface.
     */
    override fun onFocusChange2(view: TextInputView?, isFocused: Boolean) {}
}
