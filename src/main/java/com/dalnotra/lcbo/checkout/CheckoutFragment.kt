/*
 * Runs two steps of a checkout as Android fragments: ShippingMethodFragment gathers pickup
 * contacts, the shipping address, the shipping method and a loyalty number, and CheckoutFragment
 * gathers card details and the billing address, shows order details and handles points redemption.
 * Each fragment is a passive view. Its lateinit presenter, assigned from outside, pushes data in
 * through the overridden view methods, and user actions go back out as presenter calls. Selection
 * state lives in the presenters as address lists and selected address, pickup and delivery
 * indices, so the rows a fragment displays must stay in step with those indices. Login, logout,
 * card scanning, store selection and points selection run as other screens started through
 * activity-result launchers registered as fields, and their results flow back into the presenter
 * or the views.
 */
package com.dalnotra.lcbo.checkout

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentManager
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.dalnotra.api.swagger.models.AddressRequest
import com.dalnotra.api.swagger.models.AddressResult
import com.dalnotra.api.swagger.models.AddressType
import com.dalnotra.api.swagger.models.CartResponse
import com.dalnotra.api.swagger.models.ContactInformationResult
import com.dalnotra.api.swagger.models.LoyaltyBalanceResponse
import com.dalnotra.api.swagger.models.PlacedOrderItem
import com.dalnotra.api.swagger.models.ShippingMethodItem
import com.dalnotra.api.swagger.models.StoreResult
import com.dalnotra.lcbo.R
import com.dalnotra.lcbo.base.BaseToolbarActivity
import com.dalnotra.lcbo.cart.SelectRedeemPointsActivity
import com.dalnotra.lcbo.fancymain.MainActivity
import com.dalnotra.lcbo.storeselection.StoreSelectionActivity
import app.checkout2.AddressSelectListener
import app.checkout2.ErrorView
import app.checkout2.SavedAddressSelectionItem
import adapter.StoreResultsAdapter
import app.auth.AuthConfigHolder
import app.auth.AuthStateManager
import ui.BaseFragment
import app.checkout.MedalliaFeedback
import app.checkout.PermissionListener2
import app.checkout.PermissionHelper.requestPermission
import app.checkout.AnalyticsManager.trackEvent
import app.databinding.BillingFragmentBinding
import app.databinding.PaymentCardBinding
import com.afollestad.materialdialogs.MaterialDialog as AlertDialogBuilder
import app.extensions.applyIfBothNotNull
import app.extensions.buildTermsText
import android.text.SpannableString
import app.extensions.boldSpan
import app.extensions.formatPrice
import app.extensions.nullIfBlank
import app.extensions.toFloatPrice
import app.extensions.wrapInHtml
import app.message.AeroplanMessages
import shop.CartCostSummaryData
import app.ui.hide
import app.ui.setMaxLength
import app.ui.show
import app.banner.CartSummaryBuilder
import app.text.CheckDigits
import app.text.CreditCardNumber
import app.text.DialogFactory
import app.validation.fields.CardNumberValidator
import app.validation.fields.ExpiryDateValidator
import app.validation.fields.SecurityCodeValidator
import io.card.payment.CardIOActivity
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.TokenResponse
import java.util.Timer
import java.util.TimerTask
import java.util.regex.Pattern
import app.checkout.AnalyticsManager
import app.checkout.StoreSession
import androidx.activity.result.ActivityResult
import androidx.core.content.ContextCompat
import app.checkout2.SaveCartParams
import app.checkout2.ShippingMethodSelectionItem
import com.afollestad.materialdialogs.MaterialDialog
import com.dalnotra.api.swagger.models.LoyaltyAccrual
import com.dalnotra.lcbo.account.login.AccountLoginRegisterActivity
import com.dalnotra.lcbo.cart.GiftActivity
import com.dalnotra.lcbo.common.views.TitledEditTextView
import com.dalnotra.lcbo.common.views.loyalty.LoyaltyInputView
import app.databinding.ShippingFragmentBinding
import app.text.Snackbars
import app.text.TextUtils2
import com.dalnotra.lcbo.common.views.loyalty.LoyaltyInputListener

/**
 * Billing and payment step. It reads the card fields and the billing address for the presenter,
 * shows order details, totals and points redemption, and routes logout, login and card scanning
 * through its launchers. The presenter is attached in onViewCreated after setupViews, and
 * presenter.initialize runs on every resume until a logout has been requested.
 */
class CheckoutFragment : BaseFragment(), CheckoutView, AddressSelectListener, ErrorView {

    /**
     * Must be assigned before onViewCreated; listeners and lifecycle callbacks all dereference it,
     * and reading it unassigned throws UninitializedPropertyAccessException.
     */
    lateinit var presenter: CheckoutPresenter
    lateinit var cartProductSummaryUseCase: CartSummaryBuilder

    /**
     * ordersPlaced, placedOrders and cartResponse are stored by showOrderReview, so that after the
     * logout and login round trip, startOAuthFlow or a cancelled login can still hand the placed
     * orders to MainActivity.
     */
    private var ordersPlaced: Boolean = false
    private var placedOrders: ArrayList<PlacedOrderItem>? = null
    private var cartResponse: CartResponse? = null
    /**
     * Dollar value of the chosen redemption, 0f when there is none; setOrderNote subtracts it from
     * totalAmount, and showOrderSummary applies it again after each summary refresh.
     */
    private var redeemAmount: Float = 0f
    private var redeemValue: String? = null
    private var binding: BillingFragmentBinding? = null
    /**
     * Set by showOrderReview and never cleared in this class; while it is true, onResume skips
     * presenter.initialize, so coming back from the login screen does not restart checkout.
     */
    private var logoutRequested: Boolean = false
    /**
     * Last total received by setOrderNote while no redemption was active. It stays the
     * undiscounted base, so a redemption is always subtracted from the full total and never from
     * an already reduced one.
     */
    private var totalAmount: String? = null


