/*
 * Derives display flags for a product: wish-list state, quantity step, zero price, sold-out state
 * and whether a cart limit is set.
 */
package app.extensions

import app.checkout.WishListManager
import com.dalnotra.api.swagger.models.ProductItem
import com.dalnotra.api.swagger.models.StockStatus
import com.dalnotra.lcbo.common.views.ToggleState

fun ProductItem.checkedState() : ToggleState {
    return if(WishListManager.isItemInCollections(itemNumber)) {
        ToggleState.CHECKED
    } else {
        ToggleState.UNCHECKED
    }
}

fun ProductItem.hasMultiQuantityIncrement() : Boolean{
    // For example, an increment of 6 gives true, while null or 1 gives false.
    return if(qtyIncrement != null && qtyIncrement.toInt() > 1) {
        true
    } else {
        false
    }
}



/**
 * Uses the same collection lookup as checkedState.
 */
fun ProductItem.isInCart() = WishListManager.isItemInCollections(itemNumber)

fun ProductItem.hasZeroPrice() = price.toFloatPrice() == 0f

/**
 * && binds tighter than ||, so OUT_OF_STOCK alone is enough. Otherwise both online and store
 * inventory must be at most 0, and a null store inventory counts as 0.
 */
fun ProductItem.isSoldOut() = stockStatus == StockStatus.OUT_OF_STOCK || onlineInventory.toInt() <= 0 && (storeInventory?.toInt() ?: 0) <= 0

/**
 * The elvis operator binds tighter than >, so a null limit reads as 0 and gives false.
 */
fun ProductItem.hasMaxCartQuantity() = maxCartQuantity?.toInt() ?: 0 > 0
