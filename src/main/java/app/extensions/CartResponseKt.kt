/*
 * Classifies a cart's products by fulfilment type.
 */
package app.extensions

import com.dalnotra.api.swagger.models.CartResponse
import com.dalnotra.api.swagger.models.OrderTypeCode

/**
 * One matching product is enough; an empty product list gives false.
 */
val CartResponse.hasShipToHome: Boolean
		get() = cartProductList.any {
				it.orderType == OrderTypeCode.SHIP_TO_HOME
		}

/**
 * Both same-day pickup and ship-to-store count as pickup.
 */
val CartResponse.hasPickupItems: Boolean
		get() = cartProductList.any {
				it.orderType == OrderTypeCode.SAME_DAY_PICKUP ||
				it.orderType == OrderTypeCode.SHIP_TO_STORE
		}
