/*
 * A single predicate over five identifying fields of an address request.
 */
package app.extensions

import com.dalnotra.api.swagger.models.AddressRequest

/**
 * True when an address form gave nothing to send: its name, street, city and postal code are all
 * missing. A field read from an absent form arrives as the text "null" and counts as missing.
 */
fun isBlankAddress(address: AddressRequest): Boolean {
    // Every field must count as missing, so blank fields with only a postal code filled give
    // false, and fields outside this list play no part.
    return listOf(address.firstName, address.lastName, address.address1, address.city, address.postalCode)
        .all { it.isNullOrBlank() || it == "null" }
}
