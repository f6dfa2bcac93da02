/*
 * Compound address form that inflates AddressViewBinding into itself and keeps the chosen country
 * and subdivision as state apart from the field text. That state drives the subdivision and postal
 * code hints, the postal code length filter and keyboard, and both validators, and it supplies the
 * country and province codes in getAddressResult. Construction clears the fields and tries to
 * preselect Canada and Ontario; country and subdivision stay disabled until attachActivity enables
 * them and hooks focus listeners that open CountryStateProvinceDialog pickers. addValidations
 * registers field checks in a ControlGroup, and showServerErrors maps server error codes back onto
 * fields.
 */
package com.dalnotra.lcbo.common.views

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentActivity
import app.checkout.Country
import app.checkout.CountryRepository
import app.checkout.Region
import app.checkout.SerializableModel
import app.control.ControlGroup
import app.control.Validator
import app.databinding.AddressViewBinding
import app.text.TextInputAdapter
import app.ui.hideKeyboard
import app.ui.widgets.ViewUtils
import app.validation.fields.PostalCodeValidator
import app.validation.fields.RequiredValidator
import app.validation.fields.ZipCodeValidator
import com.dalnotra.api.swagger.models.AddressField
import com.dalnotra.api.swagger.models.AddressResult
import com.dalnotra.api.swagger.models.NewServerErrorItem
import com.dalnotra.lcbo.R
import com.dalnotra.lcbo.cart.billing.dialogs.CountryStateProvinceDialog
import com.dalnotra.lcbo.cart.billing.dialogs.CountryStateProvinceDialog.DialogType
import watcher.TextValidationWatcher
import java.lang.ref.WeakReference

class AddressView : LinearLayout {

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : super(
        context,
        attrs,
        defStyle
    )

    /**
     * Assigned by initBinding during init, so it is set once construction finishes.
     */
    lateinit var binding: AddressViewBinding
    /**
     * Set only through setAddressCountry; while null, the Canada and United States checks are both
     * false.
     */
    private var addressCountry: Country? = null
    /**
     * validateSubdivisionSelection nulls this when it is not among the current country's regions.
     */
    private var addressSubdivision: Region? = null
    /**
     * Held weakly so the view does not keep the activity alive; the pickers open only while the
     * reference still resolves.
     */
    private var activityRef: WeakReference<FragmentActivity>? = null
    /**
     * False until attachActivity; resetFields reapplies it, and the postal code keyboard rule
     * reads it.
     */
    private var subdivisionEnabled = false

    fun getAddressAddress1(): String {
        // The predicate it <= ' ' strips leading and trailing spaces and control characters; the
        // other text getters trim the same way.
        return binding.address1.getTextString().trim { it <= ' ' }
    }

    fun getAddressAddress2(): String {
        return binding.address2.getTextString().trim { it <= ' ' }
    }

    fun getAddressCity(): String {
        return binding.city.getTextString().trim { it <= ' ' }
    }

    fun getAddressCountry(): Country? {
        return addressCountry
    }

    fun getAddressFirstName(): String {
        return binding.firstName.getTextString().trim { it <= ' ' }
    }

    fun getAddressLastName(): String {
        return binding.lastName.getTextString().trim { it <= ' ' }
    }

    fun getAddressPostalCode(): String {
        return binding.postalCode.getTextString().trim { it <= ' ' }
    }

    /**
     * Country and province come from the stored Country and Region codes, not from the field text;
     * an empty address2 is sent as null.
     */
    fun getAddressResult(): AddressResult {
        val result = AddressResult()
        result
            .firstName(getAddressFirstName())
            .lastName(getAddressLastName())
            .address1(getAddressAddress1())
            .address2(if (TextUtils.isEmpty(getAddressAddress2())) null else getAddressAddress2())
            .country(getAddressCountry()?.countryCode)
            .province(getAddressSubdivision()?.regionCode)
            .city(getAddressCity())
            .postalCode(getAddressPostalCode())
        return result
    }

    fun getAddressSubdivision(): Region? {
        return addressSubdivision
    }

    /**
     * Kept by addValidations so the subdivision listener can rerun postal code validation when the
     * subdivision changes.
     */
    var postalCodeValidationWrapper: TextValidationWatcher? = null

