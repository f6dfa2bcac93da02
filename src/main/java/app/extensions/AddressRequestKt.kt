/*
 * Tests whether an address request holds no user-entered data.
 */
package app.extensions

import com.dalnotra.api.swagger.models.AddressRequest

/**
 * True only if all nine text fields are null or blank and the save flag is not true.
 */
val AddressRequest.isBlankAddress: Boolean
		get() =
				(firstName.isNullOrBlank() &&
						lastName.isNullOrBlank() &&
						phoneNumber.isNullOrBlank() &&
						address1.isNullOrBlank() &&
						address2.isNullOrBlank() &&
						city.isNullOrBlank() &&
						province.isNullOrBlank() &&
						country.isNullOrBlank() &&
						postalCode.isNullOrBlank() &&
						isSaveInAddressBook != true)
