/*
 * The screen for entering a new address. onViewCreated reads the address type argument, creates
 * the presenter once, sets the shipping view's mode and registers its validations into
 * formValidation, which forwards validity to the presenter. Save reads the combined address and
 * passes it to the presenter. The presenter reports back through the ErrorView overrides: field
 * errors, messages, loading, and showTitle, which ends the activity with RESULT_OK. onDestroyView
 * clears the validation items and detaches the presenter, pairing with the setup in onViewCreated.
 */
package com.dalnotra.lcbo.cart.shipping.shiptohome.address.addnew

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.dalnotra.api.swagger.models.AddressResult
import com.dalnotra.api.swagger.models.AddressType
import com.dalnotra.api.swagger.models.NewServerErrorItem
import com.dalnotra.lcbo.R

import app.databinding.AddNewAddressBinding
import app.checkout.AnalyticsManager
import app.control.ControlGroup
import app.ui2.ApiCache
import app.ui.widgets.ViewUtils
import address.AddNewAddressPresenter
import app.view.ErrorView

import ui.BaseFragment

class AddNewAddressFragment : BaseFragment(), ErrorView {
    companion object {
        fun newInstance(addressTypeEnum: AddressType?): AddNewAddressFragment {
            val args = Bundle()
            args.putSerializable("address_type", addressTypeEnum)
            val fragment = AddNewAddressFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AddNewAddressBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Built at construction, before any presenter exists, so validity changes arriving before
     * onViewCreated are skipped by the null-safe call.
     */
    private val formValidation = object : ControlGroup(true) {
        override fun applyState(isValid: Boolean) {
            presenter?.setFormValid(isValid)
        }
    }

    private lateinit var binding: AddNewAddressBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        var addressType: AddressType? = null
        arguments?.apply {
            addressType = getSerializable("address_type") as AddressType?

            if (presenter == null && addressType != null) {
                // The presenter is created only once per fragment instance. Without an address
                // type argument it stays null, and saving and validity updates do nothing.
                presenter = AddNewAddressPresenter(addressType!!)
            }

            // Must run before initForm, because addValidation reads asShipping to decide whether
            // to register the phone watcher.
            binding.addressShippingAddressView.asShipping = addressType == AddressType.SHIPPING

            presenter?.attachView(this@AddNewAddressFragment)

            initForm(addressType)
        }

        binding.addressSaveButton.setOnClickListener { onSaveClick() }
        binding.addressShippingAddressView.addressView.applyInputFilters()

        AnalyticsManager.trackScreen("add new address overlay", "account")
    }

    private var presenter: AddNewAddressPresenter? = null

    /**
     * Returns early when the button is already in the requested state, so repeated calls do not
     * scroll again.
     */
    override fun setEnabled(enabled: Boolean) {
        if (binding.addressSaveButton.isEnabled() == enabled)
            return

        binding.addressSaveButton.visibility = if (enabled) View.VISIBLE else View.GONE
        binding.addressSaveButton.isEnabled = enabled
        // Scrolls by one button height to offset the button appearing or disappearing. For
        // example, with a height of 48 px, enabling scrolls down 48 and disabling scrolls up 48.
        val dy = if (enabled) 1 else -1
        binding.addressScrollView.scrollBy(
            0,
            dy * resources.getDimensionPixelSize(R.dimen.cart_actionable_button_height)
        )
        // In lookup mode with the lookup expanded, the save button stays hidden even when enabled.
        if (binding.addressShippingAddressView.addressView.isLookupMode()) {
            if (binding.addressShippingAddressView.addressView.isLookupExpanded()) {
                binding.addressSaveButton.visibility = View.GONE
            }
        }
    }

    private fun initForm(addressType: AddressType?) {
        binding.addressShippingAddressView.addressView.resetFields()
        binding.addressShippingAddressView.addValidation(formValidation)
        // Pushes the starting validity to the presenter immediately instead of waiting for the
        // first edit.
        formValidation.applyState(formValidation.allItemsValid())
        // Only billing forms attach the hosting activity to the address sub-form.
        if (addressType == AddressType.BILLING) {
            activity?.let { binding.addressShippingAddressView.bindActivity(it) }
        }
    }

    override fun clearErrors() {
        binding.addressScrollView.smoothScrollTo(0, 0)
    }

    override fun showErrors(fieldErrors: List<NewServerErrorItem>) {
        // Scrolls to the first error view the shipping view returns, converting its position into
        // scroll-view coordinates.
        val view = binding.addressShippingAddressView.showFieldErrors(fieldErrors)
        if (view != null) {
            val location = ViewUtils.getRelativePosition(view, binding.addressScrollView)
            binding.addressScrollView.scrollTo(location.x, location.y)
        }
    }

    override fun showMessage(message: String) {
        binding.addressFormErrorText.text = message
        binding.addressFormErrorText.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        binding.addressFormErrorText.text = ""
        binding.addressFormErrorText.visibility = View.GONE
    }

    override fun setLoading(loading: Boolean) {
        val activity = getBaseActivity()
        activity?.let { it.setLoading(loading) }
    }

    override fun retry() {
        val activity = getBaseActivity()
        activity?.let { it.handleLoadFailure() }
    }

    /**
     * Used as the success callback: clears cached account addresses so they are fetched again,
     * then returns the result string under "RESULT_DATA" and closes the activity.
     */
    override fun showTitle(result: String?) {
        ApiCache.clearAccountAddressCache()
        val intent = Intent()
        intent.putExtra("RESULT_DATA", result)
        activity?.setResult(Activity.RESULT_OK, intent)
        activity?.finish()
    }

    fun readAddress(): AddressResult {
        binding.addressShippingAddressView.addressView.clearFocus()
        return binding.addressShippingAddressView.addressResult
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the watchers added in initForm, so a recreated view registers a fresh set instead
        // of adding duplicates.
        formValidation.clearItems()
        presenter?.detachView()
    }

    fun onSaveClick() {
        presenter?.saveAddress(readAddress())
    }
}