    /**
     * address2 gets no watcher and so is optional.
     */
    fun addValidations(formValidation: ControlGroup) {
        formValidation.addItem(TextValidationWatcher(binding.firstName, RequiredValidator()))
        formValidation.addItem(TextValidationWatcher(binding.lastName, RequiredValidator()))
        formValidation.addItem(TextValidationWatcher(binding.address1, RequiredValidator()))
        formValidation.addItem(TextValidationWatcher(binding.country, RequiredValidator()))
        formValidation.addItem(TextValidationWatcher(binding.subdivision, subdivisionValidator))
        formValidation.addItem(TextValidationWatcher(binding.city, RequiredValidator()))

        val postalCodeWatcher = TextValidationWatcher(binding.postalCode, postalCodeValidator)
        postalCodeValidationWrapper = postalCodeWatcher
        formValidation.addItem(postalCodeWatcher)
    }

    /**
     * True only when a country is set and CountryRepository.hasRegions reports regions for its
     * code; this chooses between the region picker and free typing.
     */
    private val hasValidatedRegions: Boolean
        get() = addressCountry?.countryCode?.let { CountryRepository.hasRegions(it) } == true

    /**
     * Needed before the country and subdivision fields work: it enables them and attaches the
     * focus listeners that open the pickers.
     */
    fun attachActivity(activity: FragmentActivity) {
        activityRef = WeakReference(activity)
        setEnabledCountrySubdivision(true)
        binding.country.addListener(subdivisionDialogListener)
        binding.subdivision.addListener(subdivisionTextListener)
    }

    /**
     * Reads the field text, not the stored Region.
     */
    fun isSubdivisionEmpty(): Boolean {
        return binding.subdivision.getTextString().isNullOrEmpty()
    }

    fun registerValidationFields(formValidation: ControlGroup) {
        // binding.firstName and binding.lastName stay in formValidation; only these five are removed.
        formValidation.removeItem(binding.address1)
        formValidation.removeItem(binding.country)
        formValidation.removeItem(binding.subdivision)
        formValidation.removeItem(binding.city)
        formValidation.removeItem(binding.postalCode)
    }

    /**
     * Clears all fields except the names, restores the enabled state, then reselects the default
     * country, which also reapplies hints and filters.
     */
    fun resetFields() {
        binding.address1.setText("")
        binding.address2.setText("")
        binding.country.setText("")
        binding.subdivision.setText("")
        binding.city.setText("")
        binding.postalCode.setText("")
        setEnabledCountrySubdivision(subdivisionEnabled)
        binding.postalCode.addListener(countryListener)
        // Switch between numeric and capital-letter keyboards depending on country and cursor position
        binding.postalCode.setSelectionListener { count, type ->
            val editText = binding.postalCode.textEditText
            when {
                // || binds looser than &&, so the United States always gets numbers; otherwise odd
                // counts get numbers unless subdivisions are enabled for a non-Canadian country.
                // For Canada, count 1 gives a numeric keyboard and count 2 capital letters,
                // following the letter-digit alternation of Canadian postal codes.
                isCountryUnitedStates || !(subdivisionEnabled && !isCountryCanada) && count % 2 == 1 ->
                    editText?.inputType = InputType.TYPE_CLASS_NUMBER
                editText?.inputType != (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS) ->
                    editText?.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
            }
        }
        // Runs last so the default country's hints, subdivision and filters replace whatever was
        // set before.
        selectDefaultCountry()
    }

    fun setAddressAddress1(address: String?) {
        binding.address1.setText(address)
    }

    fun setAddressAddress2(address: String?) {
        binding.address2.setText(address)
    }

    fun setAddressCity(city: String?) {
        binding.city.setText(city)
    }

    /**
     * Order matters: the hints read the new country, then the kept subdivision is rechecked
     * against this country's regions, and only then are the filters rebuilt for its postal code
     * length.
     */
    fun setAddressCountry(country: Country) {
        this.addressCountry = country
        binding.country.setText(
            if (isFrenchLocale) {
                country.nameFr
            } else {
                country.nameEn
            }
        )
        binding.subdivision.setHint(
            resources.getString(
                if (isCountryCanada) {
                    R.string.mcomm_province_label
                } else if (isCountryUnitedStates) {
                    R.string.mcomm_state_label
                } else {
                    R.string.mcomm_province_state_field_title
                }
            )
        )
        binding.postalCode.setHint(
            resources.getString(
                if (isCountryUnitedStates) {
                    R.string.mcomm_billing_address_zip_code_placeholder
                } else {
                    R.string.mcomm_shipping_address_postal_code
                }
            )
        )
        // E.g. switching from Canada with Ontario to a country whose regions include no ON clears
        // both the subdivision and the postal code.
        setAddressSubdivision(addressSubdivision)
        applyInputFilters()
        applyPostalCodeFilter()
    }

