/*
 * A form view that pairs an address sub-form with a phone input, inflating its layout and binding
 * both children when constructed. It reads and writes an AddressResult by combining the address
 * sub-form's result with the phone text. It also sends server field errors to whichever child owns
 * them. The phone field is shown, validated and un-registered under the same rule: shipping use or
 * a logged-in session. Set asShipping before addValidation and leave it unchanged until
 * removeValidation, or the watchers added and removed will not match.
 */
package com.dalnotra.lcbo.cart.shipping.common

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import androidx.fragment.app.FragmentActivity

import butterknife.BindView
import butterknife.ButterKnife

import com.dalnotra.api.swagger.models.AddressField
import com.dalnotra.api.swagger.models.AddressResult
import com.dalnotra.api.swagger.models.NewServerErrorItem
import com.dalnotra.lcbo.R
import com.dalnotra.lcbo.common.views.AddressView
import com.dalnotra.lcbo.common.views.TextInputView

import app.checkout.StoreSession
import app.control.ControlGroup
import app.ui.hide
import app.ui.show
import app.validation.fields.PhoneValidator

import watcher.TextValidationWatcher

class ShippingAddressView(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    FrameLayout(context, attrs, defStyle) {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    @BindView(R.id.shipping_address_view_address)
    lateinit var addressView: AddressView

    @BindView(R.id.shipping_address_view_phone)
    lateinit var phone: TextInputView

    init {
        val view = View.inflate(context, R.layout.view_shipping_address, this)

        ButterKnife.bind(this, view)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // Limits the phone input to 11 characters, so longer typed or pasted text is cut at the
        // eleventh character.
        phone.textEditText.filters = arrayOf(InputFilter.LengthFilter(11))
    }

    /**
     * The flag is stored first, then visibility changes only for guests; for logged-in sessions
     * the phone keeps whatever visibility it already had.
     */
    var asShipping: Boolean = true
        set(value) {
            field = value
            if (!StoreSession.isLoggedIn()) {
                if (field) {
                    phone.show()
                } else {
                    phone.hide()
                }
            }
        }

    fun addValidation(formValidation: ControlGroup) {
        addressView.addValidations(formValidation)

        // Guest billing forms skip phone validation, matching the phone field that the asShipping
        // setter hid.
        if (asShipping || StoreSession.isLoggedIn()) {
            formValidation.addItem(TextValidationWatcher(phone, PhoneValidator(true)))
        }
    }

    fun bindActivity(activity: FragmentActivity) {
        addressView.attachActivity(activity)
    }

    fun removeValidation(formValidation: ControlGroup) {
        addressView.registerValidationFields(formValidation)

        // Uses the same condition as addValidation so the phone item is removed only where it was
        // added.
        if (asShipping || StoreSession.isLoggedIn()) {
            formValidation.removeItem(phone)
        }
    }

    fun clearForm() {
        addressView.resetFields()
        phone.setText("")
    }

    /**
     * Returns the view to scroll to: the address sub-form's error view if it gives one, otherwise
     * phone when any item carries the phone code. For example, a list holding only a phone error
     * gets null from the address view and returns phone.
     */
    fun showFieldErrors(fieldErrors: List<NewServerErrorItem>): View? {
        var found: View? = addressView.showServerErrors(fieldErrors)

        // Each matching item sets the same error text again, so duplicate phone errors give the
        // same result as one.
        fieldErrors.forEach {
            if (it.code == AddressField.PHONE_NUMBER.value) {
                phone.apply {
                    setErrorText(resources.getString(R.string.error_invalid_phone_number))
                    setErrorState(true)
                }

                if (found == null)
                    found = phone
            }
        }

        return found
    }

    /**
     * The getter takes a fresh result from the address sub-form and adds the current phone text.
     * The setter pushes both parts back into their inputs.
     */
    var addressResult: AddressResult
        get() {
            val result = addressView.getAddressResult()
            result.phoneNumber(phone.textString)
            return result
        }
        set(address) {
            addressView.setAddressResult(address)
            phone.setText(address.phoneNumber)
        }
}