    /**
     * Position of the last chosen redemption option, -1 for none; it is handed back to
     * SelectRedeemPointsActivity each time that screen is opened.
     */
    private var selectedRedeemPosition: Int = -1
    /**
     * Launchers are property initialisers because the Activity Result API requires registration
     * before the fragment is started. The scan result is forwarded to the presenter whatever the
     * result code, so a cancelled scan arrives there too.
     */
    private val cardIoLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        presenter.onCardScanResult(result.data)
    }
    /**
     * Runs for any result code. Returning from store selection pops the entire back stack and
     * posts a fragment result under the key stores_disabled_backstack with
     * show_store_change_banner set to true, for whichever listener is registered on that key.
     */
    private val storeSelectionLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        requireActivity().supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        val bundle = Bundle()
        bundle.putBoolean("show_store_change_banner", true)
        requireActivity().supportFragmentManager.setFragmentResult("stores_disabled_backstack", bundle)
    }
    /**
     * Return from the authorization intent started through launchIntent; results other than
     * RESULT_OK, and a missing data intent, are ignored. The sign-in prompt is hidden first, the
     * presenter gets both parsed objects, and then either the response goes to
     * onAuthorizationResponse or the exception's error is shown in the web view. When neither
     * object is present, the error text shown is the word null, because toString is called on a
     * null value.
     */
    private val authLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val resp = result.data
            if (resp == null) {
                return@registerForActivityResult
            }
            binding?.redeemPoints?.webView?.visibility = View.GONE
            binding?.redeemPoints?.authLayout?.visibility = View.GONE
            val authorizationResponse = AuthorizationResponse.fromIntent(resp)
            val authorizationException = AuthorizationException.fromIntent(resp)
            presenter.handleEndSessionResponse(authorizationResponse, authorizationException)

            if (authorizationResponse != null) {
                presenter.onAuthorizationResponse(authorizationResponse)
            } else {
                showWebError(authorizationException?.error.toString())
            }
        }
    }

    /**
     * Result of the login screen started through presenter.launchLogout: RESULT_OK continues into
     * startOAuthFlow, a cancel leaves checkout only when orders were already placed, and any other
     * result code does nothing.
     */
    private val loginLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->

        if (result.resultCode == Activity.RESULT_OK) {
            startOAuthFlow()

        } else if (result.resultCode == Activity.RESULT_CANCELED) {
            returnToHomeIfOrdersPlaced()
        }

    }

    /**
     * Called from LogoutDialogTimerTask once the logout notice has been dismissed; the presenter
     * starts the screen with loginLauncher, so its result arrives in that launcher's callback.
     */
    private fun startLogin(context: Context) {
        presenter.launchLogout(loginLauncher)
    }

    private fun openStoreSelection() {
        val ctx = context ?: return
        storeSelectionLauncher.launch(StoreSelectionActivity.createIntent(ctx))
    }

    /**
     * Leaves checkout for MainActivity only when showOrderReview recorded placed orders; otherwise
     * the user stays on the payment screen.
     */
    private fun returnToHomeIfOrdersPlaced() {
        if (ordersPlaced) {
            val orders = placedOrders
            if (orders != null) {
                showOrderItems(orders, cartResponse)
            }
        }

    }

    /**
     * Reads the option chosen in SelectRedeemPointsActivity. A non-empty REDEEM_VALUE_SELECTED
     * applies the redemption; an empty or missing one clears it by passing null, which makes
     * updateRedeemPoints hide the redemption texts and reset both summaries to 0.
     */
    private val redeemLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            if (data != null) {
                redeemValue = data.getStringExtra("REDEEM_VALUE_SELECTED")
                selectedRedeemPosition = data.getIntExtra("POSITION_SELECTED", -1)
                redeemAmount = data.getFloatExtra("AMOUNT_SELECTED", 0.0f)
                val redeemedPoints = data.getIntExtra("POINTS_SELECTED", 0)
                when (!TextUtils.isEmpty(redeemValue)) {
                    true -> updateRedeemPoints(redeemValue, redeemAmount, redeemedPoints)
                    else -> updateRedeemPoints(null, 0.0f, 0)
                }
            }
        }
    }

    /**
     * Opens points selection only when the presenter holds a loyalty balance, a total has been
     * recorded, the cart points are known and the fragment is attached; if any of these is
     * missing, the tap does nothing.
     */
    private fun openRedeemPoints() {
        val loyaltyBalance = presenter.loyaltyBalance ?: return
        // Acts only as a guard: the parsed value is discarded, and the method stops here when
        // setOrderNote has not yet recorded a total.
        this.totalAmount?.toFloatPrice() ?: return
        val cartPoints = presenter.getCartPoints() ?: return
        val ctx = context ?: return
        val points = cartPoints.toInt()
        val intent = SelectRedeemPointsActivity.createIntent(
            ctx,
            loyaltyBalance,
            selectedRedeemPosition,
            points
        )
        redeemLauncher.launch(intent)
    }

    /**
     * Shown when camera permission is denied; its action opens this app's details page in the
     * system settings, where the user can grant the permission by hand.
     */
    private fun showPermissionSettingsDialog() {
        val ctx = context ?: return
        DialogFactory.openSettingsDialog(ctx) {
            val intent = Intent().apply {
                action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                data = Uri.fromParts("package", requireActivity().packageName, null)
            }
            startActivity(intent)
        }.show()
    }

    /**
     * Rebuilds the stored AppAuth state after login. It clears the saved state, builds an
     * authorization request from the configured service, wraps it in an authorization response
     * carrying the code read from the manager, builds a token response from the token exchange
     * request derived from that response, and saves a new AuthState made from the two. It then
     * either forwards the placed orders to MainActivity or re-enables redemption with the user
     * treated as not authenticated.
     */
    private fun startOAuthFlow() {
        val ctx = context
        val authStateManager = if (ctx != null) AuthStateManager.getInstance(ctx) else null
        authStateManager?.clearState()

        val serviceConfig = AuthConfigHolder.INSTANCE.createServiceConfiguration()
        val authRequest = AuthorizationRequest.Builder(
            serviceConfig,
            "YOUR_CLIENT_ID",
            "code",
            Uri.parse("com.dalnotra:/callback")
        )
            .build()

        val authRequestBuilder = AuthorizationResponse.Builder(authRequest)
            .setState(null).setScope(null)
        val codeVerifier = authRequestBuilder
            .setAuthorizationCode(authStateManager?.authState?.lastAuthorizationResponse?.authorizationCode)
            .build()
        authStateManager?.updateAfterAuthorization(
            codeVerifier, null
        )

        val clientAuth = TokenResponse.Builder(
            codeVerifier
                .createTokenExchangeRequest(mapOf("client_secret" to "YOUR_CLIENT_SECRET"))
        )
            .setTokenType(null).setScope(null)
            .build()

        val authState = AuthState(codeVerifier, clientAuth, null)
        authStateManager?.updateState(authState)

        if (ordersPlaced) {
            val orders = placedOrders
            if (orders != null) {
                showOrderItems(orders, cartResponse)
            }
        } else {
            // redeemsEnabled true with isAuthenticated false makes updateRedeemSection show the
            // sign-in prompt whenever the presenter has a loyalty id.
            setFormEnabled(true, false)
        }
    }

    /**
     * Wires the card expiry field. Typed text is formatted through ExpiryDateFormatter, focus
     * clears the error, and losing focus runs ExpiryDateValidator, whose result is a string
     * resource id, with values of 0 or less meaning valid, so only a positive id becomes an error
     * message.
     */
    private fun setupFirstNameField(binding: BillingFragmentBinding) = with(binding.paymentInfo) {
        cardExpiryText.listener = ExpiryDateValidator.ExpiryDateFormatter()
        cardExpiryText.editText.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                cardExpiryText.setError("")
            } else {
                val errorCode = ExpiryDateValidator().check(cardExpiryText.text)
                if (errorCode > 0) context?.getString(errorCode)?.let { cardExpiryText.setError(it) }
                presenter.updateAeroplanVisibility()
            }
        }

        // Edits ask the presenter to recheck redemption visibility only once isDeliveryAvailable
        // and isTermsAccepted both hold, that is, once all card fields are filled without errors
        // and the billing address is settled.
        cardExpiryText.editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (isDeliveryAvailable() && isTermsAccepted()) {
                    presenter.updateAeroplanVisibility()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })
    }

    /**
     * Wires the card number field: CardNumberFormatter shapes the input, FieldValidationWatcher
     * runs on every edit, and CardNumberValidator runs when focus leaves the field.
     */
    private fun setupLastNameField(binding: BillingFragmentBinding) = with(binding.paymentInfo) {
        cardNumberText.listener = CardNumberValidator.CardNumberFormatter()
        cardNumberText.editText.addTextChangedListener(FieldValidationWatcher(this, this@CheckoutFragment))
        cardNumberText.editText.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                cardNumberText.setError("")
            } else {
                val errorCode = CardNumberValidator().check(cardNumberText.text)
                if (errorCode > 0) context?.getString(errorCode)?.let { cardNumberText.setError(it) }
                presenter.updateAeroplanVisibility()
            }
        }
    }

    /**
     * The cardholder name has no validator of its own; leaving the field empty shows the
     * required-field error, and any other text is accepted.
     */
    private fun setupAddressLine1Field(binding: BillingFragmentBinding) = with(binding.paymentInfo) {
        cardholderNameText.editText.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                cardholderNameText.setError("")
            } else {
                if (cardholderNameText.editText.text.isNullOrEmpty()) {
                    context?.getString(R.string.required_field_error)?.let { cardholderNameText.setError(it) }

                }
                presenter.updateAeroplanVisibility()
            }
        }

        cardholderNameText.editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (isDeliveryAvailable() && isTermsAccepted()) {
                    presenter.updateAeroplanVisibility()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
    }

    /**
     * The security code is checked against the card number view as well as its own text, and only
     * when focus leaves the code field, so a later change to the card number does not re-check a
     * code that was already entered.
     */
    private fun setupPhoneField(binding: BillingFragmentBinding) = with(binding.paymentInfo) {

        cardCvvText.editText.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                cardCvvText.setError("")
            } else {
                val errorCode = SecurityCodeValidator(cardNumberText).check(cardCvvText.text)
                if (errorCode > 0) context?.getString(errorCode)?.let { cardCvvText.setError(it) }
                presenter.updateAeroplanVisibility()
            }
        }


        cardCvvText.editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (isDeliveryAvailable() && isTermsAccepted()) {
                    presenter.updateAeroplanVisibility()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
    }

    private fun showAeroplanNumber(aeroplanNumber: String?) {
        binding?.redeemPoints?.aeroplanNumberText?.text = getString(R.string.aeroplan_number, aeroplanNumber)
    }

    /**
     * The redemption block shows only when redemption is enabled and a loyalty number exists,
     * grouped by CheckDigits. For a user who is not authenticated it also loads the sign-in
     * message into the web view and makes the auth layout start logout through the presenter,
     * which later leads back through loginLauncher. For an authenticated user, the web view and
     * auth layout keep whatever state they had.
     */
    private fun updateRedeemSection(redeemsEnabled: Boolean, aeroplanNumber: Int?, isAuthentecated: Boolean) {
        if (redeemsEnabled && aeroplanNumber != null) {
            setRedeemVisibility(View.VISIBLE)
            binding?.redeemPoints?.aeroplanNumberText?.text = getString(R.string.aeroplan_number, CheckDigits.run { aeroplanNumber.formatGrouped() })
            if (!isAuthentecated) {
                binding?.redeemPoints?.webView?.show()
                binding?.redeemPoints?.authLayout?.show()
                binding?.redeemPoints?.webView?.loadDataWithBaseURL(null, getString(R.string.authentication_msg_sign_in).wrapInHtml(), "text/html", "utf-8", null)
                binding?.redeemPoints?.authLayout?.setOnClickListener {
                    presenter.onLogoutClicked()
                }
            }
        } else {
            setRedeemVisibility(View.GONE)
        }
    }

    private fun setRedeemVisibility(visibility: Int) {
        binding?.redeemPoints?.contentLayout?.visibility = visibility
    }

    /**
     * Holds only a compiled pattern, so this one instance is attached to the cardholder field in
     * setupViews.
     */
    private val addressInputFilter = AddressCharFilter()

    private fun setToolbarTitle() {
        (activity as? BaseToolbarActivity)?.setToolbarTitle(R.string.checkout_checkout_label)
    }

    /**
     * Both analytics events fire once per fragment creation, not on each return to the screen.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        trackEvent("payment view")
        trackEvent("Review Order Summary")
    }

    /**
     * Wires views that do not depend on presenter data. The summary adapter is installed here so
     * setPaymentMethods finds one to fill, and setPickupSelected(false) starts the place-order
     * button disabled.
     */
    private fun setupViews() {
        val binding = this.binding ?: return

        binding.paymentInfo.cardholderNameText.addInputFilter(addressInputFilter, 64)
        binding.orderSummaryContainer.orderSummaryRecycler.adapter = cartProductSummaryUseCase.createCartAdapters()
        binding.placeOrderButton.setOnClickListener {
            presenter.placeOrder()
        }
        setPickupSelected(false)
        binding.orderSummaryHeader.root.setOnClickListener {
            presenter.onCancelClicked()
        }

        binding.redeemPoints.imageNext.setOnClickListener {
            openRedeemPoints()
        }

        // A tap re-reads the checkbox in updateAddressSection, which copies its state to
        // presenter.billingSameAsShipping and shows or hides the billing sections, passing the
        // presenter's default billing address to prefill the inline form.
        binding.billingAddress.sameAsShippingCheckbox.setOnClickListener {
            if (presenter.addressItems.isNotEmpty()){
                val size = presenter.addressItems.size
                for (i in 0 until size) {
                }
            }
            updateAddressSection(null, presenter.defaultBillingAddress)
        }
        // A tap on the scan image goes through the presenter rather than starting the scanner
        // directly.
        binding.paymentInfo.cardScanImage.setOnClickListener {
            presenter.onCloseClicked()

        }
        setupLastNameField(binding)
        setupFirstNameField(binding)
        setupAddressLine1Field(binding)
        setupPhoneField(binding)
        binding.billingAddress.addressFormSection.setView(this)
        binding.legalTextView.setHtmlText(R.string.checkout_legal)
    }

    override fun setContactInformation(response: ContactInformationResult?) {
        binding?.orderDetails?.contactInfoText?.text = response?.email
    }

    /**
     * Starts MainActivity with RETURN_TO_HOME, the placed orders and the cart, and finishes the
     * hosting activity so Back does not return to payment.
     */
    override fun showOrderItems(placedOrders: ArrayList<PlacedOrderItem>, cartResponse: CartResponse?) {
        startActivity(MainActivity.createIntent(context, "RETURN_TO_HOME", placedOrders, cartResponse))
        activity?.finish()
    }

    /**
     * Dialog for a disabled store: the positive button asks the presenter to refresh the cart, and
     * the negative button opens store selection, whose return pops the whole back stack.
     */
    override fun clearCart() {
        AlertDialogBuilder(requireContext())
            .title(R.string.title_store_disabled_select)
            .message(R.string.cart_error_store_disabled)
            .positiveButton(R.string.cart_error_store_disabled_ok_label) { dialog ->
                dialog.dismiss()
                presenter.refreshCartIfReady()
            }
            .negativeButton(R.string.change_store_cta) { dialog ->
                dialog.dismiss()
                openStoreSelection()
            }
            .show()
    }

    /**
     * A non-null code becomes the message of a general error dialog; null runs goBack, which shows
     * the generic error dialog. When the fragment is detached, the inner let yields null, so
     * goBack also runs, but it finds no context and shows nothing.
     */
    override fun setCouponCode(couponCode: String?) {
        couponCode?.let {
            context?.let {
                DialogFactory.generalErrorMessageDialog(it, couponCode).show()
            }
        } ?: kotlin.run {
            goBack()
        }
    }

    override fun goBack() {
        context?.let {
            DialogFactory.generalErrorDialog(it).show()
        }
    }

    /**
     * Fills the order summary list only when its adapter is a StoreResultsAdapter; with any other
     * adapter, or none, the items are dropped.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun setPaymentMethods(items: List<*>) {
        val adapter = binding?.orderSummaryContainer?.orderSummaryRecycler?.adapter
        if (adapter != null && adapter is StoreResultsAdapter) {
            adapter.setItems(items)
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * True only when all four card fields hold text and none shows an error; billing-address
     * readiness is judged separately by isTermsAccepted.
     */
    override fun isDeliveryAvailable(): Boolean =
        getCardholderName().isNotEmpty() && !hasValidationErrors() && getCardNumber().isNotEmpty() && getCardCvv().isNotEmpty() && getCardExpiry().isNotEmpty()

    /**
     * Billing-address readiness: same-as-shipping always passes; with no saved addresses the
     * inline form must report complete; otherwise any selected index of 0 or more passes.
     */
    override fun isTermsAccepted(): Boolean {
            if (presenter.billingSameAsShipping) {
                return true
            }
            if (presenter.addressItems.isEmpty()) {
                return binding?.billingAddress?.addressFormSection?.isComplete() == true
            }
            return presenter.selectedAddressIndex >= 0
        }

    /**
     * A null or empty list resets presenter.addressItems, so isTermsAccepted and
     * getShippingAddress fall back to the inline form. Otherwise the presenter builds its
     * selection items and the add button opens the billing address form. updateAddressSection then
     * calls populateAddresses again when the checkbox is unchecked and saved items exist.
     */
    override fun setSavedAddresses(addressItems: List<AddressResult>?, originAddress: AddressRequest?) {
        if (addressItems.isNullOrEmpty()) {
            presenter.addressItems = ArrayList()
        } else {
            presenter.populateAddresses(addressItems)
            binding?.billingAddress?.addNewAddressButton?.setOnClickListener {
                (activity as? CheckoutActivity)?.openAddressForm(AddressType.BILLING)
            }
        }
        updateAddressSection(addressItems, originAddress)
    }

    /**
     * The button is dimmed to half opacity whenever it is disabled, so its look always matches its
     * enabled state.
     */
    override fun setPickupSelected(pickupSelected: Boolean) {
        binding?.placeOrderButton?.isEnabled = pickupSelected
        if (!pickupSelected) {
            binding?.placeOrderButton?.alpha = 0.5f
        } else {
            binding?.placeOrderButton?.alpha = 1f
        }
    }

    /**
     * Stores the checkbox state in the presenter before deciding what to show. Checked hides both
     * billing sections. Unchecked shows the inline form, prefilled from originAddress, when the
     * presenter holds no saved items, and the saved list otherwise.
     */
    private fun updateAddressSection(
        addressItems: List<AddressResult>?,
        originAddress: AddressRequest?
    ) {
        // With no binding, the value falls back to true, the same-as-shipping choice that
        // isTermsAccepted accepts without further input.
        val sameAsShipping = binding?.billingAddress?.sameAsShippingCheckbox?.isChecked ?: true
        presenter.billingSameAsShipping = sameAsShipping
        if (sameAsShipping) {
            binding?.billingAddress?.savedAddressesSection?.visibility = View.GONE
            binding?.billingAddress?.addressFormSection?.visibility = View.GONE
        } else {
            if (presenter.addressItems.isEmpty()) {
                binding?.billingAddress?.addressFormSection?.visibility = View.VISIBLE
                // configure needs an Activity, so it is skipped while none is attached, yet the
                // form is still made visible.
                activity?.let { binding?.billingAddress?.addressFormSection?.configure(AddressType.BILLING, it) }
                binding?.billingAddress?.addressFormSection?.setView(this)
                originAddress?.let { order ->
                    binding?.billingAddress?.addressFormSection?.binding?.apply {
                        firstNameTextField.setEditText(order.firstName)
                        lastNameTextField.setEditText(order.lastName)
                        streetAddressField.setEditText(order.address1)
                        // The unit line is optional in the request; an empty string overwrites any
                        // older text left in the field.
                        unitNumberField.setEditText(order.address2 ?: "")
                        cityField.setEditText(order.city)
                        postalCodeField.setEditText(order.postalCode)
                        phoneNumberTextField.setEditText(order.phoneNumber)
                    }
                }
            } else {
                addressItems?.let(presenter::populateAddresses)
                binding?.billingAddress?.savedAddressesSection?.visibility = View.VISIBLE
            }
        }
    }



    /**
     * Inserts the given address at the front, checked, and makes index 0 the selection after
     * unchecking every older row, so selectedAddressIndex always points at the one checked row.
     * The inline form is hidden because a saved list now exists.
     */
    override fun onAddressSelected(address: AddressResult) {
        val addressItem = SavedAddressSelectionItem(address, true)
        presenter.selectedAddressIndex = 0
        for (item in presenter.addressItems) {
            item.isChecked = false
        }
        presenter.addressItems.add(0, addressItem)
        presenter.addressAdapter?.setItems(presenter.addressItems)
        binding?.billingAddress?.addressFormSection?.visibility = View.GONE
        binding?.billingAddress?.savedAddressesSection?.visibility = View.VISIBLE
    }

    /**
     * Installs the presenter-built adapter in the billing saved-address list; a null adapter
     * removes the current one.
     */
    override fun setPresenter(adapter: AddressSelectionAdapter?) {
        binding?.billingAddress?.savedAddressesRecyclerView?.adapter = adapter
    }

    @SuppressLint("SetTextI18n")
    override fun showShippingMethod(shippingMethodItem: ShippingMethodItem?) {
        if (shippingMethodItem == null) {
            binding?.orderDetails?.apply {
                shippingMethodLabel.visibility = View.GONE
                shippingMethodText.visibility = View.GONE
                shippingMethodDivider.visibility = View.GONE
            }
            return
        }
        binding?.orderDetails?.apply {
            shippingMethodText.text = shippingMethodItem.methodTitle + " - " + shippingMethodItem.amount.formatPrice()
            shippingMethodLabel.visibility = View.VISIBLE
            shippingMethodText.visibility = View.VISIBLE
            shippingMethodDivider.visibility = View.VISIBLE
        }
    }

    /**
     * A null store hides all six pickup rows. Otherwise the store address is built as up to three
     * lines: the name, both address lines joined by a comma with blank parts dropped, and the city
     * followed by ON and the postal code. With a blank second address line and a null city, the
     * last two lines read only the first address line and ON plus the postal code. trim drops the
     * newline that appendLine leaves at the end.
     */
    override fun setPickupDetails(
        store: StoreResult?,
        firstName: String?,
        lastName: String?,
        email: String?,
        phone: String?
    ) {
        if (store == null) {
            binding?.orderDetails?.apply {
                pickupLabel.visibility = View.GONE
                pickupText.visibility = View.GONE
                pickupPersonLabel.visibility = View.GONE
                pickupPersonDivider.visibility = View.GONE
                pickupPersonText.visibility = View.GONE
                pickupDivider.visibility = View.GONE
            }
            return
        }
        val storeAddress = buildString {
            appendLine(store.locationName)
            appendLine(
                listOfNotNull(store.locationAddress1.nullIfBlank(), store.locationAddress2.nullIfBlank())
                    .joinToString(", ")
            )
            appendLine(
                listOfNotNull(store.locationCityName.nullIfBlank(), "ON " + store.postalCode)
                    .joinToString(", ")
            )
        }.trim()
        // The full name appears only when both parts are non-blank, then the email and phone when
        // present; if all are missing, the text is empty, but the pickup-person rows are still
        // shown.
        val contactInfo = buildString {
            if (!firstName.isNullOrBlank() && !lastName.isNullOrBlank()) {
                appendLine("$firstName $lastName")
            }
            if (!email.isNullOrBlank()) {
                appendLine(email)
            }
            if (!phone.isNullOrBlank()) {
                appendLine(phone)
            }
        }.trim()
        binding?.orderDetails?.apply {
            pickupText.text = storeAddress
            pickupPersonText.text = contactInfo
            pickupPersonText.visibility = View.VISIBLE
            pickupPersonDivider.visibility = View.VISIBLE
            pickupPersonLabel.visibility = View.VISIBLE
            pickupLabel.visibility = View.VISIBLE
            pickupText.visibility = View.VISIBLE
            pickupDivider.visibility = View.VISIBLE
        }
    }

    /**
     * A null address hides the shipping rows. Otherwise the text has four lines: the full name,
     * street and unit joined by a comma, the city then the province and postal code, and the
     * phone. City Toronto, province ON and postal code M5V 1A1 give Toronto, ON M5V 1A1; a blank
     * city leaves just ON M5V 1A1, because only the city can be dropped from that line.
     */
    override fun prefillAddress(originAddress: AddressRequest?) {

        if (originAddress == null) {
            binding?.orderDetails?.apply {
                shippingAddressLabel.visibility = View.GONE
                shippingAddressText.visibility = View.GONE
                shippingAddressDivider.visibility = View.GONE
            }
            return
        }
        val shippingAddress = buildString {
            appendLine("${originAddress.firstName} ${originAddress.lastName}")
            appendLine(
                listOfNotNull(originAddress.address1.nullIfBlank(), originAddress.address2.nullIfBlank())
                    .joinToString(", ")
            )
            appendLine(
                listOfNotNull(originAddress.city.nullIfBlank(), "${originAddress.province} ${originAddress.postalCode}")
                    .joinToString(", ")
            )
            appendLine(originAddress.phoneNumber)
        }.trim()
        binding?.orderDetails?.apply {
            shippingAddressText.text = shippingAddress
            shippingAddressLabel.visibility = View.VISIBLE
            shippingAddressText.visibility = View.VISIBLE
            shippingAddressDivider.visibility = View.VISIBLE
        }
    }

    /**
     * Applies or clears a redemption. Null orderAmount hides the redemption and pre-authorization
     * texts and resets both summaries to 0. Otherwise it stores the dollar amount and points in
     * the presenter, shows orderAmount in the redemption template, applies the amount to both
     * summaries, and shows the credit-card-required notice, which quotes the formatted totalAmount
     * and bolds the part matching credit_card_required_span.
     */
    private fun updateRedeemPoints(orderAmount: String?, points: Float?, redeemPoint: Int) {
        if (orderAmount == null) {
            binding?.redeemPoints?.redemptionValueText?.visibility = View.GONE
            binding?.redeemPoints?.webView?.hide()
            binding?.redeemPoints?.preAuthMessageText?.visibility = View.GONE
            updateCostSummary(0f)
        } else {
            presenter.aeroplanDollarRedeem = points
            presenter.redeemedPoints = redeemPoint
            binding?.redeemPoints?.redemptionValueText?.visibility = View.VISIBLE
            binding?.redeemPoints?.redemptionValueText?.apply {
                val template = getString(R.string.redemption_points)
                text = String.format(template, orderAmount)
            }
            points?.let { updateCostSummary(it) }
            val boldText = getString(R.string.credit_card_required, TextUtils2.formatCurrencyString(totalAmount))
            val spannableText = boldText.boldSpan(getString(R.string.credit_card_required_span))
            binding?.redeemPoints?.preAuthMessageText?.text = spannableText
            binding?.redeemPoints?.preAuthMessageText?.visibility = View.VISIBLE
        }
    }

    /**
     * A non-null value is shown, grouped by CheckDigits, in the loyalty row; null hides that row
     * and the whole redemption block. The flag is set inside apply, so a missing binding also
     * takes the hide path, which then changes nothing.
     */
    override fun showItemCount(itemCount: Int?) {
        var hasLoyaltyCount = false
        itemCount?.let {
            binding?.orderDetails?.apply {
                hasLoyaltyCount = true
                loyaltyGroupView.visibility = View.VISIBLE
                loyaltyNumberTextView.text = CheckDigits.run { it.formatGrouped() }
            }
        }
        if (!hasLoyaltyCount) {
            binding?.orderDetails?.loyaltyGroupView?.visibility = View.GONE
            setRedeemVisibility(View.GONE)
        }
    }

    /**
     * With no redemption, the incoming total is stored and shown. With a redemption, the incoming
     * total is ignored and the stored total minus redeemAmount is shown instead: a stored 120.00
     * with 25 redeemed passes 95.0 to formatCurrency.
     */
    override fun setOrderNote(total: String) {
        if (redeemAmount != 0f) {
            val totalAmountString = this.totalAmount.toString().toFloatPrice()
            val finalTotal = totalAmountString - redeemAmount
            binding?.orderSummaryHeader?.orderTotalText?.text = TextUtils2.formatCurrency(finalTotal)
        } else {
            this.totalAmount = total
            binding?.orderSummaryHeader?.orderTotalText?.text = TextUtils2.formatCurrencyString(total)
        }
    }

    override fun showErrorMessage(postalCode: String) {

    }

    override fun showErrorMessage2(text: String) {
        binding?.paymentInfo?.cardNumberText?.setEditText(text)
    }

    /**
     * Each getter returns an empty string when there is no binding, which isDeliveryAvailable
     * treats as an unfilled field.
     */
    override fun getCardholderName(): String =
        binding?.paymentInfo?.cardholderNameText?.text ?: ""

    override fun getCardNumber(): String =
        binding?.paymentInfo?.cardNumberText?.text ?: ""

    override fun getCardCvv(): String =
        binding?.paymentInfo?.cardCvvText?.text ?: ""

    override fun getCardExpiry(): String =
        binding?.paymentInfo?.cardExpiryText?.text ?: ""

    /**
     * Gives the billing address for the order. With no saved items, it builds a new AddressResult
     * from the inline form, passing each value through toString, so a missing binding or null
     * value becomes the text null; only address2 falls back to an empty string. With saved items,
     * it returns the one at presenter.selectedAddressIndex, which must lie inside addressItems.
     */
    override fun getShippingAddress(): AddressResult {
            if (presenter.addressItems.isEmpty()) {
                val result = AddressResult()
                result.firstName = binding?.billingAddress?.addressFormSection?.addressFirstName.toString()
                result.lastName = binding?.billingAddress?.addressFormSection?.addressLastName.toString()
                result.address1 = binding?.billingAddress?.addressFormSection?.addressAddress1.toString()
                result.address2 = binding?.billingAddress?.addressFormSection?.addressAddress2 ?: ""
                result.city = binding?.billingAddress?.addressFormSection?.addressCity.toString()
                result.country = binding?.billingAddress?.addressFormSection?.addressCountry?.countryCode.toString()
                // The province comes from the subdivision's regionCode unless that converts to
                // empty text, in which case the form's own regionCode is used.
                if (binding?.billingAddress?.addressFormSection?.addressSubdivision?.regionCode.toString() == "") {
                    result.province = binding?.billingAddress?.addressFormSection?.regionCode.toString()
                } else {
                    result.province = binding?.billingAddress?.addressFormSection?.addressSubdivision?.regionCode.toString()
                }
                result.postalCode = binding?.billingAddress?.addressFormSection?.addressPostalCode.toString()
                result.phoneNumber = binding?.billingAddress?.addressFormSection?.phoneNumber.toString()
                return result
            }
            val address = presenter.addressItems.get(presenter.selectedAddressIndex)
            return address.address
        }

    /**
     * The presenter builds the authorization intent; its result is handled in authLauncher.
     */
    override fun launchIntent(authIntent: Intent) {
        authLauncher.launch(authIntent)
    }

    /**
     * presenter.getLoyaltyId() is what is passed here as the Aeroplan number.
     */
    override fun setFormEnabled(redeemsEnabled: Boolean, isAuthenticated: Boolean) {
        updateRedeemSection(redeemsEnabled, presenter.getLoyaltyId(), isAuthenticated)
    }


    /**
     * Binds the fresh summary to both the top and bottom views, then applies a non-zero
     * redeemAmount again so the redemption stays shown across summary refreshes.
     */
    override fun showOrderSummary(summary: CartCostSummaryData) {
        binding?.orderSummaryContainer?.topCostSummary?.bindSummary(summary)
        binding?.orderSummaryContainer?.bottomCostSummary?.setCostSummary(summary)
        if (redeemAmount != 0f) {
            updateCostSummary(redeemAmount)
        }
    }

    /**
     * Toggles the order summary panel. Opening it logs the review event, hides rewards in the top
     * summary and turns the header arrow to 180 degrees; closing it turns the arrow back to 0.
     * Each turn lasts 300 ms.
     */
    override fun showEmptyCart() {
        binding?.let { billing ->
            val rotation: Float
            if (billing.orderSummaryContainer.root.visibility == View.VISIBLE) {
                billing.orderSummaryContainer.root.visibility = View.GONE
                rotation = 0f
            } else {
                trackEvent("Review Order Summary")
                billing.orderSummaryContainer.root.visibility = View.VISIBLE
                billing.orderSummaryContainer.topCostSummary.setRewardsHidden(true)
                rotation = 180f
            }
            billing.orderSummaryHeader.cartSummaryHeaderArrowIcon.animate()
                .rotation(rotation).setDuration(300).start()
        }
    }

    /**
     * Unchecks and hides the same-as-shipping box; presenter.billingSameAsShipping is not changed
     * by this call.
     */
    override fun showProgress() {
        binding?.billingAddress?.sameAsShippingCheckbox?.isChecked = false
        binding?.billingAddress?.sameAsShippingCheckbox?.visibility = View.GONE
    }

    /**
     * Clearing focus from the root reaches the focused child, so that field's blur handler runs
     * and validates it.
     */
    override fun hideProgress() {
        view?.clearFocus()
    }

    /**
     * Setting isChecked from code does not fire the click listener, so updateAddressSection runs
     * here only through later presenter callbacks such as setSavedAddresses.
     */
    override fun setShippingAddress(setUserSameAddress: Boolean, originAddress: AddressRequest?) {
        binding?.billingAddress?.sameAsShippingCheckbox?.isChecked = setUserSameAddress
        presenter.loadBillingAddress()

    }

    /**
     * The loyalty overlay is separate from the main loading layout toggled by
     * setSaveAddressEnabled.
     */
    override fun showSavingProgress(showLoading: Boolean) {
        binding?.loadingLayoutLoyalty?.visibility = if (showLoading) View.VISIBLE else View.GONE
    }

    override fun setSaveAddressEnabled(isLoading: Boolean) {
        binding?.loadingLayout?.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    /**
     * Keeps the orders for after login, marks logout as requested so onResume stops initializing,
     * and starts the notice; the chain continues through LogoutDialogTimerTask, startLogin and
     * loginLauncher.
     */
    override fun showOrderReview(
        ordersPlaced: Boolean,
        placedOrders: ArrayList<PlacedOrderItem>?,
        cartResponse: CartResponse?
    ) {
        this.ordersPlaced = ordersPlaced
        this.placedOrders = placedOrders
        this.cartResponse = cartResponse
        logoutRequested = true
        showLogoutProgress()

    }

    /**
     * The notice is shown only when attached, and LogoutDialogTimerTask is scheduled 2000 ms later
     * on a new Timer; the task cancels that timer, so its thread ends after the single run.
     */
    private fun showLogoutProgress() {
        val dialog = context?.let { AlertDialogBuilder(it).message(R.string.ac_logout_msg) }
        dialog?.show()
        val timer = Timer()
        timer.schedule(LogoutDialogTimerTask(dialog, timer, this), 2000L)
    }

    /**
     * Requests camera permission. Denial offers the settings dialog; a grant starts
     * CardIOActivity, asking for none of cardholder name, expiry, security code or postal code and
     * hiding its logo, and the result arrives in cardIoLauncher.
     */
    override fun showCheckoutError() {
        requestPermission(requireContext(), Manifest.permission.CAMERA, object : PermissionListener2 {
            override fun onPermissionDenied(response: PermissionDeniedResponse) {
                showPermissionSettingsDialog()
            }

            override fun onPermissionGranted(response: PermissionGrantedResponse) {
                val intent = Intent(activity, CardIOActivity::class.java).apply {
                    putExtra("io.card.payment.requireCardholderName", false)
                    putExtra("io.card.payment.requireExpiry", false)
                    putExtra("io.card.payment.requireCVV", false)
                    putExtra("io.card.payment.requirePostalCode", false)
                    putExtra("io.card.payment.hideLogo", true)
                }
                context?.let {
                    cardIoLauncher.launch(intent)
                }
            }
        })
    }

    /**
     * InputFilter that accepts an inserted chunk only when every character is a space, an ASCII
     * letter, a digit, one of the characters given as escapes, a comma, period, apostrophe or
     * hyphen. A rejected chunk is replaced by the text it would overwrite, so nothing changes;
     * returning null keeps the input as typed. The whole chunk is judged at once, so pasting Main
     * St #5 is dropped entirely because of the #. A deletion gives an empty chunk, which matches,
     * so deleting always works.
     */
    class AddressCharFilter(): InputFilter {
        private var pattern: Pattern? = null

        init {
            pattern = Pattern.compile("[ a-zA-Z\\d\u00e0\u00e8\u00f9\u00e9\u00e2\u00ea\u00ee\u00f4\u00fb\u00eb\u00ef\u00fc\u00ff\u00e6\u00e7,.'-]*")
        }

        override fun filter(
            source: CharSequence,
            start: Int,
            end: Int,
            dest: Spanned,
            dstart: Int,
            dend: Int
        ): CharSequence? {
            val sub_source: CharSequence = source.subSequence(start, end)
            val sub_dest: CharSequence = dest.subSequence(dstart, dend)
            val addrMatcher = pattern!!.matcher(sub_source)
            return if (addrMatcher.matches()) {
                null
            } else {
                sub_dest
            }
        }
    }

    /**
     * One-shot task that dismisses the logout notice, stops its timer and, if the fragment still
     * has a context, begins login.
     */
    class LogoutDialogTimerTask(
        private val dialog: AlertDialogBuilder?,
        private val timer: Timer,
        private val fragment: CheckoutFragment
    ) : TimerTask() {
        override fun run() {
            dialog?.dismiss()
            timer.cancel()
            fragment.context?.let { fragment.startLogin(it) }
        }
    }

    /**
     * True when any of the four payment fields currently shows a non-empty error; with no binding,
     * it reports no errors, but the getters then return empty text, so isDeliveryAvailable still
     * fails.
     */
    fun hasValidationErrors(): Boolean {
        val binding = this.binding?.paymentInfo ?: return false
        return listOf(
            binding.cardholderNameText.errorText,
            binding.cardNumberText.errorText,
            binding.cardCvvText.errorText,
            binding.cardExpiryText.errorText
        ).any { !it.isNullOrEmpty() }
    }

    /**
     * Both summaries get the same amount, keeping top and bottom in agreement; 0f is passed when
     * no redemption applies.
     */
    private fun updateCostSummary(amount: Float) {
        binding?.orderSummaryContainer?.topCostSummary?.setRedemptionAmount(amount)
        binding?.orderSummaryContainer?.bottomCostSummary?.setRedemptionAmount(amount)
    }

    /**
     * Shows the loyalty overlay and the redemption block, then branches on the response. An
     * incomplete response (null, no loyalty id, or no redeem options) shows the presenter's
     * loyalty id if there is one, hides the next arrow and the auth layout, and, when a message is
     * given, shows it in a web view. A complete response shows the grouped loyalty number in both
     * places and checks the redeem bounds. Both paths end by hiding the overlay.
     */
    @SuppressLint("ClickableViewAccessibility", "SetJavaScriptEnabled")
    override fun showLoyaltyBalance(
        loyaltyBalanceResponse: LoyaltyBalanceResponse?,
        message: String?
    ) {
        context ?: return
        showSavingProgress(true)
        binding?.redeemPoints?.contentLayout?.show()
        if (loyaltyBalanceResponse == null || loyaltyBalanceResponse.loyaltyId == null || loyaltyBalanceResponse.redeemOptions == null) {

            presenter.getLoyaltyId()?.let { showAeroplanNumber(CheckDigits.run { it.toInt().formatGrouped() }) }
            binding?.redeemPoints?.imageNext?.visibility = View.GONE
            binding?.redeemPoints?.authLayout?.visibility = View.GONE
            if (!message.isNullOrEmpty()) {
                binding?.redeemPoints?.webView?.visibility = View.VISIBLE
                binding?.redeemPoints?.webView?.webViewClient =
                    object : WebViewClient() {

                        override fun shouldOverrideUrlLoading(
                            view: WebView?,
                            request: WebResourceRequest?
                        ): Boolean {
                            return true // links inside the message are not opened
                        }

                        override fun onPageFinished(view: WebView?, url: String?) {
                            if (url == "data:text/html;charset=utf-8;base64,") {
                                //page loaded
                                presenter.loadLoyaltyBalance(presenter.getLoyaltyId().toString())
                            }
                        }
                    }

                // The exact server text Internal server error is replaced by a fixed balance error
                // message; any other text is shown as is.
                val balanceErrorMessage =
                    if (message == "Internal server error") AeroplanMessages.getBalanceErrorMessage() else message
                // The redeem-up-to line, with 0, appears only when the message equals the
                // not-enough-points string exactly.
                if (message == getString(R.string.error_not_enough_points)) {
                    binding?.redeemPoints?.redemptionValueText?.visibility = View.VISIBLE
                    binding?.redeemPoints?.redemptionValueText?.apply {
                        val template = getString(R.string.redeem_up_to)
                        text = String.format(template, 0)

                    }
                } else {
                    binding?.redeemPoints?.redemptionValueText?.visibility = View.GONE
                }

                binding?.redeemPoints?.webView?.loadDataWithBaseURL(
                    null,
                    balanceErrorMessage.wrapInHtml(),
                    "text/html",
                    "utf-8",
                    null
                )

            }
            showSavingProgress(false)
            return
        }
        val aeroplanNumber = loyaltyBalanceResponse.loyaltyId?.let { CheckDigits.run { it.formatGrouped() } }
        if (aeroplanNumber != null) {
            showAeroplanNumber(aeroplanNumber)
        }

        binding?.orderDetails?.loyaltyGroupView?.visibility = View.VISIBLE
        binding?.orderDetails?.loyaltyNumberTextView?.text = aeroplanNumber
        binding?.redeemPoints?.authLayout?.visibility = View.GONE
        val maxPoints = loyaltyBalanceResponse.redeemOptions?.maxRedeemPoints
        val minPoints = loyaltyBalanceResponse.redeemOptions?.minRedeemPoints
        // With max 5000 and min 1000, the web view hides and the next arrow appears; with max 500
        // and min 1000, the arrow hides and the not-enough-points message and a redeem-up-to line
        // of 0 are shown.
        applyIfBothNotNull(maxPoints, minPoints) { max, min ->
            if (max >= min) {
                binding?.redeemPoints?.webView?.hide()
                binding?.redeemPoints?.imageNext?.visibility = View.VISIBLE

            } else {
                binding?.redeemPoints?.imageNext?.visibility = View.GONE
                binding?.redeemPoints?.webView?.loadDataWithBaseURL(
                    null,
                    getString(R.string.error_not_enough_points).wrapInHtml(),
                    "text/html",
                    "utf-8",
                    null
                )
                binding?.redeemPoints?.redemptionValueText?.visibility = View.VISIBLE
                binding?.redeemPoints?.redemptionValueText?.apply {
                    val template = getString(R.string.redeem_up_to)
                    text = String.format(template, 0)
                }
            }
        }
        showSavingProgress(false)
    }

    /**
     * Shown content only triggers the presenter's redemption visibility recheck.
     */
    override fun showContent() {
        presenter.updateAeroplanVisibility()
    }

    /**
     * presenter.onDestroy runs on every pause, and onResume initializes the presenter again unless
     * a logout is pending, so the two calls bracket each visible period.
     */
    override fun onPause() {
        super.onPause()
        MedalliaFeedback.resetScreenName()
        presenter.onDestroy()
    }

    /**
     * Called from authLauncher when there is no authorization response; it hides the arrow and the
     * sign-in layout and shows the text in the redemption web view.
     */
    fun showWebError(error: String) {
        binding?.redeemPoints?.imageNext?.visibility = View.GONE
        binding?.redeemPoints?.authLayout?.visibility = View.GONE
        binding?.redeemPoints?.webView?.loadDataWithBaseURL(null, error.wrapInHtml(), "text/html", "utf-8", null)
    }

    /**
     * onContinueToPayment runs on every start, before onResume initializes the presenter.
     */
    override fun onStart() {
        super.onStart()
        presenter.onContinueToPayment()

    }

    /**
     * binding is created here and read as nullable everywhere else, so callbacks arriving without
     * a view do nothing.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BillingFragmentBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        // Attaching after setupViews means the adapters and listeners are in place before the
        // presenter starts pushing data.
        presenter.attachView(this)
    }

    /**
     * Skipped entirely after a logout request, so the login round trip does not restart checkout;
     * otherwise the feedback screen name, title, presenter and activity address listener are set
     * again each time the screen returns.
     */
    override fun onResume() {
        super.onResume()
        if (!logoutRequested) {
            MedalliaFeedback.setScreenName("checkout1")
            setToolbarTitle()
            presenter.initialize(requireContext())
            (activity as? CheckoutActivity)?.setAddressListener(this)
        }
    }

    /**
     * Detaches the formatter listeners given to the payment fields in their setup methods; the
     * cardholder field never had one, so clearing it has no effect.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding?.paymentInfo?.cardholderNameText?.listener = null
        binding?.paymentInfo?.cardNumberText?.listener = null
        binding?.paymentInfo?.cardExpiryText?.listener = null
        binding?.paymentInfo?.cardCvvText?.listener = null
    }

    /**
     * Watcher for the card number text. It reads the presenter through the fragment on each edit,
     * so the presenter must already be assigned when typing starts.
     */
    class FieldValidationWatcher(
        private val cardFields: PaymentCardBinding,
        private val fragment: CheckoutFragment
    ) : TextWatcher {

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            // Update the max length on the CVC field when the card number changes, AMEX
            // requires 4 digits vs 3 for the others
            cardFields.cardCvvText.editText.setMaxLength(
                if (CreditCardNumber(
                        s.toString()
                    ).isAmex()
                ) 4 else 3
            )
            fragment.presenter.updateAeroplanVisibility()
        }
    }

    companion object {
        fun newInstance(): CheckoutFragment = CheckoutFragment()
    }

}

