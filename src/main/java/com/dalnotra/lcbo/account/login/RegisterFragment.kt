/*
 * Runs the account registration form: it collects names, both email fields, password, loyalty id
 * and two checkboxes, and hands them to the injected RegisterPresenter, which answers through the
 * RegisterView and AccountLoginView callbacks below. onCreateView builds the bindings, then
 * onViewCreated attaches the presenter, wires listeners and filters, and pre-fills fields from the
 * arguments. onDestroyView undoes the listeners and the attachment, so every callback that reads
 * binding assumes the view is alive. Text fields are validated one at a time when they lose focus,
 * and the whole form is sent on the register button. Name fields are passed through
 * AllowedCharsFilter, which rejects input outside a fixed character set.
 */
package com.dalnotra.lcbo.account.login

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.InputFilter
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import app.account.ui.RegisterPresenter
import app.databinding.AccountLinksBinding
import app.databinding.AccountRegisterBinding
import app.extensions.buildTermsText
import app.listeners2.RegisterView
import app.account.AccountSection
import app.text.DialogFactory
import app.text.Snackbars
import app.util.StringUtils
import com.dalnotra.lcbo.R
import com.dalnotra.lcbo.account.contact.AccountContactActivity
import com.dalnotra.lcbo.common.views.BoxedTextInputView
import com.dalnotra.lcbo.common.views.loyalty.LoyaltyInputView
import ui.BaseFragment
import java.util.regex.Matcher
import java.util.regex.Pattern
import javax.inject.Inject

/**
 * Acts as the presenter's view and also as the focus listener for the five boxed text inputs.
 */
@Suppress("DEPRECATION")
class RegisterFragment : BaseFragment(), RegisterView, AccountLoginView, BoxedTextInputView.TextInputListener {

    /**
     * Must be injected before onViewCreated, which is the first place it is used.
     */
    @Inject lateinit var accountRegisterPresenter: RegisterPresenter
    private lateinit var binding: AccountRegisterBinding
    private lateinit var mergeBinding: AccountLinksBinding
    /**
     * One filter instance serves both name fields; it holds only its compiled pattern.
     */
    private val nameFilter: InputFilter = AllowedCharsFilter()

    override val title: Int
        @StringRes get() = R.string.register_label

    override fun getLayoutResId(): Int =
        R.layout.fragment_account_register

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attached before listeners are wired, so focus and click handlers always reach an
        // attached presenter.
        accountRegisterPresenter.attachView(this@RegisterFragment)
        setFocusListeners(true)
        setupListeners()
        applyInputFilters()
        preFillFields()
        setupLoyaltyInputView()
        // The view exists, so the fragment has its context here.
        binding.legalTextView.text = requireContext().let { ctx ->
            val color = ContextCompat.getColor(ctx, R.color.lcbo_green)
            buildTermsText(
                ctx,
                getString(R.string.sign_in_legal_part_one),
                getString(R.string.lcbo_name),
                getString(R.string.freedom_of_information),
                getString(R.string.disclaimer_sign_in_legal_part_two),
                getString(R.string.disclaimer_t_and_c),
                getString(R.string.disclaimer_p_and_p),
                getString(R.string.t_and_c_url),
                getString(R.string.p_and_p_url),
                getString(R.string.foi_email),
                color
            )
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = AccountRegisterBinding.inflate(inflater, container, false)
        // The links views live inside the same inflated root, so they are bound rather than
        // inflated again, and both bindings describe one hierarchy.
        mergeBinding = AccountLinksBinding.bind(binding.root)
        return binding.root
    }

    override fun onDestroyView() {
        // Listeners are removed before the presenter detaches, so no focus loss during teardown
        // triggers validation on a detached presenter.
        setFocusListeners(isAdded = false)
        accountRegisterPresenter.detachView()
        super.onDestroyView()
    }

    override fun showError(accountSection: AccountSection?) {
        val options: Bundle? = ActivityOptionsCompat.makeCustomAnimation(
            requireActivity(),
            android.R.anim.fade_in,
            android.R.anim.fade_out
        ).toBundle()
        // Terms and privacy open their URL in whatever app handles ACTION_VIEW, contact opens an
        // in-app activity, and a null or any other section throws.
        val intent = when (accountSection) {
            AccountSection.TERMS -> Intent(Intent.ACTION_VIEW).setData(Uri.parse(getString(R.string.link_terms_conditions)))
            AccountSection.PRIVACY -> Intent(Intent.ACTION_VIEW).setData(Uri.parse(getString(R.string.link_privacy)))
            AccountSection.CONTACT -> Intent(context, AccountContactActivity::class.java)
            else -> throw IllegalStateException("Unknown Account section type")
        }
        // The fade options bundle is applied to whichever intent was chosen.
        startActivity(intent, options)
    }

    override fun onLoginSuccess() {
        DialogFactory.generalErrorDialog(requireContext()).show()
    }

    override fun showProgress() {
        DialogFactory.networkErrorDialog(requireContext()).show()
    }

