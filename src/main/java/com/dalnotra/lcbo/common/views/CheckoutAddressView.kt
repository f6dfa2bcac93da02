/*
 * Builds a checkout address form from an inflated binding and validates its fields as the user
 * leaves each one. It tracks the chosen country and subdivision itself, and shows selection
 * dialogs for them through the host activity. Choosing a country resets the subdivision and
 * re-applies the per-country postal code rules; choosing a subdivision moves focus on to the
 * postal code field. Fields currently in error are collected in one list that isComplete checks
 * together with the trimmed field values. configure must be called with an activity before any
 * dialog can open.
 */
package com.dalnotra.lcbo.common.views

import android.annotation.SuppressLint
import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.text.Spanned
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import app.di.AttrIds
import app.checkout.Country
import app.checkout.CountryRepository
import app.checkout.Region
import app.checkout.SerializableModel
import com.dalnotra.api.swagger.models.AddressType
import com.dalnotra.lcbo.R
import com.dalnotra.lcbo.cart.billing.dialogs.CountryStateProvinceDialog
import com.dalnotra.lcbo.cart.billing.dialogs.CountryStateProvinceDialog.DialogType
import app.databinding.CheckoutAddressFormBinding2
import app.ui.hideKeyboard
import app.checkout2.ErrorView
import app.control.Validator
import app.validation.fields.PhoneValidator
import app.validation.fields.PostalCodeValidator
import app.validation.fields.ZipCodeValidator
import app.ui.widgets.ViewUtils
import java.lang.ref.WeakReference
import java.util.Locale
import java.util.regex.Pattern