    /**
     * The check may null the field, so the text follows the field; the name is read from the
     * parameter, which is the same Region whenever it survives.
     */
    private fun setAddressSubdivision(addressSubdivision: Region?) {
        this.addressSubdivision = addressSubdivision
        validateSubdivisionSelection(true)
        if (this.addressSubdivision != null) {
            binding.subdivision.setText(if (isFrenchLocale) addressSubdivision?.nameFr else addressSubdivision?.nameEn)
        } else {
            binding.subdivision.setText("")
        }
    }

    /**
     * Wraps free text in a Region whose code and both names are that text; for a country with
     * regions it survives only if the text equals a region code.
     */
    fun setAddressSubdivision(subdivision: String) {
        setAddressSubdivision(Region(regionCode = subdivision, nameEn = subdivision, nameFr = subdivision))
    }

    fun setAddressPostalCode(postalCode: String?) {
        binding.postalCode.setText(postalCode)
    }

    /**
     * First and last names are not filled here. An unknown or empty country code leaves the
     * current country in place, and the province is applied only when the country has regions and
     * one matches its code.
     */
    fun setAddressResult(addressResult: AddressResult) {
        setAddressAddress1(addressResult.address1)
        setAddressAddress2(addressResult.address2)

        val country = if (TextUtils.isEmpty(addressResult.country)) {
            null
        } else {
            CountryRepository.countriesByCode[addressResult.country]
        }
        country?.let {
            setAddressCountry(it)
        }
        var region: Region? = null
        if (country != null && addressResult.province?.isNotEmpty() == true && hasValidatedRegions) {
            region = country.regions?.firstOrNull { it.regionCode == addressResult.province }
            region?.let {
                setAddressSubdivision(it)
            }
        }

        setAddressCity(addressResult.city)
        // Set last because setting the country or subdivision can clear the postal code.
        setAddressPostalCode(addressResult.postalCode)
    }

    /**
     * Does nothing when the repository has no CA entry; Ontario is applied only if it is found
     * among Canada's regions.
     */
    fun selectDefaultCountry() {
        CountryRepository.countriesByCode["CA"]?.let { country ->
            setAddressCountry(country)
            country.regions?.firstOrNull { it.regionCode == "ON" }?.let {
                setAddressSubdivision(it)
            }
        }
    }

    /**
     * Focusability is switched as well, so disabled fields cannot gain focus and fire the picker
     * listeners.
     */
    private fun setEnabledCountrySubdivision(enabled: Boolean) {
        subdivisionEnabled = enabled
        binding.country.textEditText.let {
            it.isEnabled = enabled
            it.isFocusable = enabled
            it.isFocusableInTouchMode = enabled
        }
        binding.subdivision.textEditText.let {
            it.isEnabled = enabled
            it.isFocusable = enabled
            it.isFocusableInTouchMode = enabled
        }
    }

    private fun initBinding() {
        binding = AddressViewBinding.inflate(LayoutInflater.from(context), this, true)
        resetFields()
    }

    /**
     * Each field gets its character filter plus a length cap, e.g. 13 characters for the first
     * name and 30 for address1.
     */
    fun applyInputFilters() {
        binding.firstName.setFilterWithMaxLength(nameCharFilter, 13)
        binding.lastName.setFilterWithMaxLength(nameCharFilter, 16)
        binding.address1.setFilterWithMaxLength(addressCharFilter, 30)
        binding.address2.setFilterWithMaxLength(addressCharFilter, 25)
        binding.city.setFilterWithMaxLength(addressCharFilter, 30)
    }

    private fun applyPostalCodeFilter() {
        val postalCodeFilter = PostalCodeCharFilter()
        // 6 for Canada, 5 for the United States, 10 otherwise; assigning the array replaces any
        // earlier filters on the field.
        val max = if (isCountryCanada) 6 else if (isCountryUnitedStates) 5 else 10
        binding.postalCode.textEditText?.filters = arrayOf(postalCodeFilter, InputFilter.LengthFilter(max))
    }

