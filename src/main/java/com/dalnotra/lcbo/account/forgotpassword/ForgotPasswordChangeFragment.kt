/*
 * Lets the user set a new password, using a URI that the hosting activity's intent carries under
 * EXTRA_URI. Once the presenter is attached, the URI is handed to it, and both the go button and
 * the keyboard action send the new password text to changePassword. The presenter drives the
 * screen back through LoginView callbacks: progress overlay, field error state, message text,
 * error dialogs, and a success layout that replaces the form. Done is passed to the presenter, and
 * openMainScreen starts MainActivity in a fresh task.
 */
package com.dalnotra.lcbo.account.forgotpassword

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityOptionsCompat
import app.databinding.ForgotPasswordChangeBinding
import app.forgotpassword.UpdatePasswordPresenter as ForgotPasswordPresenter
import app.forgotpassword.LoginView
import app.text.DialogFactory
import app.text.Snackbars
import app.ui.hide
import app.ui.show
import app.ui.showIf
import com.dalnotra.lcbo.R
import com.dalnotra.lcbo.common.views.TextInputView
import com.dalnotra.lcbo.fancymain.MainActivity
import ui.BaseFragment

class ForgotPasswordFragment : BaseFragment(), LoginView, TextInputView.TextInputListener {
	private var binding: ForgotPasswordChangeBinding? = null

	/**
	 * Must be assigned before onViewCreated, which calls attachView on it; reading it earlier
	 * throws UninitializedPropertyAccessException.
	 */
	lateinit var presenter: ForgotPasswordPresenter

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		binding = ForgotPasswordChangeBinding.inflate(inflater, container, false).apply {
			// The binding is read at click time, so a null binding sends null to changePassword.
			forgotPasswordChangeGoButton.setOnClickListener { presenter.changePassword(binding?.forgotPasswordChangeNewPasswordInput?.getTextString()) }
			forgotPasswordDoneButton.setOnClickListener { onDoneClicked() }
		}

		return binding?.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		presenter.attachView(this)
		// A missing extra yields null, which goes to setUri unchanged.
		val uriSpec = requireActivity().intent.getStringExtra(EXTRA_URI)
		presenter.setUri(uriSpec)
	}

	override fun onDestroyView() {
		super.onDestroyView()
		// After this, every binding-based callback uses a safe call and does nothing.
		binding = null
		presenter.detachView()
	}

	fun onDoneClicked() {
		presenter.onDone()
	}

	override fun showPasswordChanged() {
		binding?.let {
			it.forgotPasswordScrollView.hide()
			it.forgotPasswordChangeSuccessLayout.show()
		}
	}

	override fun showMessage(text: String) {
		binding?.forgotPasswordChangeEmailTextView?.setText(text)
	}

	override fun showErrorDialog() {
		DialogFactory.networkErrorDialog(requireContext()).show()
	}

	override fun showGeneralErrorDialog() {
		DialogFactory.generalErrorDialog(requireContext()).show()
	}

	override fun showGeneralError() {
		view?.let {
			Snackbars.showGeneralErrorSnackbar(it)
		}
	}

	override fun openMainScreen() {
		val intent = Intent(activity, MainActivity::class.java)
		// NEW_TASK with CLEAR_TASK drops this screen and its back stack, so Back from the main
		// screen cannot return here.
		intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
		startActivity(intent, ActivityOptionsCompat.makeCustomAnimation(requireContext(), android.R.anim.fade_in, android.R.anim.fade_out).toBundle())
	}

	override fun setPasswordError(error: Boolean) {
		binding?.forgotPasswordChangeNewPasswordInput?.setErrorState(error)
	}

	override fun setProgressVisible(visible: Boolean) {
		binding?.let {
			// The overlay and the disabled input switch together, so the field is locked while
			// progress shows.
			it.forgotPasswordChangeLoadingLayout.showIf { visible }
			it.forgotPasswordChangeNewPasswordInput.isEnabled = !visible
		}
	}

	override fun onEditorAction2(v: TextInputView, actionId: Int) {
		// Any editor action on the new-password field submits, whatever the actionId.
		if(v.id == R.id.forgot_password_change_new_password_input) {
			presenter.changePassword(binding?.forgotPasswordChangeNewPasswordInput?.getTextString())
		}
	}

	override fun onFocusChange2(v: TextInputView, hasFocus: Boolean) {

	}

	override fun onTextChanged2(v: TextInputView, text: String, start: Int, before: Int, count: Int) {

	}

	companion object {
		private val TAG = ForgotPasswordFragment::class.java.simpleName

		@JvmField
		val EXTRA_URI = TAG + ".uri"

		fun newInstance(): ForgotPasswordFragment {
			return ForgotPasswordFragment()
		}
	}
}
