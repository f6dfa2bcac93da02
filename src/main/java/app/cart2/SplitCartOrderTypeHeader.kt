/*
 * Immutable header data for one order-type section, read by the delegate when binding.
 */
package app.cart2

import androidx.annotation.DrawableRes

data class SplitCartOrderTypeHeader(
    val title: String,
    @DrawableRes val icon: Int,
    val showStoreData: Boolean = false,
    var storeName: String? = null,
    val changeStoreListener: (() -> Unit)? = null,
)
