/*
 * Hosts AddNewAddressFragment inside a toolbar activity. The address type travels as a
 * serializable intent extra under a private key shared by createIntent and createFragment.
 */
package com.dalnotra.lcbo.cart.shipping.shiptohome.address.addnew

import android.content.Context
import android.content.Intent

import com.dalnotra.api.swagger.models.AddressType

import ui.BaseFragment
import ui.ToolbarFragmentActivity

class AddNewAddressActivity : ToolbarFragmentActivity() {
    override fun createFragment(): BaseFragment {
        // A non-null cast: an intent lacking this extra, as one not built by createIntent would,
        // throws here.
        val addressTypeEnum = intent.getSerializableExtra(INTENT_EXTRA_KEY_ADDRESS_TYPE) as AddressType
        return AddNewAddressFragment.newInstance(addressTypeEnum)
    }

    companion object {
        @JvmStatic
        fun createIntent(
            context: Context,
            addressTypeEnum: AddressType
        ): Intent {
            val intent = Intent(context, AddNewAddressActivity::class.java)
            intent.putExtra(INTENT_EXTRA_KEY_ADDRESS_TYPE, addressTypeEnum)
            return intent
        }

        private const val INTENT_EXTRA_KEY_ADDRESS_TYPE = "intent_extra_key_address_type"
    }
}
