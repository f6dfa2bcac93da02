/*
 * Loads the cart, then fills the pickup and home-delivery sections the cart needs. It checks the
 * form by reading it back through the bound layout, and when the screen submits its selection it
 * saves contact, address and shipping method in one chained call. attachView and setBinding have
 * to come before initialize, because results are dropped while view is null and the form counts as
 * invalid while binding is null. Every subscription goes into disposables, which detachView
 * clears. initOidc, logoutFromOidc and releaseOidcHelper handle the loyalty sign-in session and
 * need a context from initialize or onResume.
 */
package app.checkout2

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import app.auth3.AuthManager
import app.banner.AddressUseCase
import app.banner.CartPresenter
import app.banner.CartSummaryBuilder
import app.banner.GetAddressParams
import app.banner.GetShippingMethodParams
import app.banner.ShippingMethodsUseCase
import app.banner.StoreRepository
import app.checkout.StoreSession
import app.databinding.ShippingFragmentBinding
import app.extensions.hasPickupItems
import app.extensions.hasShipToHome
import app.listeners.LabelProvider
import app.rx2.SchedulerProvider
import app.text.TextUtils2
import com.dalnotra.api.swagger.models.AddressRequest
import com.dalnotra.api.swagger.models.AddressResult
import com.dalnotra.api.swagger.models.AddressType
import com.dalnotra.api.swagger.models.CartResponse
import com.dalnotra.api.swagger.models.ContactInformationRequest
import com.dalnotra.api.swagger.models.ContactInformationRequestDesignate
import com.dalnotra.api.swagger.models.ContactInformationRequestPickup
import com.dalnotra.lcbo.R
import com.dalnotra.lcbo.common.views.TitledEditTextView
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import ui.BasePresenter
import ui.BaseView

/**
 * The delivery or pickup step of checkout: who picks the order up (and whether someone else
 * does), the contact e-mail, the shipping address and shipping method for home delivery, then
 * saving all of it on the cart before the payment step.
 */
