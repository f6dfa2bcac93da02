/*
 * Runs the change-password screen as the view of an UpdatePasswordPresenter. Taps, editor actions
 * and focus changes go to the presenter, which answers through the SettingsView overrides below,
 * each commented with its role on this screen. The presenter and both input listeners are attached
 * in onViewCreated and released in onDestroyView.
 */
package com.dalnotra.lcbo.account.changepassword

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.account.SettingsView
import app.account.UpdatePasswordPresenter
import app.databinding.ChangePasswordBinding
import app.text.DialogFactory
import app.text.Snackbars
import com.dalnotra.lcbo.common.views.TextInputView
import ui.BaseFragment

/**
 * Changes the signed-in account's password: the current one, then the new one. Each field is
 * checked when it loses focus and again on submit; the server's answer marks the field it names.
 */
class ChangePasswordFragment : BaseFragment(), SettingsView, TextInputView.TextInputListener {
    private lateinit var binding: ChangePasswordBinding
    /**
     * Created with the fragment rather than the view, so it outlives a destroyed view and is
     * attached again in onViewCreated.
     */
    private val presenter = UpdatePasswordPresenter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ChangePasswordBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attached before the listeners and click handlers are set, so no callback reaches the
        // presenter before it has a view.
        presenter.attachView(this)
        binding.oldPasswordInput.addListener(this)
        binding.newPasswordInput.addListener(this)
        binding.submitButton.setOnClickListener {
            // Reads both fields at click time, so edits made after the last focus check are still
            // included.
            presenter.submitPasswordChange(binding.oldPasswordInput.getTextString(), binding.newPasswordInput.getTextString())
        }
        binding.changePasswordDoneButton.setOnClickListener { presenter.navigateBack() }
    }

    override fun onDestroyView() {
        // Listeners come off and the presenter detaches before super.onDestroyView, while binding
        // still refers to the views being destroyed.
        binding.oldPasswordInput.removeListener(this)
        binding.newPasswordInput.removeListener(this)
        presenter.detachView()
        super.onDestroyView()
    }

    override fun onTextChanged2(input: TextInputView, s: String, start: Int, before: Int, count: Int) {
    }

    override fun onEditorAction2(view: TextInputView, actionId: Int) {
        // Only the new-password field's editor action submits; the same action on the
        // current-password field is ignored.
        if (view === binding.newPasswordInput) {
            presenter.submitPasswordChange(binding.oldPasswordInput.getTextString(), binding.newPasswordInput.getTextString())
        }
    }

    override fun onFocusChange2(view: TextInputView, hasFocus: Boolean) {
        // Checks run only on focus loss, and gaining focus does nothing. For example, leaving the
        // new-password field calls checkNewPassword with its text.
        if (hasFocus) return
        if (view === binding.oldPasswordInput) {
            presenter.checkOldPassword(view.getTextString())
        } else if (view === binding.newPasswordInput) {
            presenter.checkNewPassword(view.getTextString())
        }
    }

    /** Marks the current password as missing or clears the mark. */
    override fun setEnabled(enabled: Boolean) {
        binding.oldPasswordInput.setErrorState(enabled)
    }

    /** Marks the new password as missing or clears the mark. */
    override fun setSwitchChecked(checked: Boolean) {
        binding.newPasswordInput.setErrorState(checked)
    }

    override fun setProgressVisible(visible: Boolean) {
        binding.loadingLayout.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** The form is shown, the confirmation hidden. */
    override fun setBannerVisible(visible: Boolean) {
        binding.inputScrollView.visibility = if (visible) View.VISIBLE else View.GONE
        // The two layouts always have opposite visibility, so exactly one of the form and the
        // confirmation is on screen.
        binding.successLayout.visibility = if (visible) View.GONE else View.VISIBLE
    }

    /** The password was changed: the confirmation replaces the form. */
    override fun showLoading() {
        setBannerVisible(false)
    }

    /** The server's message for the current password. */
    override fun showSubtitle(subtitle: String) {
        binding.oldPasswordInput.setErrorText(subtitle)
        // An empty message clears the error state, so the same call both shows and removes the
        // field's error.
        binding.oldPasswordInput.setErrorState(subtitle.isNotEmpty())
    }

    /** The server's message for the new password. */
    override fun showTitle(title: String) {
        binding.newPasswordInput.setErrorText(title)
        binding.newPasswordInput.setErrorState(title.isNotEmpty())
    }

    /** A message of the server that names no field. */
    override fun showMessage(msg: String) {
        binding.errorText.text = msg
        binding.errorText.visibility = if (msg.isEmpty()) View.GONE else View.VISIBLE
    }

    override fun showEmpty() {
        binding.errorText.visibility = View.GONE
    }

    /** A failure the server explained in no usable way. */
    override fun refresh() {
        // view is null once the view is destroyed, so a late failure shows no snackbar instead of
        // throwing.
        view?.let { Snackbars.showGeneralErrorSnackbar(it) }
    }

    /** A failure with no answer from the server. */
    override fun hideBanner() {
        view?.let { Snackbars.showGeneralErrorSnackbar(it) }
    }

    /** Offline: nothing was sent. */
    override fun showNetworkError() {
        // requireContext throws if the fragment is no longer attached.
        DialogFactory.networkErrorDialog(requireContext()).show()
    }

    /** Done: back to where the screen was opened from. */
    override fun showRetry() {
        activity?.finish()
    }

    companion object {
        fun create(): ChangePasswordFragment = ChangePasswordFragment()
    }
}