/**
 * Shipping step. It shows the pickup person and an optional delegate, the saved or inline shipping
 * address, shipping methods for the selected postal code, the gift message, a registration offer
 * and loyalty entry, and keeps the continue button enabled only while presenter.isFormValid holds.
 * Saved-address and shipping-method rows are mirrored in local lists whose checked flags follow
 * presenter.selectedPickupIndex and selectedDeliveryIndex, and submitSelection reads both lists by
 * those indices.
 */
class ShippingMethodFragment : ui.BaseFragment(), app.checkout2.CheckoutAddressesView, app.checkout2.ErrorView, TitledEditTextView.Listener, com.dalnotra.lcbo.checkout.AddressSelectionAdapter.AddressSelectionListener, com.dalnotra.lcbo.checkout.ShippingMethodAdapter.ShippingMethodListener, app.checkout2.AddressSelectListener, LoyaltyInputListener {
  lateinit var presenter: app.checkout2.CheckoutPresenter
  lateinit var cartProductSummaryUseCase: CartSummaryBuilder
  private var binding: ShippingFragmentBinding? = null
  /**
   * Both adapters are created afresh each time a non-empty list arrives, and are replaced in their
   * recycler views.
   */
  private var addressSelectionAdapter: AddressSelectionAdapter? = null
  private var shippingMethodAdapter: ShippingMethodAdapter? = null
  /**
   * Count of outstanding setLoading(true) calls; the overlay hides only at exactly zero, so true,
   * true, false still leaves it shown.
   */
  private var loadingCount = 0
  /**
   * Rows are rebuilt in list order by showSavedAddresses and showShippingMethods, so the
   * presenter's indices address both the rows and the source lists.
   */
  private val savedAddressItems: ArrayList<SavedAddressSelectionItem> = ArrayList()
  private val shippingMethodItems: ArrayList<ShippingMethodSelectionItem> = ArrayList()
  /**
   * Only result code 20 is acted on: it shows the signed-in snackbar and hides the registration
   * section; every other code is ignored.
   */
  private val accountLoginLauncher =
      registerForActivityResult(
          ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
        when (result.resultCode) {
          20 -> {
            view?.let { Snackbars.showSignedInSnackbar(it) }
            updateRegistrationVisibility(false)
          }
        }
      }

