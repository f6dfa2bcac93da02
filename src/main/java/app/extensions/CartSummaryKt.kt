package app.extensions

import app.checkout.AnalyticsManager
import com.dalnotra.lcbo.cart.models.CartProductData

/**
 * Creates a comma-separated string with an ordered list of each item in the provided cart.
 * @return The string containing all the cart items ordered by index in the cart.
 */
fun List<CartProductData>.toCartSummary(): String {
	return StringBuilder().run {
		this@toCartSummary.forEachIndexed { index, data ->
			if (index != 0)
				// The comma goes before every entry but the first, so there is no trailing comma;
				// an empty list gives an empty string.
				append(",")
			append(
				AnalyticsManager.formatCartEntry(data.categoryName, data.itemNumber, data.quantity, data.price)
			)
		}
		toString()
	}
}
