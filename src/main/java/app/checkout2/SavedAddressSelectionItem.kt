/*
 * Pairs a saved address with a mutable checked flag for selection lists.
 */
package app.checkout2

import com.dalnotra.api.swagger.models.AddressResult

data class SavedAddressSelectionItem(
    val address: AddressResult,
    var isChecked: Boolean
)
