/*
 * Deletes the user's account once a password is entered and a confirmation dialog accepted. The
 * fragment is the view side of a presenter. Text changes and the confirm callback go to
 * DeleteAccountPresenter, which answers through the ViewCallbacks methods to toggle loading,
 * enable the delete button, show the email and set errors on the password field. The presenter is
 * attached in onViewCreated and detached in onDestroyView, matching the lifetime of the binding.
 * After deletion, onCancel shows a success message and returns RESULT_OK to the calling activity.
 */
package com.dalnotra.lcbo.account.delete

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import app.checkout.AnalyticsManager
import app.databinding.DeleteAccountBinding
import app.text.DialogFactory
import com.dalnotra.lcbo.R
import com.dalnotra.lcbo.common.views.BoxedTextInputView
import account.DeleteAccountPresenter
import account.ViewCallbacks
import ui.BaseFragment

class DeleteAccountFragment : ui.BaseFragment(), ViewCallbacks, BoxedTextInputView.TextInputListener {
    lateinit var binding: DeleteAccountBinding
    /**
     * Created once per fragment instance, so it survives view recreation; only attach and detach
     * follow the view lifecycle.
     */
    private var presenter: DeleteAccountPresenter = DeleteAccountPresenter()

    companion object {
        fun newInstance(): DeleteAccountFragment {
            val args = Bundle()

            val fragment = DeleteAccountFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DeleteAccountBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attachView(this)
        setupListeners()
    }

    override fun onDestroyView() {
        presenter.detachView()
        super.onDestroyView()
    }

    override fun onTextChanged3(view: BoxedTextInputView?, charSequence: String?, start: Int, before: Int, count: Int) {
        // Null or empty text skips validation, so clearing the field keeps whatever state the last
        // validation left.
        if (!TextUtils.isEmpty(charSequence)) {
            presenter.validatePassword(charSequence.toString())
        }
    }

    override fun onEditorAction3(v: BoxedTextInputView, actionId: Int) {
        // The keyboard action on the password field asks for confirmation
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            showConfirmDialog()
        }
    }

    override fun onFocusChanged(view: BoxedTextInputView?, hasFocus: Boolean) {

    }

    private fun setupListeners() {
        binding.accountLoginPasswordInput.addListener(this)
        binding.buttonDeleteAccount.setOnClickListener { showConfirmDialog() }
    }

    private fun showConfirmDialog() {
        // No dialog is shown while the fragment has no context.
        context?.let { ctx ->
            DialogFactory.deleteAccountDialog(ctx) {
                AnalyticsManager.trackEvent("useraccountdeletion")
                // The dialog callback logs the analytics event, then sends the trimmed password,
                // so "  abc " is sent as "abc".
                presenter.deleteAccount(binding.accountLoginPasswordInput.getTextString().trim())
            }.show()
        }
    }

    override fun setLoading(loading: Boolean) {
        // While loading, the overlay shows and the password field is disabled so its text cannot
        // be edited.
        binding.loadingLayout.visibility = if (loading) View.VISIBLE else View.GONE
        binding.accountLoginPasswordInput.isEnabled = !loading
    }

    override fun setVisible(visible: Boolean) {
        // The presenter's visibility signal decides whether the button is enabled, not whether it
        // is drawn.
        binding.buttonDeleteAccount.isEnabled = visible
    }

    override fun showMessage(message: String) {
        binding.accountLoginPasswordInput.error = message
    }

    override fun showTitle(email: String) {
        binding.textViewEmailAddress.text = email
    }

    override fun onInit() {
        binding.accountLoginPasswordInput.error = null
    }

    override fun onRetry() {
        binding.accountLoginPasswordInput.error = getString(R.string.account_field_error_body)
    }

    override fun onCancel() {
        context?.let { ctx ->
            DialogFactory.dismissibleMessageDialog(ctx, getString(R.string.account_delete_success)) {
                activity?.setResult(Activity.RESULT_OK)
                activity?.finish()
            }.show()
        }
    }

    /**
     * Both error callbacks take a string resource id and show its text on the password field.
     */
    override fun onSelected(error: Int) {
        binding.accountLoginPasswordInput.error = getString(error)
    }

    override fun showErrorCode(errorCode: Int) {
        binding.accountLoginPasswordInput.error = getString(errorCode)
    }
}
