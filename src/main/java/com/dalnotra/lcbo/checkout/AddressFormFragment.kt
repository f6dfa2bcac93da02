package com.dalnotra.lcbo.checkout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.checkout.MedalliaFeedback
import app.checkout2.AddAddressPresenter
import app.checkout2.AddressView2
import app.checkout2.ErrorView
import app.databinding.CheckoutAddNewAddressBinding
import app.ui2.ApiCache
import com.dalnotra.api.swagger.models.AddressResult
import com.dalnotra.api.swagger.models.AddressType
import com.dalnotra.api.swagger.models.NewServerErrorItem
import com.dalnotra.lcbo.R
import javax.inject.Inject
import ui.BaseFragment

/**
 * Form for adding a new shipping or billing address during checkout.
 */
class AddressFormFragment : BaseFragment(), ErrorView, AddressView2 {

    private var binding: CheckoutAddNewAddressBinding? = null

    /**
     * Only set through setActivity. While null, the toolbar title, address view configuration and
     * result handoff are all skipped.
     */
    private var activity: CheckoutActivity? = null

    private var addressType: AddressType? = null

    @Inject
    lateinit var presenter: AddAddressPresenter

    override fun showErrors(fieldErrors: List<NewServerErrorItem>) {

    }
    //region Lifecycle
    /**
     * Fragment is being created now, so we need to create the view to display.
     * @param inflater Inflater
     * @param container View Container
     * @param savedInstanceState Saved instance bundle
     * @return The view for this fragment
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // binding is still null here, so view callbacks arriving before the next line do nothing.
        presenter.attachView(this)
        binding = CheckoutAddNewAddressBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onPause() {
        super.onPause()
        MedalliaFeedback.resetScreenName()
    }

    override fun onResume() {
        super.onResume()

        // With no address type in the arguments, no screen name is set.
        when (addressType) {
            AddressType.SHIPPING -> MedalliaFeedback.setScreenName("deliveryAddNewAddress")
            AddressType.BILLING -> MedalliaFeedback.setScreenName("billingAddNewAddress")
            else -> {}
        }
    }

    /**
     * Reads the address type from the arguments, then sets up the toolbar title and the views.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = arguments
        if (args != null) {
            // The key must match the one written in newInstance.
            val addressType = args.getSerializable("address_type") as AddressType?
            if (addressType != null) {
                this.addressType = addressType
                activity?.let {
                    // Needs the activity; without it the address view stays unconfigured for this
                    // type.
                    binding?.addressView?.configure(addressType, it)
                }
                presenter.setAddressType(addressType)
            }
        }
        setupToolbarTitle()
        setupViews()
    }

    private fun setupToolbarTitle() {
        activity?.setToolbarTitle(activity!!.resources.getString(R.string.add_new_address_label))
    }

    /**
     * Refreshes the submit button state.
     */
    override fun showContent() {
        updateSubmitButtonState()
    }

    /**
     * Passes the loading state on to the hosting activity.
     * @param isLoading True to show progress indicator, false to hide
     */
    override fun setLoading(isLoading: Boolean) {
        getBaseActivity()?.setLoading(isLoading)
    }

    /**
     * Clears the cached account addresses and hands the saved address to the activity.
     */
    override fun showAddress(address: AddressResult) {
        // Cleared before the handoff so the next read of account addresses does not return the
        // list from before this save.
        ApiCache.clearAccountAddressCache()
        activity?.handleAddressResult(address)
    }
    //endregion

    override fun showErrorMessage(postalCode: String) {

    }

    override fun clearForm() {

    }
    //region Behavior
    /**
     * Build an [AddressResult] instance from the current form fields.
     */
    private fun buildAddressResult(): AddressResult {
        val address = AddressResult()
        val addressView = binding?.addressView
        address.firstName = addressView?.addressFirstName.toString()
        address.lastName = addressView?.addressLastName.toString()
        address.address1 = addressView?.addressAddress1.toString()
        address.address2 = addressView?.addressAddress2
        address.city = addressView?.addressCity.toString()
        // An empty subdivision code falls back to the view's own regionCode. A missing subdivision
        // gives "ON", and a missing country gives "CA".
        if (addressView?.addressSubdivision?.regionCode == "") {
            address.province = addressView?.regionCode.toString()
        } else {
            address.province = addressView?.addressSubdivision?.regionCode ?: "ON"
        }
        address.country = addressView?.addressCountry?.countryCode ?: "CA"
        address.postalCode = addressView?.addressPostalCode.toString()
        address.phoneNumber = addressView?.phoneNumber.toString()
        // The address is used for this checkout only and not added to the address book.
        address.saveInAddressBook = false
        return address
    }
    /**
     * Checks that the required form fields are filled in.
     */
    private fun isFormValid(): Boolean {
        val addressView = binding?.addressView
        var isValid = !addressView?.addressFirstName.isNullOrEmpty()
        //Last name
        if (addressView?.addressLastName.isNullOrEmpty()) {
            isValid = false
        }
        //Address
        if (addressView?.addressAddress1.isNullOrEmpty()) {
            isValid = false
        }
        //City
        if (addressView?.addressCity.isNullOrEmpty()) {
            isValid = false
        }
        //Province
        val hasRegions = addressView?.addressCountry?.regions?.let { it.isEmpty() } ?: false
        val regionOptional = null == addressView?.addressCountry?.regions && addressView?.regionCode.isNullOrEmpty()
        if (!hasRegions && !regionOptional) {
            if (addressView?.regionCode == "") {
                isValid = false
            }
        }
        //Postal code
        if (addressView?.addressPostalCode.isNullOrEmpty()) {
            isValid = false
        }
        //Phone number
        val phoneNumber = addressView?.phoneNumber
        if (phoneNumber.isNullOrEmpty()) {
            isValid = false
        }
        return isValid
    }

    /**
     * Enable or disable the submit button if the form has validation errors.
     */
    private fun updateSubmitButtonState() {
        // Both a non-null and a non-empty error list are needed to count as errors.
        val hasValidationErrors = binding?.addressView?.errors != null && binding?.addressView?.errors!!.size > 0
        val submitButton = binding?.addNewAddressButton
        // A disabled button is also drawn at half opacity, 0.5 against 1.0.
        if (hasValidationErrors || !isFormValid()) {
            submitButton?.setEnabled(false)
            submitButton?.setAlpha(0.5f)
        } else {
            submitButton?.setEnabled(true)
            submitButton?.setAlpha(1.0f)
        }
    }

    //region Form submit
    /**
     * Sends the address built from the form to the presenter to be saved.
     */
    private fun submitAddress() {
        presenter.saveAddress(buildAddressResult())
    }

    private fun setupViews() {

        activity?.setLeftButtonIcon(R.drawable.ic_back)
        binding?.addressView?.setView(this)

        //Submit button
        binding?.addNewAddressButton?.setOnClickListener(View.OnClickListener { v -> submitAddress() })
        // Sets the initial state; showContent recomputes it later.
        updateSubmitButtonState()
    }

    fun setActivity(activity: CheckoutActivity?) {
        this.activity = activity
    }

    companion object {
        fun newInstance(addressType: AddressType): AddressFormFragment {
            // The type travels in the arguments, and onViewCreated reads it back under the same
            // key.
            val args = Bundle()
            args.putSerializable("address_type", addressType)
            val fragment = AddressFormFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