    /**
     * With clear set, an invalid result nulls the subdivision and empties the postal code; the
     * subdivision text is left to the caller.
     */
    private fun validateSubdivisionSelection(clear: Boolean): Boolean {
        val valid = when {
            // isEmpty() != false is also true when regions is null, so a country without a region
            // list accepts any subdivision.
            addressCountry?.regions?.isEmpty() != false -> true
            addressSubdivision == null -> false
            else -> addressCountry?.regions?.firstOrNull { it.regionCode == addressSubdivision?.regionCode } != null
        }

        if (clear && !valid) {
            addressSubdivision = null
            binding.postalCode.setText("")
        }

        return valid
    }

    /**
     * Despite its name, resetFields adds it to the postal code field to upper-case what is typed.
     */
    private val countryListener: TextInputView.TextInputListener =
        SubdivisionUppercaseWatcher()

    /**
     * Focus listener on the country field: while the activity is alive it hides the keyboard and
     * shows the country picker, and choosing a country resets the subdivision.
     */
    private val subdivisionDialogListener: TextInputView.TextInputListener = object :
        TextInputAdapter() {
        override fun onFocusChange2(view: TextInputView?, hasFocus: Boolean) {
            if (hasFocus) {
                activityRef?.get()?.let {
                    it.hideKeyboard()
                    CountryStateProvinceDialog.newInstance(DialogType.COUNTRY, addressCountry).apply {
                        setSelectionListener(object : CountryStateProvinceDialog.SelectionListener { override fun onSelected(selectedItem: SerializableModel) {
                            setAddressCountry(selectedItem as Country)
                            setAddressSubdivision("")
                            // Moving focus to binding.subdivision opens the region picker right away for
                            // countries with regions.
                            binding.subdivision.requestFocus()
                        } })
                        show(it.supportFragmentManager, tag)
                    }
                }
            }
        }
    }

    /**
     * Focus listener on the subdivision field. On focus, countries with regions get a picker in
     * place of typing and the others get plain text input; on losing focus, the postal code is
     * rechecked, since its rule depends on whether Ontario is selected.
     */
    private val subdivisionTextListener: TextInputView.TextInputListener = object :
        TextInputAdapter() {
        override fun onFocusChange2(view: TextInputView?, hasFocus: Boolean) {
            if (hasFocus) {
                if (hasValidatedRegions) {
                    activityRef?.get()?.let {
                        it.hideKeyboard()
                        binding.country.textEditText?.inputType = 0
                        // Clears a subdivision that no longer fits, so the picker receives null
                        // rather than a stale region.
                        validateSubdivisionSelection(true)
                        val country = addressCountry
                        val type = when {
                            isCountryCanada -> DialogType.PROVINCE
                            isCountryUnitedStates -> DialogType.STATE
                            else -> DialogType.REGION
                        }
                        if (country != null) {
                            CountryStateProvinceDialog.newInstanceWithRegion(type, country, addressSubdivision)
                                .apply {
                                    setSelectionListener(object : CountryStateProvinceDialog.SelectionListener { override fun onSelected(selectedItem: SerializableModel) {
                                        setAddressSubdivision(selectedItem as Region)
                                        binding.city.requestFocus()
                                    } })
                                    show(it.supportFragmentManager, tag)
                                }
                        }
                    }
                } else {
                    binding.subdivision.textEditText?.inputType = InputType.TYPE_CLASS_TEXT
                }
            } else {
                if (!hasValidatedRegions) {
                    // Only free-typed text is copied into the subdivision; picked regions are
                    // already stored.
                    binding.subdivision.getTextString()?.let { setAddressSubdivision(it) }
                }
                revalidatePostalCode()
            }
        }

        // Skipped when the postal code is empty, so an empty field is not flagged from here.
        private fun revalidatePostalCode() {
            if (binding.postalCode.getTextString().isNotEmpty()) {
                postalCodeValidationWrapper?.validate()
            }
        }
    }

    /**
     * Returns a string resource id, or 0 when valid. Only Canada and the United States are
     * checked: empty text gives the required error and a subdivision missing from the regions
     * gives the invalid error; every other country passes.
     */
    private val subdivisionValidator = object : Validator<String> {
        override fun check(data: String): Int {
            @StringRes var errorRes: Int = 0
            when {
                isCountryCanada || isCountryUnitedStates -> {
                    when {
                        TextUtils.isEmpty(data) -> errorRes = R.string.error_value_required
                        // Passes false, so running the validator never clears any state.
                        !validateSubdivisionSelection(false) -> errorRes = R.string.error_province_state_invalid
                    }
                }
            }

            return errorRes
        }
    }