class CheckoutAddressView @JvmOverloads constructor(
        context: Context, attributeSet: AttributeSet? = null, defAttrId: Int = 0)
    : ConstraintLayout(context, attributeSet, defAttrId), TitledEditTextView.Listener {

    var binding: CheckoutAddressFormBinding2
    var addressViewType = AddressType.SHIPPING
    /**
     * Value of the styled attribute that selects billing mode; any other number leaves the view in
     * shipping mode.
     */
    val BILLING_ADDRESSES = 1
    private var country: Country? = null
    /**
     * Held weakly so the view does not keep the activity alive; once it is gone, the dialog
     * branches do nothing.
     */
    var activity: WeakReference<FragmentActivity>? = null
    private var subdivision: Region? = null
    /**
     * Holds the field views currently showing an error. Every add is guarded by contains, so each
     * view appears at most once, and isComplete fails while the list is non-empty.
     */
    var fieldErrors = ArrayList<Any>()
    val errors: ArrayList<Any>
        get() = fieldErrors
    /**
     * Receives showContent after every focus or text change, and showErrorMessage when the postal
     * code field loses focus.
     */
    private var view: ErrorView? = null

    fun setView(view: ErrorView?) {
        this.view = view
    }

    private val isCanada: Boolean
        get() = country?.countryCode == "CA"
    private val isUnitedStates: Boolean
        get() = country?.countryCode == "US"
    /**
     * Returns 0 when the text is valid and a nonzero code otherwise. Ontario is tested before
     * Canada, so an Ontario address gets the strict Canadian validator and other Canadian
     * addresses get the lenient one. Countries other than Canada and the United States only need
     * non-empty text.
     */
    private val postalCodeValidator: Validator<String> = object : Validator<String> {
        private val canadaPostalValidator = PostalCodeValidator(true, false)
        private val canadaPostalStrictValidator = PostalCodeValidator(true, true)
        private val zipCodeValidator = ZipCodeValidator(true)

        private val isOntario: Boolean
            get() = subdivision?.regionCode == "ON"

        override fun check(text: String): Int {
            return when {
                isOntario -> {
                    canadaPostalStrictValidator.check(text)
                }
                isCanada -> {
                    canadaPostalValidator.check(text)
                }
                isUnitedStates -> {
                    zipCodeValidator.check(text)
                }
                else -> {
                    if (text.isEmpty()) {
                        return R.string.required_field_error
                    }
                    return 0
                }
            }
        }
    }

    /**
     * Accepts an edit only if every inserted character is a letter, a digit, a space, one of the
     * listed accented letters, or one of , . ' -.
     */
    private class NameInputFilter : InputFilter {
        private val pattern = Pattern.compile(
                "[ a-zA-Z\\d" +
                        "àèùéâêîôûëïüÿæç" +
                        "," +
                        "." +
                        "'" +
                        "-" +
                        "]*"
        )

        override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
            // On a mismatch the filter returns the span of dest being replaced, so the edit puts
            // the old characters back and the field text stays unchanged; returning null keeps the
            // input as typed.
            val input = source!!.subSequence(start, end)
            val result = dest.subSequence(dstart, dend)
            return if (pattern.matcher(input).matches()) {
                null
            } else result
        }
    }

    /**
     * Same rule as NameInputFilter, except that parentheses are also allowed.
     */
    private class AddressInputFilter : InputFilter {
        private val pattern = Pattern.compile(
                "[ " +
                        "0-9" +
                        "a-z" +
                        "A-Z" +
                        """\d""" +
                        "àèùéâêîôûëïüÿæç" +
                        "," +
                        "." +
                        "'" +
                        "(" +
                        ")" +
                        "-" +
                        "]*"
        )

        override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
            val input = source!!.subSequence(start, end)
            val result = dest.subSequence(dstart, dend)
            return if (pattern.matcher(input).matches()) {
                null
            } else result
        }
    }

    /**
     * Allows only ASCII letters and digits, so spaces and dashes cannot be typed into a postal
     * code.
     */
    private class PostalCodeInputFilter : InputFilter {
        private val pattern = Pattern.compile(
                "[A-Za-z0-9]*"
        )

        override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
            val input = source!!.subSequence(start, end)
            val result = dest.subSequence(dstart, dend)
            return if (pattern.matcher(input).matches()) {
                null
            } else result
        }
    }

    private val nameFilter = NameInputFilter()
    private val addressFilter = AddressInputFilter()

    init {
        val inflater = LayoutInflater.from(context)
        binding = CheckoutAddressFormBinding2.inflate(inflater, this, true)
        readStyledAttributes(context, attributeSet, defAttrId)
    }

    @SuppressLint("Recycle", "CustomViewStyleable")
    private fun readStyledAttributes(context: Context, attributeSet: AttributeSet?, defAttrId: Int) {
        // Reads the first attribute of the addressView set as a number; 1 selects billing, and
        // anything else selects shipping.
        context.obtainStyledAttributes(attributeSet, AttrIds.addressView).run {
            getString(0)?.toInt()?.let {
                addressViewType = if (it == BILLING_ADDRESSES) AddressType.BILLING
                else AddressType.SHIPPING
            }
        }
        binding.countryField.setCompoundDrawables(0, 0,
            R.drawable.ic_dropdown_black, 0)
        // Listeners are registered once here, so every field's focus and text events reach this
        // view from construction onward.
        registerListeners()
    }

    private fun isFrenchLocale(): Boolean = ViewUtils.isFrenchLocale(resources.configuration)

    /**
     * Clears focus first so that focus can come back to the same field later and open the dialog
     * again.
     */
    private fun showSelectionDialog(view: TitledEditTextView?) {
        view?.clearFocus()
        when (view) {
            binding.countryField -> activity?.get()?.let {
                it.hideKeyboard()
                CountryStateProvinceDialog.newInstance(DialogType.COUNTRY, country)
                        .run {
                            setSelectionListener(object : CountryStateProvinceDialog.SelectionListener { override fun onSelected(result: SerializableModel) = onCountrySelected(result) })
                            show(it.supportFragmentManager, tag)
                        }
            }
            binding.provinceField -> {
                if (hasValidatedRegions()) {
                    activity?.get()?.let { fragmentActivity ->
                        fragmentActivity.hideKeyboard()
                        // Before the province dialog opens, validateSubdivision clears a
                        // subdivision that is not in the current country's list and empties the
                        // postal code field, so the dialog never preselects a region from another
                        // country.
                        binding.countryField.editText.inputType = InputType.TYPE_NULL
                        validateSubdivision(fixPostalCodeIfInvalid = true)
                        country?.let {
                            CountryStateProvinceDialog.newInstanceWithRegion(
                                when {
                                    isCanada -> DialogType.PROVINCE
                                    isUnitedStates -> DialogType.STATE
                                    else -> DialogType.REGION
                                }, it, subdivision
                            ).run {
                                setSelectionListener(object : CountryStateProvinceDialog.SelectionListener { override fun onSelected(result: SerializableModel) = onSubdivisionSelected(result) })
                                show(fragmentActivity.supportFragmentManager, tag)
                            }
                        }
                    }
                } else {
                    // Countries without repository regions get a free-text province field instead
                    // of a dialog.
                    binding.provinceField.editText.inputType = InputType.TYPE_CLASS_TEXT
                }
            }
        }
    }

    private fun registerListeners() {
        binding.firstNameTextField.listener = this
        binding.lastNameTextField.listener = this
        binding.streetAddressField.listener = this
        binding.unitNumberField.listener = this
        binding.cityField.listener = this
        binding.provinceField.listener = this
        binding.countryField.listener = this
        binding.postalCodeField.listener = this
        binding.phoneNumberTextField.listener = this
    }

    private fun hasValidatedRegions(): Boolean {
        // With no country chosen there is nothing to pick from, so the province field stays free
        // text.
        val countryCode = country?.countryCode ?: return false
        return CountryRepository.hasRegions(countryCode)
    }

    private fun setAddressCountry(country: Country) {
        this.country = country
        val countryName = if (isFrenchLocale()) country.nameFr else country.nameEn
        binding.countryField.setEditText(countryName)
        // The dropdown icon on the province field appears only when the dialog can be used.
        val drawableRes = if (hasValidatedRegions())
            R.drawable.ic_dropdown_black else 0
        binding.provinceField.setCompoundDrawables(0, 0, drawableRes, 0)
        // Re-runs the subdivision setter with the current value so that the subdivision is checked
        // against the new country's region list, and cleared along with the postal code if it is
        // not in it.
        setAddressSubdivision(subdivision)
        applyAddressFiltersPublic()
        applyPostalCodeFilters()
    }

    private fun applyPostalCodeFilters() {
        val postalCodeFilter = PostalCodeInputFilter()
        // Maximum typed length per country. A Canadian code such as M5V3L9 fills all 6 characters,
        // because the filter rejects the space; a US ZIP is capped at 5 digits, and other
        // countries get 10.
        val postalCodeLength = when {
            isCanada -> 6
            isUnitedStates -> 5
            else -> 10
        }
        binding.postalCodeField.editText?.filters =
            arrayOf<InputFilter>(postalCodeFilter, InputFilter.LengthFilter(postalCodeLength))
    }

    private fun setAddressSubdivision(region: Region?) {
        subdivision = region

        // Validation can set subdivision to null, so the display below uses the field and not the
        // argument to decide between a name and a blank.
        validateSubdivision(fixPostalCodeIfInvalid = true)

        if (subdivision != null) {
            if (isFrenchLocale()) {
                region?.nameFr?.let { binding.provinceField.setEditText(it) }
            } else {
                region?.nameEn?.let { binding.provinceField.setEditText(it) }
            }
        } else {
            binding.provinceField.setEditText("")
        }
    }

    /**
     * Sets a subdivision whose names and code are all the given text
     */
    private fun setAddressSubdivision(code: String) {
        // onCountrySelected uses this to reset the subdivision after a country change.
        setAddressSubdivision(Region(nameEn = code, nameFr = code, regionCode = code))
    }

    private fun validatePhoneNumber(view: TitledEditTextView) {
        val value = view.editText.text!!
        if (value.isEmpty()) {
            // Empty input reports the required-field error instead of an invalid-format error.
            validateRequired(view)
        } else if (PhoneValidator(true).check(value.toString()) == 0) {
            if (errors.contains(view)) {
                errors.remove(view)
            }
            view.clearError()
        } else {
            if (!errors.contains(view)) {
                errors.add(view)
            }
            view.setError(resources.getString(R.string.error_invalid_phone_number))
        }
    }

    private fun validatePostalCode(view: TitledEditTextView) {
        val value = view.editText.text!!
        if (value.isEmpty()) {
            validateRequired(view)
        } else if (postalCodeValidator.check(value.toString()) == 0) {
            if (errors.contains(view)) {
                errors.remove(view)
            }
            view.clearError()
        } else {
            if (!errors.contains(view)) {
                errors.add(view)
            }
            view.setError(resources.getString(R.string.error_postal_code_invalid))
        }
    }

    private fun validateSubdivision(fixPostalCodeIfInvalid: Boolean): Boolean {
        var isValid = true
        val regions = country?.regions
            // A country with no region list accepts any subdivision, including null. Otherwise the
            // subdivision is valid only if a region with the same code is in that list.
            if (!regions.isNullOrEmpty()) {
                isValid = subdivision?.let { subdivision ->
                    country?.regions?.find {
                        it.regionCode == subdivision.regionCode }
                } != null
        }
        if (fixPostalCodeIfInvalid && !isValid) {
            // Clears the postal code too, because its validity depends on the subdivision that was
            // just dropped.
            subdivision = null
            binding.postalCodeField.setEditText("")
        }
        return isValid
    }

    private fun validateRequired(view: TitledEditTextView) {
        val value = view.editText.text!!
        if (value.isEmpty()) {
            if (!errors.contains(view)) {
                errors.add(view)
            }
            view.setError(resources.getString(R.string.required_field_error))
        } else {
            if (errors.contains(view)) {
                errors.remove(view)
            }
            view.clearError()
        }
    }

    //region Callback: TitledEditTextViewListener

    override fun onEditorAction4(view: TitledEditTextView,
                                actionId: Int): Boolean {
        // Clearing focus triggers the blur validation in onFocusChanged. Returning false reports
        // the action as not consumed, so the default editor handling still runs.
        view?.clearFocus()
        return false
    }

    override fun onFocusChanged(view: TitledEditTextView, hasFocus: Boolean) {
        // Gaining focus on the country field, or on the province field when regions exist, opens
        // the matching dialog. Losing focus validates name, street, city, phone and postal code.
        // Unit number, province and country are never checked here.
        if (hasFocus) {
            when {
                view === binding.countryField -> {
                    showSelectionDialog(view)
                }
                view === binding.provinceField -> {
                    if (hasValidatedRegions()) {
                        showSelectionDialog(view)
                    }
                }
            }
        } else {
            when {
                view === binding.firstNameTextField -> {
                    validateRequired(view)
                }
                view === binding.lastNameTextField -> {
                    validateRequired(view)
                }
                view === binding.streetAddressField -> {
                    validateRequired(view)
                }
                view === binding.cityField -> {
                    validateRequired(view)
                }
                view === binding.phoneNumberTextField -> {
                    validatePhoneNumber(view)
                }
                view === binding.postalCodeField -> {
                    validatePostalCode(view)
                    // Passes the postal code field's text to the error view after validation.
                    this.view?.showErrorMessage(view.text)
                }
            }
        }
        this.view?.showContent()
    }

    override fun onTextChanged4(view: TitledEditTextView, text: String, start: Int,
                               lengthBefore: Int, lengthAfter: Int) {
        if (view == binding.postalCodeField) {
            if (text != null) {
                // Whenever a lower case character is detected, fix the case
                val regex = Regex(".*[a-z].*")
                // Uppercases the whole text and puts the cursor back where it was. If setEditText
                // calls this callback again, the new text has no lowercase letters, so it does not
                // loop.
                if (regex.matches(text)) {
                    val start = view.editText.selectionStart
                    val updatedText = text.uppercase(Locale.getDefault())
                    view.setEditText(updatedText)
                    view.editText.setSelection(start)
                }
            }
            val editText = binding.postalCodeField.editText
            // The keyboard type follows the country on each postal code change: numeric for US
            // ZIPs, and capitalised text elsewhere.
            if (isUnitedStates) {
                editText.inputType = InputType.TYPE_CLASS_NUMBER
            } else {
                editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
            }
        }

        this.view?.showContent()
    }

    //endregion

    private fun onCountrySelected(selectedItem: SerializableModel) {
        // The cast assumes the country dialog only returns Country models.
        setAddressCountry(selectedItem as Country)
        // Resets the subdivision after a country change, so a region from the old country never
        // stays in place.
        setAddressSubdivision("")
        if (hasValidatedRegions()) {
            binding.provinceField.applyDefaultColors()
            // Moving focus to the province field lets onFocusChanged open the region dialog right
            // away when the new country has regions.
            binding.provinceField.requestFocus()
        } else {
            binding.provinceField.setEditable(true)
            binding.provinceField.requestFocus()
        }
    }

    private fun onSubdivisionSelected(selectedItem: SerializableModel) {
        setAddressSubdivision(selectedItem as Region)
        // The postal code rule depends on the subdivision (Ontario is strict), so a code that was
        // already entered is checked again against the new choice.
        if (addressPostalCode.isNotEmpty()) {
            validatePostalCode(binding.postalCodeField)
        }
        binding.postalCodeField.requestFocus()
    }

    private fun selectDefaultCanadaProvince() {
        // Does nothing if the repository has no CA entry. If CA has no ON region, the country is
        // still set but the subdivision is not replaced.
        CountryRepository.countriesByCode["CA"]?.let {
            setAddressCountry(it)

            val defaultProvince = it.regions?.find {
                it.regionCode == "ON"
            } ?: return

            setAddressSubdivision(defaultProvince)
        }
    }

    //region Public API

    fun applyAddressFiltersPublic() {
        // Called again on every country change through setAddressCountry, as well as from outside.
        binding.firstNameTextField.addInputFilter(nameFilter, 13)
        binding.lastNameTextField.addInputFilter(nameFilter, 16)
        binding.streetAddressField.addInputFilter(addressFilter, 30)
        binding.unitNumberField.addInputFilter(addressFilter, 25)
        binding.cityField.addInputFilter(addressFilter, 30)
    }

    fun configure(addressType: AddressType, activity: FragmentActivity) {
        this.addressViewType = addressType
        // Stores the activity needed by the selection dialogs, then preselects Canada and Ontario
        // before the layout for the address type is applied.
        this.activity = WeakReference(activity)
        selectDefaultCanadaProvince()
        when (addressViewType) {
            AddressType.SHIPPING -> {
                // Shipping hides the country field and locks the province field, keeping the
                // Canada and Ontario default. Billing shows both as selectable and relabels them
                // as state and ZIP code.
                binding.countryField.visibility = View.GONE
                binding.provinceField.setEditable(false)
                binding.provinceField.setTitle(resources.getString(R.string.province_label))
                binding.postalCodeField.setTitle(resources.getString(R.string.postal_code_label))
            }
            else -> {
                binding.countryField.visibility = View.VISIBLE
                binding.countryField.applyDefaultColors()
                binding.provinceField.setTitle(resources.getString(R.string.state_label))
                binding.postalCodeField.setTitle(resources.getString(R.string.zip_code_label))
                binding.provinceField.applyDefaultColors()
            }
        }
    }

    fun isComplete(): Boolean {
        // Any field with an outstanding error makes the form incomplete, even if all required
        // values are present.
        if (errors.isNotEmpty()) {
            return false
        }
        // Unit number is the only text field not required here.
        val incomplete = addressFirstName.isEmpty() || addressLastName.isEmpty() ||
                addressAddress1.isEmpty() || addressCity.isEmpty() ||
                addressCountry == null /* there is a default value */ ||
                addressSubdivision == null || /* there is a default value */
                addressPostalCode.isEmpty() || phoneNumber.isEmpty()
        return !incomplete
    }
    //endregion

    val addressAddress1 get() = binding.streetAddressField.editText.text.toString().trim { it <= ' ' }
    /**
     * Like the other text getters, this trims leading and trailing characters up to and including
     * space, which covers control characters as well.
     */
    val addressAddress2 get() = binding.unitNumberField.editText.text.toString().trim { it <= ' ' }
    val addressCity get() = binding.cityField.editText.text.toString().trim { it <= ' ' }
    val addressCountry get() = country
    val addressFirstName get() = binding.firstNameTextField.editText.text.toString().trim { it <= ' ' }
    val addressLastName get() = binding.lastNameTextField.editText.text.toString().trim { it <= ' ' }
    val addressPostalCode get() = binding.postalCodeField.editText.text.toString().trim { it <= ' ' }
    val addressSubdivision get() = subdivision
    val phoneNumber get() = binding.phoneNumberTextField.editText.text.toString().trim { it <= ' ' }
    /**
     * Returns the province field's displayed text, which setAddressSubdivision fills with the
     * localized region name, not the stored region code.
     */
    val regionCode get() = binding.provinceField.editText.text.toString().trim { it <= ' ' }
}
