/*
 * Pairs a shipping method with a mutable checked flag for selection lists.
 */
package app.checkout2

import com.dalnotra.api.swagger.models.ShippingMethodItem

data class ShippingMethodSelectionItem(
    val method: ShippingMethodItem,
    var isChecked: Boolean
)
