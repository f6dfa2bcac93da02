package com.dalnotra.lcbo.checkout

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.cart2.CartFragment
import app.checkout2.AddressSelectListener
import app.nav.FragmentNavigator
import com.dalnotra.api.swagger.models.AddressResult
import com.dalnotra.api.swagger.models.AddressType
import com.dalnotra.lcbo.R
import ui.BaseFragment
import ui.ToolbarFragmentActivity

/**
 * Main checkout activity. Everything that happens within the checkout flow is handled by the fragments.
 */
class CheckoutActivity : ToolbarFragmentActivity(), FragmentNavigator {
    /**
     * Only set through setAddressListener; while null, an address saved in the form is handed to
     * nobody.
     */
    private var addressListener: AddressSelectListener? = null

    //region Lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLeftButtonTint(R.color.white)
        setToolbarTitleColor(R.color.white)
        // Left blank here; AddressFormFragment sets its own title once its view is created.
        setToolbarTitle("")
    }

    override fun onStart() {
        super.onStart()

    }

    override fun onDestroy() {
        super.onDestroy()
    }
    //endregion

    //region FragmentNavigator
    override fun getActivity2(): Activity {
        return this
    }

    override fun getLayoutResourceId(): Int {
        return R.layout.activity_split_cart
    }

    override fun getContainerId(): Int {
        return R.id.content_layout
    }
    //endregion

    //region Child Fragment helper methods
    fun openAddressForm(type: AddressType) {
        val fragment = AddressFormFragment.newInstance(type)
        // The form uses this reference for its toolbar, address view setup and result handoff, and
        // skips all of them when it is null, so set it before adding.
        fragment.setActivity(this)
        this.addFragmentToBackStack(fragment)
    }

    fun openAddressBook() {
        val checkoutFragment = CheckoutFragment.newInstance()
        addFragmentToBackStack(checkoutFragment)
    }

    fun openShippingMethods() {
        val checkoutFragment = ShippingMethodFragment.newInstance()
        addFragmentToBackStack(checkoutFragment)
    }
    //endregion

    fun handleAddressResult(address: AddressResult) {
        supportFragmentManager.popBackStack()
        // Runs after the fragment manager call above.
        addressListener?.onAddressSelected(address)
    }

    //region Navigation
    override fun onLeftButtonClicked() {
        // The toolbar's left button behaves exactly like the system back button.
        onBackPressed()
    }
    //endregion


    //region Back button
    override fun onBackPressed() {
        super.onBackPressed()
        // if we've navigated back, resume the fragment now on top in the stack
        supportFragmentManager.fragments.last().onResume()
    }
    //endregion

    override fun createFragment(): BaseFragment {
        return CartFragment.newInstance()
    }

    /**
     * Pass null to stop receiving saved addresses.
     */
    fun setAddressListener(listener: AddressSelectListener?) {
        this.addressListener = listener
    }

    /**
     * Static factory method for creating an intent for this activity.
     */
    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, CheckoutActivity::class.java)
        }
    }
}