    fun openContact() {
        // Link clicks go through the presenter instead of starting activities directly.
        accountRegisterPresenter.onLinkClicked(AccountSection.CONTACT)
    }

    fun openPrivacy() {
        accountRegisterPresenter.onLinkClicked(AccountSection.PRIVACY)
    }

    fun openTerms() {
        accountRegisterPresenter.onLinkClicked(AccountSection.TERMS)
    }

    private fun setupLoyaltyInputView() {
        binding.apply {
            loyaltyInputView.updateDisplayState(LoyaltyInputView.DisplayType.ALWAYS)
            loyaltyInputView.setContentMargins(
                R.dimen.account_login_body_horizontal_padding,
                R.dimen.account_login_body_horizontal_padding)
            loyaltyInputView.setContainerBackgroundColor(R.color.white)
            loyaltyInputView.setProgressBackgroundColor(R.color.loyalty_join_white)
            loyaltyInputView.displaySave = false
        }
    }

    override fun setProgressVisible(visible: Boolean) {
        binding.formErrorText.visibility = if (visible) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    override fun setSubmitEnabled(enabled: Boolean) {
        binding.emailConfirmInput.setErrorShown(enabled)
    }

    override fun navigateToHome() {
        binding.scrollView.smoothScrollTo(0, 0)
    }

    override fun showEmailError(shown: Boolean, @StringRes errorRes: Int?) {
        // A null resource leaves the current error text alone, which showToast relies on after
        // setting its own message.
        errorRes?.let {
            binding.emailInput.setErrorText(getString(it))
        }
        binding.emailInput.setErrorShown(shown)
    }

    override fun showToast(message: String) {
        binding.emailInput.setErrorText(message)
        // Passes null so the message set just above is not overwritten.
        showEmailError(true, null)
    }

    override fun showFirstNameError(message: String) {
        binding.firstnameInput.setErrorText(message)
        binding.firstnameInput.setErrorShown(true)
    }

    override fun showLastNameError(message: String) {
        binding.formErrorText.text = message
        setProgressVisible(true)
    }

    override fun showPasswordError(message: String) {
        binding.passwordInput.setErrorText(message)
        binding.passwordInput.setErrorShown(true)
    }

    override fun setTabSelected(shown: Boolean, @StringRes errorRes: Int) {
        // Zero is never a valid resource id, so it means keep the current error text.
        if (errorRes != 0) binding.passwordInput.setErrorText(getString(errorRes))
        binding.passwordInput.setErrorShown(shown)
    }

    override fun setEmailEnabled(enabled: Boolean) {
        binding.firstnameInput.setErrorShown(enabled)
    }

    override fun setRegisterMode(loading: Boolean) {
        // The activity may be gone when this runs, so its loading state is set only if it exists.
        baseActivity?.setLoading(loading)
        binding.apply {
            // Every input and the register button are disabled while loading and re-enabled when
            // loading ends.
            registerSignInButton.isEnabled = !loading
            firstnameInput.isEnabled = !loading
            lastnameInput.isEnabled = !loading
            emailInput.isEnabled = !loading
            emailConfirmInput.isEnabled = !loading
            loyaltyInputView.isEnabled = !loading
            passwordInput.isEnabled = !loading
        }

    }

    override fun showServerError(message: String) {
        binding.lastnameInput.setErrorText(message)
        binding.lastnameInput.setErrorShown(true)
    }

    override fun setPasswordVisible(isMergeCart: Boolean) {
        // The caller reads these extras from the result; with no activity attached nothing is set
        // or finished.
        val data = Intent().apply {
            putExtra("loginState", true)
            putExtra("isMergeCart", isMergeCart)
        }
        activity?.setResult(20, data)
        activity?.finish()
    }

    override fun setLoading(loading: Boolean) {
        binding.lastnameInput.setErrorShown(loading)
    }

    fun setValidationVisible(visible: Boolean) {
        binding.legalAgeErrorText.visibility = if(visible) View.VISIBLE else View.GONE
    }

    override fun hideProgress() {
        // The snackbar needs a view to anchor to, so nothing is shown once the view is gone.
        view?.let { Snackbars.showGeneralErrorSnackbar(it) }
    }

    override fun onFocusChanged(v: BoxedTextInputView, hasFocus: Boolean) {
        // Validation runs only when a field loses focus and the fragment is still attached.
        if(isAdded && !hasFocus) {
            when (v) {
                binding.emailInput -> accountRegisterPresenter.validateEmail(
                    email = v.textString
                )
                // Confirmation is checked against the email field's current text, not against a
                // stored value.
                binding.emailConfirmInput -> accountRegisterPresenter.validateConfirmEmail(
                    email = binding.emailInput.textString,
                    confirmEmail = v.textString
                )
                binding.passwordInput -> accountRegisterPresenter.validatePassword(
                    password = v.textString
                )
                binding.firstnameInput -> accountRegisterPresenter.validateFirstName(
                    firstName = v.textString
                )
                binding.lastnameInput -> accountRegisterPresenter.validateLastName(
                    lastName = v.textString
                )
            }
            // Hides formErrorText after any of the five fields loses focus, so a message put there
            // by showLastNameError lasts only until the next blur.
            setProgressVisible(false)
        }
    }

    /**
     * Only focus changes drive validation; text and editor events are ignored.
     */
    override fun onTextChanged3(
        v: BoxedTextInputView,
        s: String,
        start: Int,
        before: Int,
        count: Int
    ) {
        // no-op
    }

    override fun onEditorAction3(v: BoxedTextInputView, length: Int) {
        // no-op
    }

    private fun setupListeners() {
        // The checkbox is validated on every change, unlike the text fields, which wait for focus
        // loss.
        binding.legalAgeCheckbox.setOnCheckedChangeListener { _, isChecked ->
            accountRegisterPresenter.validateTermsAccepted(isChecked)
        }

        mergeBinding.accountPrivacyCta.setOnClickListener {
            openPrivacy()
        }

        mergeBinding.accountContactCta.setOnClickListener {
            openContact()
        }

        mergeBinding.accountTermsCta.setOnClickListener {
            openTerms()
        }

        binding.apply {
            registerSignInButton.setOnClickListener {
                submitRegistration()
            }
        }
    }

    fun submitRegistration() {
        with(binding) {
            // Sends raw field text and checkbox states; this method does no checks of its own.
            accountRegisterPresenter.register(
                firstName = firstnameInput.textString,
                lastName = lastnameInput.textString,
                email = emailInput.textString,
                confirmEmail = emailConfirmInput.textString,
                password = passwordInput.textString,
                loyaltyId = loyaltyInputView.getLoyaltyId(),
                legalAge = legalAgeCheckbox.isChecked,
                emailPreference = emailPrefCheckbox.isChecked
            )
        }
    }

    private fun preFillFields() {
        // Both email fields take the same "email" argument, so a pre-filled address also starts
        // out confirmed.
        binding.emailInput.setText(arguments?.getString("email"))
        binding.firstnameInput.setText(arguments?.getString("firstName"))
        binding.lastnameInput.setText(arguments?.getString("lastName"))
        binding.emailConfirmInput.setText(arguments?.getString("email"))
    }

    private fun applyInputFilters(){
        binding.firstnameInput.addFilterWithLength(nameFilter, 13)
        binding.lastnameInput.addFilterWithLength(nameFilter, 16)
    }

    private fun setFocusListeners(isAdded: Boolean) {
        // The same five fields are added and removed, so the two branches must stay in step.
        if (isAdded) {
            binding.emailInput.addListener(this)
            binding.emailConfirmInput.addListener(this)
            binding.passwordInput.addListener(this)
            binding.firstnameInput.addListener(this)
            binding.lastnameInput.addListener(this)
        } else {
            binding.emailInput.removeListener(this)
            binding.emailConfirmInput.removeListener(this)
            binding.passwordInput.removeListener(this)
            binding.firstnameInput.removeListener(this)
            binding.lastnameInput.removeListener(this)
        }
    }

    companion object Factory {
        /**
         * The bundle is copied into a new one, so later changes to the caller's bundle do not
         * alter the fragment's arguments; a null bundle leaves arguments unset.
         */
        fun newInstance(bundle: Bundle?): RegisterFragment {
            val f = RegisterFragment()
            if (bundle != null) {
                val args = Bundle().apply { putAll(bundle) }
                f.arguments = args
            }
            return f
        }
    }

    /**
     * Lets the framework check each chunk of typed or pasted name text against a whitelist before
     * it enters the field.
     */
    class AllowedCharsFilter: InputFilter {
        /**
         * Allows lowercase ASCII letters, digits, the listed accented letters, space, apostrophe,
         * comma, period and hyphen, and needs at least one character.
         */
        private val allowedPattern: Pattern =
            Pattern.compile("^[a-z\\dàèùéâêîôûëïüÿæç ',\\.-]+\$")
        override fun filter(
            source: CharSequence?,
            start: Int,
            end: Int,
            dest: Spanned,
            dstart: Int,
            dend: Int
        ): CharSequence? {
            //lowercase all
            // test against regex
            if (source == null || StringUtils.isBlank(source)){
                return null
            } // null keeps the input as typed
            // Only the inserted range of source is checked; dest is read for the span being
            // replaced.
            val sourceSubSequence = source.subSequence(start, end)
            val destSubSequence = dest.subSequence(dstart, dend)
            // Lowercasing first means capitals are accepted, since the pattern lists only
            // lowercase letters.
            val sourceString = sourceSubSequence.toString().lowercase()
            // The pattern must match the whole chunk, so pasting "Anne" passes as "anne", but
            // pasting "ann@" is rejected in full rather than losing just the "@". For a plain
            // insertion dstart equals dend, so the returned dest slice is empty and nothing is
            // inserted.
            val allowed: Matcher = allowedPattern.matcher(sourceString)
            // returning the replaced dest text drops the disallowed input
            return if (!allowed.matches()) destSubSequence else null
        }
    }
}
