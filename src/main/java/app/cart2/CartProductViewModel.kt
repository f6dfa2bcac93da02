/*
 * Wraps a cart product with a mutable divider flag and an isSdpStore flag.
 */
package app.cart2

import com.dalnotra.api.swagger.models.CartResponseProduct

data class CartProductViewModel(
    val cartProduct: CartResponseProduct,
    var showDivider: Boolean,
    val isSdpStore: Boolean,
)
