package com.dalnotra.lcbo.checkout

import adapter.ItemAdapter
import app.checkout.AnalyticsManager
import app.checkout.MedalliaFeedback
import app.checkout.StoreSession
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import app.banner.CartSummaryBuilder
import app.checkout2.CheckoutPresenter
import app.checkout2.SaveCartParams
import app.checkout2.SavedAddressSelectionItem
import app.checkout2.ShippingMethodSelectionItem
import com.afollestad.materialdialogs.MaterialDialog
import com.dalnotra.api.swagger.models.AddressRequest
import com.dalnotra.api.swagger.models.AddressResult
import com.dalnotra.api.swagger.models.AddressType
import com.dalnotra.api.swagger.models.CartResponse
import com.dalnotra.api.swagger.models.LoyaltyAccrual
import com.dalnotra.api.swagger.models.ShippingMethodItem
import com.dalnotra.lcbo.R
import com.dalnotra.lcbo.account.login.AccountLoginRegisterActivity
import com.dalnotra.lcbo.base.BaseToolbarActivity
import com.dalnotra.lcbo.cart.GiftActivity
import com.dalnotra.lcbo.common.views.TitledEditTextView
import com.dalnotra.lcbo.common.views.loyalty.LoyaltyInputView
import app.databinding.ShippingFragmentBinding
import app.extensions.TextHelpers
import loyalty.LoyaltyInputListener
import shop.CartCostSummaryData
import app.text.DialogFactory
import app.text.Snackbars
import app.text.TextUtils2
import java.util.Timer
import java.util.TimerTask
import java.util.regex.Pattern

