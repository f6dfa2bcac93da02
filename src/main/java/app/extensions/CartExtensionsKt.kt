/*
 * Finds a cart line in a cart response by product item number and reads its quantity, giving 0
 * when no line matches.
 */
package app.extensions

import com.dalnotra.api.swagger.models.AddModifyCartItemResponse
import com.dalnotra.api.swagger.models.AddModifyProductCartResponse

/**
 * Only the first matching line counts; any later duplicate is ignored.
 */
fun AddModifyProductCartResponse.findCartItem(itemNumber: String): AddModifyCartItemResponse? =
  cartProductList.firstOrNull { it.product.itemNumber == itemNumber }

fun AddModifyProductCartResponse.cartItemQuantity(itemNumber: String) =
  findCartItem(itemNumber)?.cartItemQty ?: 0