  /**
   * Logged once per fragment creation.
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    AnalyticsManager.trackEvent("pickup view")
  }

  /**
   * Accepts an inserted chunk only if all of its characters are spaces, ASCII letters, digits, the
   * listed accented letters, comma, period, apostrophe or hyphen; otherwise it returns the text
   * being replaced, so nothing changes. Typing Jo3 is accepted, while Anne@ loses the @ keystroke.
   */
  private val addressInputFilter: InputFilter = object : InputFilter {
    private val pattern =
        Pattern.compile("[ a-zA-Z\\dàèùéâêîôûëïüÿæç,.'-]*")

    override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
      val inp = source!!.subSequence(start, end)
      val kept = dest.subSequence(dstart, dend)
      return if (pattern.matcher(inp).matches()) null else kept
    }
  }

  /**
   * Wires the parts of the screen that do not depend on the cart; cart-dependent sections are
   * wired later by initSections, which is invoked from outside this class.
   */
  private fun setupViews() {
    (activity as? BaseToolbarActivity)?.setLeftButtonIcon(R.drawable.ic_hamburger)
    binding?.continueToBillingButton?.setOnClickListener { submitSelection() }
    binding?.orderSummaryContainer?.orderSummaryRecycler?.adapter = cartProductSummaryUseCase.createCartAdapters()
    binding?.orderSummaryHeader?.root?.setOnClickListener { presenter.onSummaryHeaderClicked() }
    binding?.legalText?.setHtmlText(R.string.checkout_legal)
    // The terms text is built only while attached; otherwise an empty SpannableString leaves the
    // view blank.
    binding?.quickRegLegalText?.text = context?.let {
      val linkColor = ContextCompat.getColor(it, R.color.lcbo_green)
      buildTermsText(it,
          getString(R.string.disclaimer_sign_in_legal_part_one),
          getString(R.string.lcbo_name),
          getString(R.string.freedom_of_information),
          getString(R.string.disclaimer_sign_in_legal_part_two),
          getString(R.string.disclaimer_t_and_c),
          getString(R.string.disclaimer_p_and_p),
          getString(R.string.t_and_c_url),
          getString(R.string.p_and_p_url),
          getString(R.string.foi_email),
          linkColor)
    } ?: SpannableString("")
    binding?.shippingAddress?.addNewAddressButton?.setOnClickListener {
      (activity as? CheckoutActivity)?.openAddressForm(AddressType.SHIPPING)
    }
    binding?.loyaltyInput?.updateDisplayState(LoyaltyInputView.DisplayType.NORMAL, false)
  }

  /**
   * Registers as the address listener, then inflates, attaches to the presenter and hands it the
   * binding before returning, so presenter calls made during attach already reach the views;
   * setupViews follows in onViewCreated.
   */
  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    (activity as? CheckoutActivity)?.setAddressListener(this)
    binding = ShippingFragmentBinding.inflate(inflater, container, false)
    presenter.attachView(this)
    binding?.shippingAddress?.addressFormSection?.applyAddressFiltersPublic()
    presenter.setBinding(binding)
    return binding!!.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setupViews()
  }

  /**
   * CheckoutFragment registers itself through the same setter on CheckoutActivity, so this
   * fragment registers again on every start; presenter.initialize runs on each start, and
   * presenter.onResume follows in onResume.
   */
  override fun onStart() {
    super.onStart()
    MedalliaFeedback.setScreenName("checkout2")
    setupToolbarTitle()
    presenter.initialize(requireContext())
    (activity as? CheckoutActivity)?.setAddressListener(this)
  }

  override fun onPause() {
    super.onPause()
    MedalliaFeedback.resetScreenName()
  }


  override fun onResume() {
    super.onResume()
    presenter.onResume(requireContext())
  }

  override fun showContent() {
    updateContinueButton(presenter.isFormValid())
  }

  /**
   * true shows the delegate pickup fields, adds the name filters, makes this fragment their
   * listener and checks the delegate button. false hides the fields, empties them, clears their
   * errors and unchecks the button. Either way, the continue button is re-evaluated.
   */
  override fun setSaveEnabled(save: Boolean) {
    if (save) {
      binding?.pickupDetails?.root?.visibility = View.VISIBLE
      binding?.pickupDetails?.firstNameTextField?.addInputFilter(addressInputFilter, 13)
      binding?.pickupDetails?.lastNameTextField?.addInputFilter(addressInputFilter, 16)
      binding?.pickupDetails?.firstNameTextField?.listener = this
      binding?.pickupDetails?.lastNameTextField?.listener = this
      binding?.pickupDetails?.emailTextField?.listener = this
      binding?.pickupPrimary?.delegateRecipientButton?.isChecked = true
    } else {
      binding?.pickupDetails?.root?.visibility = View.GONE
      binding?.pickupDetails?.firstNameTextField?.setEditText("")
      binding?.pickupDetails?.lastNameTextField?.setEditText("")
      binding?.pickupDetails?.emailTextField?.setEditText("")
      binding?.pickupDetails?.firstNameTextField?.let { presenter.clearFieldError(it) }
      binding?.pickupDetails?.lastNameTextField?.let { presenter.clearFieldError(it) }
      binding?.pickupDetails?.emailTextField?.let { presenter.clearFieldError(it) }
      binding?.pickupPrimary?.delegateRecipientButton?.isChecked = false
    }
    updateContinueButton(presenter.isFormValid())
  }

  /**
   * Prefills the primary pickup person. A null value leaves the current text, and isEditable locks
   * only the two name fields; the phone stays editable.
   */
  override fun showAddressForm(firstName: String?, lastName: String?, phone: String?, isEditable: Boolean) {
    if(binding == null) {
      return
    }
    if(firstName != null) {
      binding?.pickupPrimary?.firstNameTextField?.setEditText(firstName)
    }
    if(lastName != null) {
      binding?.pickupPrimary?.lastNameTextField?.setEditText(lastName)
    }
    if(phone != null) {
      binding?.pickupPrimary?.phoneNumberTextField?.setEditText(phone)
    }
    binding?.pickupPrimary?.firstNameTextField?.setEditable(isEditable)
    binding?.pickupPrimary?.lastNameTextField?.setEditable(isEditable)
  }

  /**
   * Opens registration prefilled with the contact field text and the names from
   * getNameFieldValues; the result comes back to accountLoginLauncher.
   */
  override fun showDeliveryOptions() {
    view?.clearFocus()
    val intent = context?.let {
      AccountLoginRegisterActivity.createRegisterIntent(it, binding?.contactInfo?.textField?.text.toString(), getNameFieldValues().first, getNameFieldValues().second)
    }
    accountLoginLauncher.launch(intent)
  }

  override fun showError(message: String) {
    context?.let {
      DialogFactory.errorMessageDialog(it, message).show()
    }
  }

  /**
   * The value goes into the contact field, which onFocusChanged validates as an email. The
   * listener is attached only when the field is editable, so a read-only field never triggers
   * validation or button updates.
   */
  override fun setPostalCode(zipcode: String?, isEditable: Boolean) {
    binding?.contactInfo?.textField?.setEditText(zipcode ?: "")
    binding?.contactInfo?.textField?.setEditable(isEditable)
    if (isEditable) {
      binding?.contactInfo?.textField?.listener = this
    }
  }

    /**
     * For a non-empty list, the selected index is chosen in this order: the cart's selected
     * method, matched by methodCode; else, if nothing is chosen yet, the last method flagged as
     * default; else the earlier index. If there is no cart, the index is left unchanged. With no
     * cart selection, methods A, B and C, where B and C are defaults, and index -1 end with index
     * 2. The index must end up inside the list, and a cart-selected method must appear in it,
     * since first throws NoSuchElementException when nothing matches.
     */
    override fun showShippingMethods(methods: List<ShippingMethodItem>) {
      if(methods.isNotEmpty()) {
        shippingMethodAdapter = ShippingMethodAdapter()
        shippingMethodAdapter!!.setListener(this)
        shippingMethodItems.clear()
        binding?.shippingMethod?.shippingMethodsRecyclerView?.adapter = shippingMethodAdapter
        val cartResponse = presenter.cartResponse
        if(cartResponse != null) {
          val selectedMethod = cartResponse.selectedShippingMethod
          if(selectedMethod != null) {
            val method = methods.first { it.methodCode == selectedMethod.methodCode }
            presenter.selectedDeliveryIndex = methods.indexOf(method)
          } else {
            if(presenter.selectedDeliveryIndex < 0) {
              methods.forEachIndexed { i, shippingMethod ->
                if(shippingMethod.isIsDefault() == true) {
                  presenter.selectedDeliveryIndex = i
                }
              }
            }
          }
        }

        methods.forEach {
          // Each row is checked by equality with the method at the selected index, so two equal
          // methods would both appear checked.
          shippingMethodItems.add(ShippingMethodSelectionItem(it, it == methods[presenter.selectedDeliveryIndex]))
        }

        shippingMethodAdapter?.setItems(shippingMethodItems)
        binding?.shippingMethod?.root?.visibility = View.VISIBLE
      } else {
        // Reset so the old index is never used against a later, different list. submitSelection
        // only reads the index when shippingMethodItems is non-empty.
        presenter.selectedDeliveryIndex = -1
        hideShippingMethods()
      }
      updateContinueButton(presenter.isFormValid())
    }

  /**
   * With no rows, submitSelection sends no shipping method.
   */
  private fun hideShippingMethods() {
    shippingMethodItems.clear()
    binding?.shippingMethod?.root?.visibility = View.GONE
  }

  /**
   * The given address becomes the checked first row and the selection; index 0 is valid because
   * the item is inserted there. Ship-to-home and the saved list are shown, the form is hidden, and
   * methods are fetched for the new postal code.
   */
  override fun onAddressSelected(address: AddressResult) {
    val item = SavedAddressSelectionItem(address, true)
    presenter.selectedPickupIndex = 0
    presenter.selectedAddress = address
    for(saved in savedAddressItems) {
      saved.isChecked = false
    }
    savedAddressItems.add(0, item)
    addressSelectionAdapter?.setItems(savedAddressItems)
    binding?.shipToHomeSection?.visibility = View.VISIBLE
    binding?.shippingAddress?.addressFormSection?.visibility = View.GONE
    binding?.shippingAddress?.savedAddressesSection?.visibility = View.VISIBLE
    presenter.fetchShippingMethods(address.postalCode)
  }

  @SuppressLint("NotifyDataSetChanged")
  override fun onAddressSelected2(address: AddressResult?) {
    for (i in savedAddressItems.indices) {
      if (savedAddressItems[i].address == address) {
        savedAddressItems[i].isChecked = true
        presenter.selectedPickupIndex = i
        presenter.selectedAddress = address
      } else {
        savedAddressItems[i].isChecked = false
      }
    }
    addressSelectionAdapter?.notifyDataSetChanged()
  }

  /**
   * Names come from the primary pickup person when the cart has pickup items, and from the inline
   * shipping form otherwise; the pickup values pass through toString, so a missing binding gives
   * the text null.
   */
  private fun getNameFieldValues(): Pair<String?, String?> {
    val hasPickup = presenter.hasPickupItems()
    val firstName: String? = if(hasPickup) binding?.pickupPrimary?.firstNameTextField?.text.toString() else binding?.shippingAddress?.addressFormSection?.addressFirstName
    val lastName: String? = if(hasPickup) binding?.pickupPrimary?.lastNameTextField?.text.toString() else binding?.shippingAddress?.addressFormSection?.addressLastName

    return Pair(firstName, lastName)
  }

  /**
   * A null or empty list shows the inline form, configured for shipping and prefilled from
   * addressRequest. A non-empty list rebuilds the rows, picks selectedPickupIndex, and fetches
   * shipping methods for the chosen row's postal code. When the cart has a selected shipping
   * address, a field-by-field match wins unless the presenter already holds a selectedAddress, and
   * no match falls back to 0. With no cart selection, the presenter's selectedAddress is used when
   * no index exists yet, or 0 otherwise. Without a cart response, the index is left as it was.
   */
  override fun showSavedAddresses(itemList: List<AddressResult>?, addressRequest: AddressRequest?) {
    if (itemList == null || itemList.isEmpty()) {
      binding?.shippingAddress?.addressFormSection?.visibility = View.VISIBLE
      binding?.shippingAddress?.savedAddressesSection?.visibility = View.GONE
      activity?.let {
        binding?.shippingAddress?.addressFormSection
            ?.configure(AddressType.SHIPPING, it)
      }
      binding?.shippingAddress?.addressFormSection?.setView(this)
      if(addressRequest != null) {
        binding?.shippingAddress?.addressFormSection?.binding?.let { formBinding ->
          formBinding.firstNameTextField.setEditText(addressRequest.firstName)
          formBinding.lastNameTextField.setEditText(addressRequest.lastName)
          formBinding.streetAddressField.setEditText(addressRequest.address1)
          formBinding.unitNumberField.setEditText(addressRequest.address2 ?: "")
          formBinding.cityField.setEditText(addressRequest.city)
          formBinding.postalCodeField.setEditText(addressRequest.postalCode)
          formBinding.phoneNumberTextField.setEditText(addressRequest.phoneNumber)
        }
      }
    } else {
      addressSelectionAdapter = AddressSelectionAdapter()
      addressSelectionAdapter!!.setListener(this)
      savedAddressItems.clear()
      binding?.shippingAddress?.savedAddressesRecyclerView?.adapter = addressSelectionAdapter
      binding?.shippingAddress?.addressFormSection?.visibility = View.GONE
      binding?.shippingAddress?.savedAddressesSection?.visibility = View.VISIBLE
      val cartResponse = presenter.cartResponse
      if(cartResponse != null) {
        val selectedAddress = cartResponse.selectedShippingAddress
        var containsAddress: AddressResult? = null

        if(selectedAddress != null) {
          // Compared on nine fields rather than by equality, so the cart's address and a saved one
          // match whenever names, street, unit, city, province, country, postal code and phone all
          // agree.
          containsAddress = itemList.firstOrNull { address ->
            address.firstName == selectedAddress.firstName &&
                address.lastName == selectedAddress.lastName &&
                address.address1 == selectedAddress.address1 &&
                address.address2 == selectedAddress.address2 &&
                address.city == selectedAddress.city &&
                address.province == selectedAddress.province &&
                address.country == selectedAddress.country &&
                address.postalCode == selectedAddress.postalCode &&
                address.phoneNumber == selectedAddress.phoneNumber
          }
          if(containsAddress == null) {
            presenter.selectedPickupIndex = 0
          } else {
            // A selection already held by the presenter takes priority over the cart's match,
            // keeping the user's choice when the list is reloaded.
            if(presenter.selectedAddress != null) {
              presenter.selectedPickupIndex = itemList.indexOf(presenter.selectedAddress)
            } else {
              presenter.selectedPickupIndex = itemList.indexOf(containsAddress)
            }
          }
        }

        if(selectedAddress == null) {
          if(presenter.selectedAddress != null && presenter.selectedPickupIndex < 0) {
            presenter.selectedPickupIndex = itemList.indexOf(presenter.selectedAddress)
          } else if(presenter.selectedPickupIndex < 0) {
            presenter.selectedPickupIndex = 0
          }
        }
      }
      itemList.forEach { address ->
        savedAddressItems.add(SavedAddressSelectionItem(address, address == itemList[presenter.selectedPickupIndex]))
      }
      addressSelectionAdapter?.setItems(savedAddressItems)
      // The selected row's postal code drives the method fetch, so the offered methods always
      // follow the selected address.
      val streetAddress = itemList[presenter.selectedPickupIndex]
      val postalCode = streetAddress.postalCode
      presenter.fetchShippingMethods(postalCode)
    }
    binding?.shipToHomeSection?.visibility = View.VISIBLE
  }

  override fun showNoAddress() {
    (activity as? CheckoutActivity)?.openAddressBook()
  }

  /**
   * The text is treated as a postal code and triggers a new shipping-method fetch.
   */
  override fun showErrorMessage(postalCode: String) {
    presenter.fetchShippingMethods(postalCode)
  }

  /**
   * Clearing focus first runs the blur validators, which also refresh the continue button. The
   * params carry either the selected saved address and its id, or, when there are no saved rows,
   * the guest request built by the presenter from the inline form; the shipping method is the one
   * at selectedDeliveryIndex, or null when no methods are listed. The presenter receives them only
   * while the continue button is enabled.
   */
  override fun submitSelection() {
    view?.clearFocus()
    val addressStr: AddressResult?
    val selectedShipMethod: ShippingMethodItem?
    val guestAddress: AddressRequest?
    if(!this.savedAddressItems.isEmpty()) {
      val found = savedAddressItems[presenter.selectedPickupIndex]
      guestAddress = null
      addressStr = found.address
    } else {
      addressStr = null
      guestAddress = presenter.buildAddressRequest()
    }
    if(!shippingMethodItems.isEmpty()) {
      selectedShipMethod = shippingMethodItems[presenter.selectedDeliveryIndex].method
    } else {
      selectedShipMethod = null
    }
    val params = SaveCartParams(guestAddress, addressStr?.id, addressStr, selectedShipMethod)
    if(binding?.continueToBillingButton?.isEnabled == true) {
      presenter.initCheckoutParams(params)
    }
  }

  /**
   * Calls made while there is no view are ignored and do not change the count.
   */
  override fun setLoading(loading: Boolean) {
    if (binding == null) return
    if (loading) {
      loadingCount++
    } else {
      loadingCount--
    }
    binding!!.loadingLayout.visibility = if (loadingCount == 0) View.GONE else View.VISIBLE
  }

  override fun showStoreName(storeString: String) {
    binding?.storeLocation?.storeLocationLabel?.text = storeString
  }

  override fun showCartSummary(data: CartCostSummaryData) {
    binding?.orderSummaryContainer?.topCostSummary?.bindSummary(data)
    binding?.orderSummaryContainer?.bottomCostSummary?.setCostSummary(data)
  }

  /**
   * Same toggle as the payment step, except that opening expands the top summary instead of hiding
   * rewards.
   */
  override fun toggleOrderSummary() {
    val currentBinding = binding ?: return
    val rotation: Float
    if (currentBinding.orderSummaryContainer.root.visibility == View.VISIBLE) {
      currentBinding.orderSummaryContainer.root.visibility = View.GONE
      rotation = 0.0f
    } else {
      AnalyticsManager.trackEvent("Review Order Summary")
      currentBinding.orderSummaryContainer.root.visibility = View.VISIBLE
      currentBinding.orderSummaryContainer.topCostSummary.setExpanded(true)
      rotation = 180.0f
    }
    currentBinding.orderSummaryHeader.cartSummaryHeaderArrowIcon.animate().rotation(rotation).setDuration(300L).start()
  }

  private fun setupToolbarTitle() {
    (activity as? BaseToolbarActivity)?.setToolbarTitle(R.string.checkout_checkout_label)
  }

  /**
   * The yes marker shows only when the cart carries a non-empty gift message; tapping the layout
   * opens GiftActivity with the current message.
   */
  private fun setupGiftMessage() {
    binding?.giftMsgLayout?.setOnClickListener { openGiftMessage() }
    val r = presenter.cartResponse
    val message: String? = r?.giftMessage?.message
    if (!message.isNullOrEmpty()) {
      binding?.giftYesText?.visibility = View.VISIBLE
    } else {
      binding?.giftYesText?.visibility = View.GONE
    }
  }

  private fun setupRegisterButton() {
    binding?.registrationSection?.checkoutRegisterButton?.setOnClickListener {
      presenter.onRegisterClicked()
    }
  }

  /**
   * The primary pickup name fields get the character filter, and this fragment listens to the
   * names and the phone; tapping delegateRecipientButton calls presenter.onMarketingCheckChanged,
   * while setSaveEnabled sets that button's checked state.
   */
  private fun setupPickupPrimary() {
    binding?.pickupPrimary?.let { it ->
      it.firstNameTextField.addInputFilter(addressInputFilter, 13)
      it.lastNameTextField.addInputFilter(addressInputFilter, 16)
      it.lastNameTextField.listener = this
      it.firstNameTextField.listener = this
      it.phoneNumberTextField.listener = this
      it.delegateRecipientButton.setOnClickListener {
        presenter.onMarketingCheckChanged()
      }
    }
  }

  private fun setupPlaceholder() {
  }

  private fun openGiftMessage() {
    // GiftActivity() builds an instance only to read its class; the message extra may be null when
    // the cart has none.
    val intent = Intent(context, GiftActivity()::class.java)
    val r: CartResponse? = presenter.cartResponse
    intent.putExtra("GIFT_MESSAGE", r?.giftMessage?.message)
    startActivity(intent)
  }

  /**
   * Replaces the click listener set in setupViews, so once initSections has run, continue calls
   * presenter.onContinueClicked instead of submitSelection.
   */
  private fun setupContinueButton() {
    binding?.continueToBillingButton?.setOnClickListener { presenter.onContinueClicked() }
    updateContinueButton(presenter.isFormValid())
  }

  /**
   * Enabling restores full opacity and offers registration to signed-out users; disabling dims the
   * button to 0.5 and leaves the registration section as it was.
   */
  private fun updateContinueButton(clickable: Boolean) {
    binding?.continueToBillingButton?.isEnabled = clickable
    if(!clickable) {
      binding?.continueToBillingButton?.alpha = 0.5f
    } else {
      binding?.continueToBillingButton?.alpha = 1.0f
      updateRegistrationVisibility(true)
    }
  }

  /**
   * Clearing focus on an editor action runs onFocusChanged, so pressing the keyboard action
   * validates the field just as leaving it would.
   */
  override fun onEditorAction4(field: TitledEditTextView, actionId: Int): Boolean {
    if(field != null) {
      field.clearFocus()
    }
    return false
  }

  /**
   * Validates only on blur. The contact field and the delegate email are checked as emails, with
   * false and true passed respectively; the four name fields are checked as required; the primary
   * phone is checked as a phone. The button is re-evaluated after every blur, including from
   * fields that match none of these.
   */
  override fun onFocusChanged(view: TitledEditTextView, hasFocus: Boolean) {
    if(view == null) {
      return
    }
    if(binding == null) {
      return
    }
    if(hasFocus) {
      return
    }
    if(view == binding?.contactInfo?.textField) {
      presenter.validateEmailField(view, false)
    } else if(view == binding?.pickupDetails?.emailTextField) {
      presenter.validateEmailField(view, true)
    } else if(view == binding?.pickupPrimary?.firstNameTextField
      || view == binding?.pickupPrimary?.lastNameTextField
      || view == binding?.pickupDetails?.firstNameTextField
      || view == binding?.pickupDetails?.lastNameTextField) {
      presenter.validateRequiredField(view)
    } else if(view == binding?.pickupPrimary?.phoneNumberTextField) {
      presenter.validatePhoneField(view)
    }
    updateContinueButton(presenter.isFormValid())
  }

  /**
   * Every keystroke in a listening field rechecks form validity, so the button tracks typing while
   * error messages wait for blur.
   */
  override fun onTextChanged4(view: TitledEditTextView, s: String, start: Int, before: Int, count: Int) {
    updateContinueButton(presenter.isFormValid())
  }

  override fun showStoreAddress(firstName: String?, lastName: String?, emailAddress: String?) {
    if(binding == null) {
      return
    }
    if(firstName != null) {
      binding!!.pickupDetails.firstNameTextField.setEditText(firstName)
    }
    if(lastName != null) {
      binding!!.pickupDetails.lastNameTextField.setEditText(lastName)
    }
    if(emailAddress != null) {
      binding!!.pickupDetails.emailTextField.setEditText(emailAddress)
    }
  }

  override fun showPickupSection(show: Boolean) {
    binding?.pickupInfoSection?.visibility = if (show) View.VISIBLE else View.GONE
  }

  override fun showShipToHomeSection(show: Boolean) {
    binding?.shipToHomeSection?.visibility = if (show) View.VISIBLE else View.GONE
  }

  @SuppressLint("NotifyDataSetChanged")
  override fun onShippingMethodSelected(item: ShippingMethodItem) {
    for (i in shippingMethodItems.indices) {
      if (shippingMethodItems[i].method == item) {
        shippingMethodItems[i].isChecked = true
        presenter.selectedDeliveryIndex = i
      } else {
        shippingMethodItems[i].isChecked = false
      }
    }
    shippingMethodAdapter?.notifyDataSetChanged()
  }

  override fun initSections() {
    setupPickupPrimary()
    setupPlaceholder()
    setupContinueButton()
    setupGiftMessage()
    setupRegisterButton()
  }

  /**
   * Shows the logout notice, then 2000 ms later dismisses it, cancels the timer and, if still
   * attached, starts OIDC logout through logoutLauncher.
   */
  private fun showLogoutDialog() {
    val alertDialogBuilder = context?.let {
      MaterialDialog(it).title(R.string.ac_logout_msg)
    }
    alertDialogBuilder?.show()
    val timer = Timer()
    val timerTask: TimerTask = object : TimerTask() {
      override fun run() {
        alertDialogBuilder?.dismiss()
        timer.cancel()
        val ctx = context ?: return
        logoutFromOidc(ctx)
      }
    }
    timer.schedule(timerTask, 2000)
  }

  /**
   * Registration and its legal text show only for true while StoreSession reports no signed-in
   * user.
   */
  private fun updateRegistrationVisibility(value: Boolean) {
    val finalValue = value && !StoreSession.isLoggedIn()
    binding?.registrationSection?.root?.visibility = if(finalValue) View.VISIBLE else View.GONE
    binding?.quickRegLegalText?.visibility = if(finalValue) View.VISIBLE else View.GONE
  }

  /**
   * On RESULT_OK, the presenter releases its OIDC helper; when result data is present, the loyalty
   * number is cleared and the input enabled again, undoing the lock that showLoyaltyPoints
   * applies.
   */
  private val logoutLauncher = registerForActivityResult(
    ActivityResultContracts.StartActivityForResult()
  ) { result ->
    if (result.resultCode == Activity.RESULT_OK) {
      presenter.releaseOidcHelper()
      val data = result.data
      if (data != null) {
        presenter.loyaltyNumber = null
        binding?.loyaltyInput?.isEnabled = true
      }
    }
  }

  private fun logoutFromOidc(context: Context) {
    presenter.logoutFromOidc(logoutLauncher)
  }

  override fun onLogoutRequested() {
    context?.let {
      DialogFactory.generalErrorDialog(it).show()
    }
  }

  /**
   * Copies the view's current id into the presenter on each change, without any validation here.
   */
  override fun onLoyaltyChanged() {
    binding?.loyaltyInput?.let {
      presenter.loyaltyNumber = it.getLoyaltyId()
    }
  }

  override fun onSaveRequested() {
    updateContinueButton(presenter.isFormValid())
  }

  override fun showMessage(total: String) {
    binding?.orderSummaryHeader?.orderTotalText?.text = TextUtils2.formatCurrencyString(total)
  }

  /**
   * Fills the summary list only when its adapter is a StoreResultsAdapter, as the payment step
   * does.
   */
  @SuppressLint("NotifyDataSetChanged")
  override fun showItems(items: List<Any>) {
    val recycler = binding?.orderSummaryContainer?.orderSummaryRecycler
    val itemAdapter: StoreResultsAdapter? = recycler?.adapter as? StoreResultsAdapter
    if(itemAdapter != null) {
      itemAdapter.setItems(items)
      itemAdapter.notifyDataSetChanged()
    }
  }

  /**
   * When presenter.initOidc returns true, removing the number takes the logout round trip through
   * showLogoutDialog and logoutLauncher; otherwise the number is simply cleared in the presenter.
   */
  override fun onRemoveRequested() {
    if (presenter.initOidc()) {
      showLogoutDialog()
    } else {
      presenter.loyaltyNumber = null
    }
  }

  /**
   * The server-stored id and the rewards are set on the input, this fragment becomes its action
   * listener, and the input is locked while initOidc returns true and the presenter holds a
   * loyalty number.
   */
  override fun showLoyaltyPoints(loyaltyId: Int?, rewards: LoyaltyAccrual?) {
    binding?.loyaltyInput?.serverStoredLoyaltyId = loyaltyId
    binding?.loyaltyInput?.updateDisplayState(LoyaltyInputView.DisplayType.NORMAL, false, true)
    binding?.loyaltyInput?.loyaltyAccrual = rewards
    binding?.loyaltyInput?.actionListener = this
    binding?.loyaltyInput?.isEnabled = !(presenter.initOidc() &&
        presenter.loyaltyNumber != null)
  }

  companion object {
    fun newInstance(): ShippingMethodFragment {
      return ShippingMethodFragment()
    }
  }
}
