/*
 * Drives the form for naming a new collection by passing user input to a CreateCollectionPresenter
 * and showing its callbacks in the view. The presenter is created and attached once the view
 * exists, registered between onStart and onStop, and detached in onDestroyView. Text changes
 * trigger name validation, and either the save button or the keyboard action submits the name.
 * While saving, the button is disabled and a spinner is shown. On success the host activity
 * finishes with RESULT_OK.
 */
package com.dalnotra.lcbo.products.collections

import android.app.Activity
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import app.collections.CreateCollectionView as CollectionsView
import app.collections.CreateCollectionPresenter
import app.databinding.AddCollectionBinding
import app.text.DialogFactory
import app.ui.hideKeyboard
import com.dalnotra.lcbo.R
import com.dalnotra.lcbo.common.views.TextInputView
import ui.BaseFragment

class AddCollectionFragment : BaseFragment(), CollectionsView, TextInputView.TextInputListener {

    companion object {
        fun newInstance(): AddCollectionFragment = AddCollectionFragment()
    }

    private lateinit var presenter: CreateCollectionPresenter

    private lateinit var binding: AddCollectionBinding

    private fun submitCollectionName() {
        // A missing input view submits an empty string rather than null.
        presenter.saveCollection(binding.nameInput?.getTextString() ?: "")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = AddCollectionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onTextChanged2(view: TextInputView?, text: String?, start: Int, before: Int, count: Int) {
        // When the button is disabled, any error text is cleared so that validation can set it
        // afresh.
        val isSubmitButtonEnabled = binding.saveButton?.isEnabled ?: false
        if (!isSubmitButtonEnabled) {
            binding.nameInput?.setErrorText(null)
        }
        // Together these match an edit that swaps one character for none, or none for one.
        // Validation also runs whenever the button is disabled.
        val userTypedAChar = before == 1 && count == 0
        val userDeletedAChar = before == 0 && count == 1
        // checking for previous error state is also important to remove duplicate name error correctly
        if ((userTypedAChar || userDeletedAChar) || !isSubmitButtonEnabled) {
            if (view?.id == R.id.collection_name_input) {
                presenter.validateName(text)
            }
        }
    }

    override fun hideKeyboard() {
        requireActivity().hideKeyboard()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.detachView()
    }

    override fun getLayoutResId(): Int = R.layout.fragment_add_collection

    override fun showDuplicateNameError() {
        binding.nameInput?.setErrorText(getString(R.string.favs_list_collection_duplicate_name_error))
        setSubmitEnabled(false)
    }

    override fun onStart() {
        super.onStart()
        presenter.register()
    }

    override fun setSubmitEnabled(enabled: Boolean) {
        binding.saveButton?.isEnabled = enabled
        binding.saveButton?.alpha = if (enabled) 1f else 0.5f
    }

    override fun onStop() {
        super.onStop()
        presenter.unregister()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Created here, which runs before onStart calls register on it.
        presenter = CreateCollectionPresenter().apply {
            attachView(this@AddCollectionFragment)
        }
        binding.saveButton.setOnClickListener {
            submitCollectionName()
        }

        // Caps names at 63 characters before they reach the presenter.
        binding.nameInput.setFilter(InputFilter.LengthFilter(63))
        binding.nameInput.addListener(this)
    }

    override fun showLoading() {
        setSubmitEnabled(false)
        binding.loadingSpinner?.setLoading(true)
    }

    override fun hideLoading() {
        // Rather than re-enabling the save button directly, this re-runs validation on the current
        // text, since showLoading disabled the button.
        presenter.validateName(binding.nameInput?.getTextString())
        binding.loadingSpinner?.setLoading(false)
    }

    override fun onCollectionSaved() {
        requireActivity().run {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun showError() {
        DialogFactory.generalErrorDialog(requireContext()).show()
    }

    override fun onEditorAction2(view: TextInputView?, actionId: Int) {
        // The keyboard's next action on the name field submits the name, the same way the save
        // button does.
        if (view != null && view.id == R.id.collection_name_input && actionId == EditorInfo.IME_ACTION_NEXT) {
            val etText = view.getTextString()
            presenter.saveCollection(etText)
        }
    }

    override fun onFocusChange2(view: TextInputView?, hasFocus: Boolean) { }
}