class CheckoutFragment : ui.BaseFragment(), app.checkout2.CheckoutAddressesView, app.checkout2.ErrorView, TitledEditTextView.Listener, com.dalnotra.lcbo.checkout.AddressSelectionAdapter.AddressSelectionListener, com.dalnotra.lcbo.checkout.ShippingMethodAdapter.ShippingMethodListener, app.checkout2.AddressSelectListener, LoyaltyInputListener {
  lateinit var presenter: CheckoutPresenter
  lateinit var cartProductSummaryUseCase: CartSummaryBuilder
  private var binding: ShippingFragmentBinding? = null
  private var addressSelectionAdapter: AddressSelectionAdapter? = null
  private var shippingMethodAdapter: ShippingMethodAdapter? = null
  private var loadingCount = 0
  private val savedAddressItems: MutableList<SavedAddressSelectionItem> = ArrayList()
  private val shippingMethodItems: MutableList<ShippingMethodSelectionItem> = ArrayList()
  private val accountLoginLauncher =
      registerForActivityResult(
          ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
        when (result.resultCode) {
          // Only result code 20 is handled; any other result from the login screen is ignored.
          20 -> {
            view?.let { Snackbars.showSignedInSnackbar(it) }
            updateRegistrationVisibility(false)
          }
        }
      }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    AnalyticsManager.trackEvent("pickup view")
  }

  private val addressInputFilter: InputFilter = object : InputFilter {
    private val pattern =
        Pattern.compile("[ a-zA-Z\\dàèùéâêîôûëïüÿæç,.'-]*")

    override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
      // Assumes the framework always passes a non-null source; a null here throws.
      val inp = source!!.subSequence(start, end)
      val kept = dest.subSequence(dstart, dend)
      // Returning null accepts the typed text unchanged. Returning the span being replaced keeps
      // the old text, so the edit is dropped. For example, typing "@" into "Ann" is rejected and
      // leaves "Ann". Deleting passes, because an empty source matches the pattern.
      return if (pattern.matcher(inp).matches()) null else kept
    }
  }

  private fun setupViews() {
    (activity as? BaseToolbarActivity)?.setLeftButtonIcon(R.drawable.ic_hamburger)
    // setOnClickListener keeps a single listener, so whichever runs last decides what the button
    // does: this one or setupContinueButton.
    binding?.continueToBillingButton?.setOnClickListener { hideKeyboard() }
    binding?.orderSummaryContainer?.orderSummaryRecycler?.adapter = cartProductSummaryUseCase.createCartAdapters()
    binding?.orderSummaryHeader?.root?.setOnClickListener { presenter.onPageHidden() }
    binding?.legalText?.setHtmlText(R.string.checkout_legal)
    binding?.quickRegLegalText?.text = context?.let {
      val linkColor = ContextCompat.getColor(it, R.color.lcbo_green)
      TextHelpers.buildTermsText(it,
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
    }
    binding?.shippingAddress?.addNewAddressButton?.setOnClickListener {
      (activity as? CheckoutActivity)?.openAddressForm(AddressType.SHIPPING)
    }
    binding?.loyaltyInput?.updateDisplayState(LoyaltyInputView.DisplayType.NORMAL, false)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    (activity as? CheckoutActivity)?.setAddressListener(this)
    binding = ShippingFragmentBinding.inflate(inflater, container, false)
    presenter.attachView(this)
    binding?.shippingAddress?.addressFormSection?.applyAddressFilters()
    presenter.setBinding(binding)
    // Non-null here, since binding was assigned just above.
    return binding!!.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setupViews()
  }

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

  override fun setSaveEnabled(save: Boolean) {
    if (save) {
      binding?.pickupDetails?.root?.visibility = View.VISIBLE
      binding?.pickupDetails?.firstNameTextField?.addInputFilter(addressInputFilter, 13)
      binding?.pickupDetails?.lastNameTextField?.addInputFilter(addressInputFilter, 16)
      binding?.pickupDetails?.firstNameTextField?.setListener(this)
      binding?.pickupDetails?.lastNameTextField?.setListener(this)
      binding?.pickupDetails?.emailTextField?.setListener(this)
      binding?.pickupPrimary?.delegateRecipientButton?.isChecked = true
    } else {
      binding?.pickupDetails?.root?.visibility = View.GONE
      // Hiding the section also clears its values and field errors, so nothing stale comes back
      // when it is shown again.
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

  override fun showAddressForm(firstName: String?, lastName: String?, phone: String?, isEditable: Boolean) {
    // Skipped once the view is gone, because binding is null then.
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

  override fun showDeliveryOptions() {
    view?.clearFocus()
    val intent = context?.let {
      AccountLoginRegisterActivity.createRegisterIntent(it, binding?.contactInfo?.textField?.getText().toString(), getNameFieldValues().first, getNameFieldValues().second)
    }
    accountLoginLauncher.launch(intent)
  }

  override fun showError(message: String) {
    context?.let {
      DialogFactory.errorMessageDialog(it, message).show()
    }
  }

  override fun setPostalCode(zipcode: String?, isEditable: Boolean) {
    binding?.contactInfo?.textField?.setEditText(zipcode ?: "")
    binding?.contactInfo?.textField?.setEditable(isEditable)
    if (isEditable) {
      binding?.contactInfo?.textField?.setListener(this)
    }
  }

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
            // Throws if no offered method has the cart's method code.
            val method = methods.first { it.methodCode == selectedMethod.methodCode }
            presenter.selectedDeliveryIndex = methods.indexOf(method)
          } else {
            // A default is applied only when nothing is chosen yet, so an earlier pick survives a
            // refetch. The loop does not stop at the first match, so if several methods are
            // default the last one wins.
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
          // selectedDeliveryIndex must be a valid index into methods by now. Items are marked by
          // equality, so any method equal to the selected one is also checked.
          shippingMethodItems.add(ShippingMethodSelectionItem(it, it == methods[presenter.selectedDeliveryIndex]))
        }

        shippingMethodAdapter?.setItems(shippingMethodItems)
        binding?.shippingMethod?.root?.visibility = View.VISIBLE
      } else {
        // Reset so the old index is never used against a later, different list. hideKeyboard only
        // reads the index when shippingMethodItems is non-empty.
        presenter.selectedDeliveryIndex = -1
        hideShippingMethods()
      }
      updateContinueButton(presenter.isFormValid())
    }

  private fun hideShippingMethods() {
    shippingMethodItems.clear()
    binding?.shippingMethod?.root?.visibility = View.GONE
  }

  override fun onAddressSelected(address: AddressResult) {
    val item = SavedAddressSelectionItem(address, true)
    // The new address goes in at position 0, so index 0 points at it. Others are unchecked first
    // so only one item stays checked.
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
    // Selection is by equality. If the address is not in the list, every item ends up unchecked
    // while the index and selectedAddress keep their old values.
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

  private fun getNameFieldValues(): Pair<String?, String?> {
    val hasPickup = presenter.hasPickupItems()
    // Names come from the pickup fields when the cart has pickup items, otherwise from the
    // shipping address form.
    val firstName: String? = if(hasPickup) binding?.pickupPrimary?.firstNameTextField?.getText().toString() else binding?.shippingAddress?.addressFormSection?.addressFirstName
    val lastName: String? = if(hasPickup) binding?.pickupPrimary?.lastNameTextField?.getText().toString() else binding?.shippingAddress?.addressFormSection?.addressLastName

    return Pair(firstName, lastName)
  }

  override fun showSavedAddresses(itemList: List<AddressResult>?, addressRequest: AddressRequest?) {
    if (itemList == null || itemList.isEmpty()) {
      binding?.shippingAddress?.addressFormSection?.visibility = View.VISIBLE
      binding?.shippingAddress?.savedAddressesSection?.visibility = View.GONE
      activity?.let {
        binding?.shippingAddress?.addressFormSection
            ?.configure(AddressType.SHIPPING, it)
      }
      binding?.shippingAddress?.addressFormSection?.setView(this)
      // Refills the guest form from an earlier request. A missing unit number becomes an empty
      // field.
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
          // Matches on every address field except id, so an address copied into the cart still
          // matches its saved entry.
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
          // If the cart's address is not in the saved list, the first saved address is selected.
          if(containsAddress == null) {
            presenter.selectedPickupIndex = 0
          } else {
            // An address picked in this screen takes priority over the one stored on the cart.
            if(presenter.selectedAddress != null) {
              presenter.selectedPickupIndex = itemList.indexOf(presenter.selectedAddress)
            } else {
              presenter.selectedPickupIndex = itemList.indexOf(containsAddress)
            }
          }
        }

        // With no cart address, an index already set is kept. Otherwise the index is restored from
        // selectedAddress, or falls back to 0.
        if(selectedAddress == null) {
          if(presenter.selectedAddress != null && presenter.selectedPickupIndex < 0) {
            presenter.selectedPickupIndex = itemList.indexOf(presenter.selectedAddress)
          } else if(presenter.selectedPickupIndex < 0) {
            presenter.selectedPickupIndex = 0
          }
        }
      }
      // If cartResponse is null, none of the branches above run, so selectedPickupIndex must
      // already be within itemList.
      itemList.forEach { address ->
        savedAddressItems.add(SavedAddressSelectionItem(address, address == itemList[presenter.selectedPickupIndex]))
      }
      addressSelectionAdapter?.setItems(savedAddressItems)
      // Shipping methods are always fetched for the postal code of the checked address, so they
      // follow the current selection.
      val streetAddress = itemList[presenter.selectedPickupIndex]
      val postalCode = streetAddress.postalCode
      presenter.fetchShippingMethods(postalCode)
    }
    binding?.shipToHomeSection?.visibility = View.VISIBLE
  }

  override fun showNoAddress() {
    (activity as? CheckoutActivity)?.openAddressBook()
  }

  override fun showErrorMessage(postalCode: String) {
    presenter.fetchShippingMethods(postalCode)
  }

  override fun hideKeyboard() {
    view?.clearFocus()
    val addressStr: AddressResult?
    val selectedShipMethod: ShippingMethodItem?
    val guestAddress: AddressRequest?
    if(!this.savedAddressItems.isEmpty()) {
      // A non-empty saved list means a saved address is used and no guest address is sent.
      // Otherwise the guest form is turned into an AddressRequest. The index must be within the
      // list.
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
    // The params are built every time, but they are only handed to the presenter while the
    // continue button is enabled.
    if(binding?.continueToBillingButton?.isEnabled == true) {
      presenter.initCheckoutParams(params)
    }
  }

  /**
   * This is a counter, not a flag, so overlapping loads keep the overlay up until each one has
   * ended. For example, two starts and one stop leave a count of 1, and the overlay stays visible.
   * Calls made while binding is null are not counted, so starts and stops must be paired while the
   * view exists.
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

  override fun toggleOrderSummary() {
    val currentBinding = binding ?: return
    val rotation: Float
    // The arrow turns to 180 degrees when the summary is open and back to 0 when it is closed,
    // over 300 ms.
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

  private fun setupGiftMessage() {
    binding?.giftMsgLayout?.setOnClickListener { openGiftMessage() }
    val r = presenter.cartResponse
    val message: String? = r?.giftMessage?.message
    // Treats a missing cart, a missing gift message and an empty message alike.
    if (!message.isNullOrEmpty()) {
      binding?.giftYesText?.visibility = View.VISIBLE
    } else {
      binding?.giftYesText?.visibility = View.GONE
    }
  }

  private fun setupRegisterButton() {
    binding?.registrationSection?.registerButton?.setOnClickListener {
      presenter.onRegisterClicked()
    }
  }

  private fun setupPickupPrimary() {
    binding?.pickupPrimary?.let { it ->
      it.firstNameTextField.addInputFilter(addressInputFilter, 13)
      it.lastNameTextField.addInputFilter(addressInputFilter, 16)
      it.lastNameTextField.setListener(this)
      it.firstNameTextField.setListener(this)
      it.phoneNumberTextField.setListener(this)
      it.delegateRecipientButton.setOnClickListener {
        presenter.onMarketingCheckChanged()
      }
    }
  }

  private fun setupPlaceholder() {
  }

  private fun openGiftMessage() {
    val intent = Intent(context, GiftActivity()::class.java)
    val r: CartResponse? = presenter.cartResponse
    intent.putExtra("GIFT_MESSAGE", r?.giftMessage?.message)
    startActivity(intent)
  }

  private fun setupContinueButton() {
    binding?.continueToBillingButton?.setOnClickListener { presenter.onPageVisible() }
    updateContinueButton(presenter.isFormValid())
  }

  private fun updateContinueButton(clickable: Boolean) {
    binding?.continueToBillingButton?.isEnabled = clickable
    if(!clickable) {
      binding?.continueToBillingButton?.alpha = 0.5f
    } else {
      binding?.continueToBillingButton?.alpha = 1.0f
      // Enabling the button also shows the registration section, but only for a signed-out user.
      // Disabling the button does not hide it again.
      updateRegistrationVisibility(true)
    }
  }

  override fun onEditorAction4(field: TitledEditTextView?, actionId: Int): Boolean {
    if(field != null) {
      field.clearFocus()
    }
    return false
  }

  override fun onFocusChanged(view: TitledEditTextView?, hasFocus: Boolean) {
    if(view == null) {
      return
    }
    if(binding == null) {
      return
    }
    if(hasFocus) {
      return
    }
    // Fields are validated only when they lose focus. Text changes just refresh the button state.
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

  override fun onTextChanged4(view: TitledEditTextView?, s: String?, start: Int, before: Int, count: Int) {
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
    binding?.pickupSection?.visibility = if (show) View.VISIBLE else View.GONE
  }

  override fun showShipToHomeSection(show: Boolean) {
    binding?.shipToHomeSection?.visibility = if (show) View.VISIBLE else View.GONE
  }

  @SuppressLint("NotifyDataSetChanged")
  override fun onShippingMethodSelected(item: ShippingMethodItem?) {
    // Same single-selection rule as for addresses. If the item is not found, everything is
    // unchecked and the index is left unchanged.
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

  private fun showLogoutDialog() {
    val alertDialogBuilder = context?.let {
      MaterialDialog(it).title(R.string.ac_logout_msg)
    }
    alertDialogBuilder?.show()
    // After 2000 ms the dialog is dismissed and the timer is cancelled so its thread ends. Logout
    // runs only if the fragment still has a context.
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

  private fun updateRegistrationVisibility(value: Boolean) {
    val finalValue = value && !StoreSession.isLoggedIn()
    binding?.registrationSection?.root?.visibility = if(finalValue) View.VISIBLE else View.GONE
    binding?.quickRegLegalText?.visibility = if(finalValue) View.VISIBLE else View.GONE
  }

  private val logoutLauncher = registerForActivityResult(
    ActivityResultContracts.StartActivityForResult()
  ) { result ->
    if (result.resultCode == Activity.RESULT_OK) {
      presenter.releaseOidcHelper()
      val data = result.data
      // The loyalty number is cleared and the input re-enabled only when the logout result carries
      // data.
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

  override fun onLoyaltyChanged() {
    binding?.loyaltyInput?.let {
      presenter.loyaltyNumber = it.loyaltyId
    }
  }

  override fun onValidationChanged() {
    updateContinueButton(presenter.isFormValid())
  }

  override fun showMessage(total: String) {
    binding?.orderSummaryHeader?.orderTotalText?.text = TextUtils2.formatCurrencyString(total)
  }

  @SuppressLint("NotifyDataSetChanged")
  override fun showItems(items: List<Any>) {
    val recycler = binding?.orderSummaryContainer?.orderSummaryRecycler
    val itemAdapter: ItemAdapter? = recycler?.adapter as? ItemAdapter
    if(itemAdapter != null) {
      itemAdapter.setItems(items)
      itemAdapter.notifyDataSetChanged()
    }
  }

  override fun onStoreLoaded() {
    // When OIDC is in use, the logout dialog is shown and logout follows 2 s later. Otherwise any
    // loyalty number is dropped.
    if (presenter.initOidc()) {
      showLogoutDialog()
    } else {
      presenter.loyaltyNumber = null
    }
  }

  override fun showLoyaltyPoints(loyaltyId: Int?, rewards: LoyaltyAccrual?) {
    binding?.loyaltyInput?.serverStoredLoyaltyId = loyaltyId
    binding?.loyaltyInput?.updateDisplayState(LoyaltyInputView.DisplayType.NORMAL, false, true)
    binding?.loyaltyInput?.loyaltyAccrual = rewards
    binding?.loyaltyInput?.actionListener = this
    // The input is locked only while OIDC is active and a loyalty number is set.
    binding?.loyaltyInput?.isEnabled = !(presenter.initOidc() &&
        presenter.loyaltyNumber != null)
  }

  companion object {
    fun newInstance(): CheckoutFragment {
      return CheckoutFragment()
    }
  }
}
