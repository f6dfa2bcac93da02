/*
 * Gives each fulfillment option a change-button label resource; both pickup options use the
 * home-delivery label, and home shipping uses the store-pickup label.
 */
package app.cart2

import com.dalnotra.lcbo.R

enum class FulfillmentOption (var description: String? = null, val labelResId: Int) {
     SAME_DAY_PICKUP(labelResId = R.string.change_to_home_delivery_cta),
     SHIP_TO_STORE(labelResId = R.string.change_to_home_delivery_cta),
     SHIP_TO_HOME(labelResId = R.string.change_to_store_pickup_cta);
}
