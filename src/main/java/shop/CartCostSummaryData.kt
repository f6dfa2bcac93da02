package shop

import com.dalnotra.api.swagger.models.PromoCodeItem

/**
 * Represents the cost summary of a shopping cart
 *
 * @property bottleDeposit The deposit cost for all items
 * @property totalSavings The total amount saved
 * @property subTotal Sub total for all items
 * @property shipping Cost of shipping
 * @property shippingTax The shipping tax
 * @property pickupCost Pickup cost
 * @property total Total amount paid
 * @property giftCards All the list of gift card codes
 * @property promoCodes All the list of promo codes
 */
data class CartCostSummaryData(
        val bottleDeposit: String? = null,
        val totalSavings: String? = null,
        val subTotal: String? = null,
        val shipping: String? = null,
        val shippingTax: String? = null,
        val pickupCost: String? = null,
        val total: String? = null,
        val promoCodes: List<PromoCodeItem>? = null,
        val giftCards: MutableList<Any>? = null
)