class CheckoutPresenter(
    private val manageAddressesUseCase: AddressUseCase,
    private val schedulerProvider: SchedulerProvider,
    private val shippingMethodsUseCase: ShippingMethodsUseCase,
    private val manageCartUseCase: CartPresenter,
    private val cartProductSummaryUseCase: CartSummaryBuilder,
    private val myStoreUseCase: StoreRepository,
    private val stringProvider: LabelProvider
) : BasePresenter() {

    /**
     * Set by attachView and nulled on detach; every callback reaches it through ?., so late
     * results after a detach do nothing.
     */
    private var view: CheckoutAddressesView? = null
    /**
     * The form read by isFormValid, buildAddressRequest and buildContactRequest; while it is null
     * the form is invalid and no address can be built.
     */
    private var binding: ShippingFragmentBinding? = null
    /**
     * Refreshed by initialize and onResume; initOidc and logoutFromOidc do nothing without it.
     */
    private var context: Context? = null
    /**
     * Created by initOidc and kept for logoutFromOidc until releaseOidcHelper clears it.
     */
    private var authManager: AuthManager? = null
    /**
     * detachView calls clear, not dispose, so pending calls are cancelled but the presenter can
     * still take new subscriptions after it is reattached.
     */
    private val disposables = CompositeDisposable()
    /**
     * True only between initialize and the next onResume, which uses it to skip a second cart
     * load.
     */
    private var initialized = false

    /** The cart as last loaded or saved. */
    var cartResponse: CartResponse? = null
        /**
         * Replaced only by a loaded cart or a successful save; hasPickupItems and isFormValid read
         * it.
         */
        private set

    /** Index of the checked shipping method, -1 while none is. */
    var selectedDeliveryIndex: Int = -1

    /** Index of the checked saved address, -1 while none is. */
    var selectedPickupIndex: Int = -1

    /** The saved or new shipping address the user checked. */
    var selectedAddress: AddressResult? = null

    /** The loyalty number typed in this step; saved on the cart with the rest. */
    var loyaltyNumber: Int? = null
        set(value) {
            field = value
            // Every value, null included, is also passed to the cart use case through
            // setLoyaltyId, so the two stay in step.
            manageCartUseCase.setLoyaltyId(value)
        }

    override fun attachView(view: BaseView) {
        // Unchecked cast: a view that is not a CheckoutAddressesView throws ClassCastException
        // here.
        this.view = view as CheckoutAddressesView
    }

    override fun detachView() {
        // Cancels loads and saves still in flight before the view goes, so none of them reach it.
        disposables.clear()
        view = null
        binding = null
    }

    fun setBinding(binding: ShippingFragmentBinding?) {
        this.binding = binding
    }

    /**
     * Marks the first load as done, so the onResume that follows doesn't repeat it.
     */
    fun initialize(context: Context) {
        this.context = context
        initialized = true
        loadCart()
    }

    /**
     * Coming back from the gift message or the registration screen reloads the cart; the first
     * resume after initialize has nothing new to show.
     */
    fun onResume(context: Context) {
        this.context = context
        // For example, initialize then two onResume calls load the cart at initialize, skip the
        // load on the first resume and load again on the second.
        if (initialized) {
            initialized = false
            return
        }
        loadCart()
    }

    private fun loadCart() {
        // doFinally turns the loading state off after both success and failure.
        view?.setLoading(true)
        // Any getCart error, whatever its cause, ends in onLogoutRequested.
        disposables.add(
            manageCartUseCase.getCart()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.mainThread())
                .doFinally { view?.setLoading(false) }
                .subscribe(::onCartLoaded) { view?.onLogoutRequested() }
        )
    }

    private fun onCartLoaded(cart: CartResponse) {
        // Stored first, so hasPickupItems and isFormValid see this cart from here on.
        cartResponse = cart
        view?.initSections()
        view?.showItems(cartProductSummaryUseCase.groupCartProducts(cart))
        view?.showCartSummary(cartProductSummaryUseCase.createCartTotals(cart))
        view?.showMessage(cart.costTotal)
        view?.showLoyaltyPoints(manageCartUseCase.getLoyaltyId(), cart.loyaltyAccrual)

        // The cart's own selected contact wins over the one kept by the use case, and the e-mail
        // falls back to the session's when neither has one.
        val contact = cart.selectedContactInfo ?: manageCartUseCase.getContactInformation()
        // A signed-in user's e-mail is the account's and can't be changed here.
        val email = contact?.email ?: StoreSession.email
        view?.setPostalCode(email, !StoreSession.isLoggedIn())

        // Both sections are shown or hidden on every load; a mixed cart gets both, and each starts
        // its own load.
        view?.showPickupSection(cart.hasPickupItems)
        if (cart.hasPickupItems) {
            showPickupContact(cart)
            loadStore()
        }
        view?.showShipToHomeSection(cart.hasShipToHome)
        if (cart.hasShipToHome) {
            loadShippingAddresses()
        }
        (view as? ErrorView)?.showContent()
    }

    private fun showPickupContact(cart: CartResponse) {
        val contact = cart.selectedContactInfo
        val account = StoreSession.getAccount()
        // Names come from the cart's pickup contact, else from the signed-in account; the phone
        // comes only from the contact, and the fields are editable only when there is no account.
        val editable = account == null
        val pickup = contact?.pickup
        view?.showAddressForm(pickup?.firstName ?: account?.firstName, pickup?.lastName ?: account?.lastName,
            pickup?.phoneNumber, editable)
        val designate = contact?.designate
        // A saved designate with a blank first name counts as none, so neither setSaveEnabled nor
        // showStoreAddress is called.
        if (designate != null && !designate.firstName.isNullOrBlank()) {
            view?.setSaveEnabled(true)
            view?.showStoreAddress(designate.firstName, designate.lastName, designate.email)
        }
    }

    /**
     * Failures are ignored and leave the store name unset; a null location name shows as empty
     * text.
     */
    private fun loadStore() {
        disposables.add(
            myStoreUseCase.loadStore()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.mainThread())
                .subscribe({ store -> view?.showStoreName(store.locationName ?: "") }, { })
        )
    }

    private fun loadShippingAddresses() {
        if (!StoreSession.isLoggedIn()) {
            // A guest types the address; an earlier entry of this session is put back.
            view?.showSavedAddresses(null, manageCartUseCase.getSavedAddressRequest())
            return
        }
        // Signed-in users get their saved shipping addresses together with any address request
        // kept from earlier in the session.
        view?.setLoading(true)
        disposables.add(
            manageAddressesUseCase.execute(GetAddressParams(AddressType.SHIPPING))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.mainThread())
                .doFinally { view?.setLoading(false) }
                .subscribe({ result ->
                    view?.showSavedAddresses(result.addresses, manageCartUseCase.getSavedAddressRequest())
                }, {
                    // A failed fetch falls back to what a guest sees: no saved list, only the kept
                    // request.
                    view?.showSavedAddresses(null, manageCartUseCase.getSavedAddressRequest())
                })
        )
    }

    /**
     * Shipping methods depend on the cart and the destination's postal code; without a postal
     * code there are none to offer.
     */
    fun fetchShippingMethods(postalCode: String?) {
        val cartId = manageCartUseCase.getCartId2()
        // For example, a postal code of "  " or a missing cart id empties the list without any
        // call; with both present, the methods for that pair are fetched.
        if (postalCode.isNullOrBlank() || cartId.isNullOrBlank()) {
            view?.showShippingMethods(emptyList())
            return
        }
        view?.setLoading(true)
        disposables.add(
            shippingMethodsUseCase.execute(GetShippingMethodParams(postalCode, cartId))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.mainThread())
                .doFinally { view?.setLoading(false) }
                .subscribe({ methods -> view?.showShippingMethods(methods) }, {
                    // The list is emptied on failure too, and the error's own message is preferred
                    // over the generic label.
                    view?.showShippingMethods(emptyList())
                    view?.showError(it.message ?: stringProvider.getLabel(R.string.shipping_methods_error))
                })
        )
    }

    fun hasPickupItems(): Boolean = cartResponse?.hasPickupItems == true

    private fun hasShipToHome(): Boolean = cartResponse?.hasShipToHome == true

    /**
     * False without a binding or while the someone-else box is unchecked.
     */
    private fun isDelegateChecked(): Boolean =
        binding?.pickupPrimary?.delegateRecipientButton?.isChecked == true

    /**
     * Everything the step asks for is there: a valid contact e-mail; for pickup, the pickup
     * person's name and phone (and the other person's name and e-mail when someone else picks
     * up); for home delivery, an address and a shipping method.
     */
    fun isFormValid(): Boolean {
        // Nothing is valid until both the layout and the cart are present.
        val b = binding ?: return false
        if (cartResponse == null) return false
        if (!TextUtils2.isValidEmail(b.contactInfo.textField.text)) return false
        if (hasPickupItems()) {
            val primary = b.pickupPrimary
            if (primary.firstNameTextField.text.isBlank() || primary.lastNameTextField.text.isBlank()) return false
            if (!isValidPhone(primary.phoneNumberTextField.text)) return false
            if (isDelegateChecked()) {
                val other = b.pickupDetails
                if (other.firstNameTextField.text.isBlank() || other.lastNameTextField.text.isBlank()) return false
                if (!TextUtils2.isValidEmail(other.emailTextField.text)) return false
            }
        }
        if (hasShipToHome()) {
            // Any one address source is enough: a chosen address, a checked saved row or a
            // complete guest form; a guest whose only blank field is the city fails here.
            if (selectedAddress == null && selectedPickupIndex < 0 && buildAddressRequest() == null) return false
            // An index of -1 means no method is checked yet, so home delivery stays invalid.
            if (selectedDeliveryIndex < 0) return false
        }
        return true
    }

    /**
     * Counts digits and ignores everything else: "(123) 456-7890" has 10 and passes, "1 123 456
     * 7890" has 11 and fails.
     */
    private fun isValidPhone(phone: String): Boolean = phone.count { it.isDigit() } == 10

    fun validateEmailField(field: TitledEditTextView, isPickup: Boolean) {
        if (TextUtils2.isValidEmail(field.text)) {
            // An empty message is how these validators clear a field's error.
            field.setError("")
        } else {
            // The pickup and contact fields get different wording for the same failure.
            field.setError(stringProvider.getLabel(if (isPickup) R.string.pickup_email_error else R.string.contact_email_error))
        }
    }

    fun validateRequiredField(field: TitledEditTextView) {
        if (field.text.isBlank()) {
            field.setError(stringProvider.getLabel(R.string.required_field_error))
        } else {
            field.setError("")
        }
    }

    fun validatePhoneField(field: TitledEditTextView) {
        if (isValidPhone(field.text)) {
            field.setError("")
        } else {
            field.setError(stringProvider.getLabel(R.string.phone_number_error))
        }
    }

    fun clearFieldError(field: TitledEditTextView) {
        field.setError("")
    }

    /**
     * The address typed in the guest form, or null while any of its required fields is empty.
     */
    fun buildAddressRequest(): AddressRequest? {
        val form = binding?.shippingAddress?.addressFormSection ?: return null
        val request = AddressRequest()
        request.firstName = form.addressFirstName
        request.lastName = form.addressLastName
        request.address1 = form.addressAddress1
        request.address2 = form.addressAddress2
        request.city = form.addressCity
        request.province = form.regionCode
        // Country holds only the selected entry's code; with no country picked it stays null,
        // which makes the request incomplete.
        request.country = form.addressCountry?.countryCode
        request.postalCode = form.addressPostalCode
        request.phoneNumber = form.phoneNumber
        // An address typed here is never added to the address book.
        request.saveInAddressBook = false
        val required = listOf(request.firstName, request.lastName, request.address1, request.city,
            request.country, request.postalCode)
        return if (required.any { it.isNullOrBlank() }) null else request
    }

    /** The order summary header was tapped. */
    fun onSummaryHeaderClicked() {
        view?.toggleOrderSummary()
    }

    /** Continue was tapped: the screen hands back what was picked through initCheckoutParams. */
    fun onContinueClicked() {
        view?.submitSelection()
    }

    fun onRegisterClicked() {
        view?.showDeliveryOptions()
    }

    /** The "someone else picks up" box was tapped. */
    fun onMarketingCheckChanged() {
        view?.setSaveEnabled(isDelegateChecked())
    }

    /**
     * Saves the contact details, then for home delivery the address and the shipping method, on
     * the cart, and moves on to payment. A failed save stays on this step with the error.
     */
    fun initCheckoutParams(params: SaveCartParams) {
        // Without a loaded cart nothing is saved.
        val cart = cartResponse ?: return
        var chain: Single<CartResponse> = manageCartUseCase.updateContactInformation(buildContactRequest())
        if (cart.hasShipToHome) {
            val address = params.selectedAddress
            // The chosen address is stored on the use case before any call runs, so it stays set
            // even if a save below fails.
            manageCartUseCase.setAddressResult(params.selectedAddressResult)
            manageCartUseCase.setShippingAddress(address)
            // flatMap keeps the order: the address is sent only after the contact save succeeds,
            // and the first failure skips the rest.
            chain = chain.flatMap { manageCartUseCase.updateCustomerAddress(address, params.addressId) }
            val method = params.selectedShippingMethod
            // With no method chosen, the chain ends at the address save.
            if (method != null) {
                chain = chain.flatMap { manageCartUseCase.setShippingMethod(method) }
            }
        }
        view?.setLoading(true)
        disposables.add(
            chain.subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.mainThread())
                .doFinally { view?.setLoading(false) }
                .subscribe({ saved ->
                    cartResponse = saved
                    // The cart returned by the last save replaces cartResponse before
                    // showNoAddress is called.
                    view?.showNoAddress()
                }, { view?.showError(it.message ?: stringProvider.getLabel(R.string.shipping_methods_error)) })
        )
    }

    /**
     * The e-mail is always set, as null without a binding; pickup details are added only for carts
     * with pickup items, and the other person only when that box is checked.
     */
    private fun buildContactRequest(): ContactInformationRequest {
        val request = ContactInformationRequest()
        val b = binding
        request.setEmail(b?.contactInfo?.textField?.text)
        if (b != null && hasPickupItems()) {
            val pickup = ContactInformationRequestPickup()
            pickup.firstName = b.pickupPrimary.firstNameTextField.text
            pickup.lastName = b.pickupPrimary.lastNameTextField.text
            pickup.phoneNumber = b.pickupPrimary.phoneNumberTextField.text
            request.setPickup(pickup)
            if (isDelegateChecked()) {
                val designate = ContactInformationRequestDesignate()
                designate.firstName = b.pickupDetails.firstNameTextField.text
                designate.lastName = b.pickupDetails.lastNameTextField.text
                designate.email = b.pickupDetails.emailTextField.text
                request.setDesignate(designate)
            }
        }
        return request
    }

    /**
     * True while the user is signed in to the loyalty program, whose session has to end before
     * the loyalty number can be changed.
     */
    fun initOidc(): Boolean {
        // Each call makes and initializes a new AuthManager, replacing any earlier one; without a
        // context it returns false.
        val ctx = context ?: return false
        val manager = AuthManager(ctx)
        manager.initialize()
        authManager = manager
        return manager.isSessionValid()
    }

    fun logoutFromOidc(launcher: ActivityResultLauncher<Intent>) {
        // Does nothing unless a context is present and initOidc has run since the last release.
        val ctx = context ?: return
        authManager?.startLogout(ctx, launcher)
    }

    fun releaseOidcHelper() {
        // After this, logoutFromOidc does nothing until initOidc runs again.
        authManager?.clearAuthState()
        authManager = null
    }
}