    /**
     * Returns whichever view has the smaller top; on a tie the earlier one is kept. With tops 120
     * and 40 it returns the one at 40.
     */
    private fun pickTopmostView(view: View?, nextView: TextInputView): View {
        return when {
            view == null || view.top > nextView.top -> {
                nextView
            }
            else -> {
                view
            }
        }
    }

    /**
     * Branch order matters: Ontario takes the strict validator before the general Canada case, the
     * United States uses the ZIP validator, and any other country only requires a value.
     */
    private val postalCodeValidator: Validator<String> = object : Validator<String> {
        private val postalValidator = PostalCodeValidator(true, false)
        private val strictPostalValidator = PostalCodeValidator(true, true)
        private val zipValidator = ZipCodeValidator(true)

        private fun isOntarioSelected(): Boolean {
            return addressSubdivision?.regionCode == "ON"
        }

        override fun check(data: String): Int {
            return when {
                isOntarioSelected() -> strictPostalValidator.check(data)
                isCountryCanada -> postalValidator.check(data)
                isCountryUnitedStates -> zipValidator.check(data)
                TextUtils.isEmpty(data) -> R.string.error_value_required
                else -> 0
            }
        }
    }

    /**
     * The country checks compare codes, so all are false when no country is set.
     */
    private val isCountryCanada: Boolean
        get() = addressCountry?.countryCode == "CA"

    private val isCountryUnitedStates: Boolean
        get() = addressCountry?.countryCode == "US"

    private val isFrenchLocale: Boolean
        get() = ViewUtils.isFrenchLocale(resources.configuration)

    private val nameCharFilter = NameCharFilter()

    private val addressCharFilter = AddressCharFilter()

    /**
     * Declared after the listeners, validators and filters because property initializers and init
     * blocks run in source order, and initBinding reaches all of them through resetFields; placed
     * earlier, they would still be null.
     */
    init {
        initBinding()
    }

    val isRegionsValidated: Boolean
        get() = hasValidatedRegions

    /**
     * This form has no address lookup list; every address is typed field by field.
     */
    fun isLookupMode(): Boolean = false

    /**
     * Always false, like isLookupMode.
     */
    fun isLookupExpanded(): Boolean = false

    /**
     * Marks each field whose code matches an error, using the server message for the names,
     * address1 and province, and local strings for address2, city and postal code. Codes with no
     * case here are ignored. Returns the highest marked field, or null when none matched.
     */
    fun showServerErrors(errorsList: List<NewServerErrorItem>): View? {
        var view: View? = null
        for (errorItem in errorsList) {
            when (errorItem.code) {
                AddressField.FIRST_NAME.value -> {
                    binding.firstName.setErrorText(errorItem.message)
                    binding.firstName.setErrorState(true)
                    view = pickTopmostView(view, binding.firstName)
                }
                AddressField.LAST_NAME.value -> {
                    binding.lastName.setErrorText(errorItem.message)
                    binding.lastName.setErrorState(true)
                    view = pickTopmostView(view, binding.lastName)
                }
                AddressField.ADDRESS1.value -> {
                    binding.address1.setErrorText(errorItem.message)
                    binding.address1.setErrorState(true)
                    view = pickTopmostView(view, binding.address1)
                }
                AddressField.ADDRESS2.value -> {
                    binding.address2.setErrorText(resources.getString(R.string.mcomm_shipping_address_address_error))
                    binding.address2.setErrorState(true)
                    view = pickTopmostView(view, binding.address2)
                }
                AddressField.CITY.value -> {
                    binding.city.setErrorText(resources.getString(R.string.mcomm_shipping_address_city_error))
                    binding.city.setErrorState(true)
                    view = pickTopmostView(view, binding.city)
                }
                AddressField.POSTAL_CODE.value -> {
                    binding.postalCode.setErrorText(resources.getString(R.string.mcomm_shipping_address_postal_code_error))
                    binding.postalCode.setErrorState(true)
                    view = pickTopmostView(view, binding.postalCode)
                }
                AddressField.PROVINCE.value -> {
                    binding.subdivision.setErrorText(errorItem.message)
                    binding.subdivision.setErrorState(true)
                    view = pickTopmostView(view, binding.subdivision)
                }
            }
        }

        return view
    }
}
