/*
 * Turns a cart response into what the checkout list shows. One method builds an adapter set with
 * an order-type header delegate and a cart product delegate. Another builds a flat list that mixes
 * OrderTypeCode headers with the products under them. A third fills the cost summary, with some
 * fields set to null when they should not show. The last works out an integer order total from the
 * cart's prices.
 */
package app.banner

import app.checkout2.CartProductAdapter
import app.checkout2.OrderTypeHeaderAdapter
import app.extensions.isZeroPrice
import app.extensions.toFloatPrice
import app.extensions.hasPickupItems
import app.extensions.hasShipToHome
import app.extensions.roundDownToMultiple
import app.listeners.LabelProvider
import app.listeners.ResourcesProvider
import com.dalnotra.api.swagger.models.CartResponse
import com.dalnotra.api.swagger.models.CartResponseProduct
import com.dalnotra.api.swagger.models.OrderTypeCode
import com.dalnotra.lcbo.R
import shop.CartCostSummaryData
import adapter.StoreResultsAdapter

class CartSummaryBuilder(private val stringProvider: LabelProvider, private val resourcesProvider: ResourcesProvider) {
    fun createCartAdapters(): StoreResultsAdapter {
        val adapters = StoreResultsAdapter()
        // Two delegates are registered: one for order-type headers and one for cart products.
        // These match the two kinds of entries that groupCartProducts puts in its list.
        adapters.addDelegates(OrderTypeHeaderAdapter(stringProvider))
        adapters.addDelegates(CartProductAdapter(stringProvider, resourcesProvider))
        return adapters
    }

    fun createCartTotals(cartResponse: CartResponse): CartCostSummaryData {
        val depositTotal = cartResponse.bottleDepositTotal
        var savingsTotal = cartResponse.savingsTotal
        if (savingsTotal.isZeroPrice()) {
            // hide if the zero price
            savingsTotal = null
        }
        val subtotal = cartResponse.subTotal
        // The free label is shown only when the cart has pickup items. Otherwise the shipping
        // total is null.
        val shippingTotal = if (!cartResponse.hasPickupItems) null else stringProvider.getLabel(R.string.free_label)
        // Without ship-to-home items the shipping cost is null, even if the response has one.
        val shipToHomeCost = if (!cartResponse.hasShipToHome) null else cartResponse.shippingCost
        var shipToHomeTax = cartResponse.shippingTax
        // Tax is kept only when there are ship-to-home items and the tax is present and not zero.
        // Any other case falls to the else branch and sets it to null.
        if (cartResponse.hasShipToHome && shipToHomeTax != null && !shipToHomeTax.isZeroPrice()) {
            // show if we have ship to home, and it has a price
        }
        else {
            shipToHomeTax = null
        }
        val grandTotal = cartResponse.costTotal
        return CartCostSummaryData(depositTotal, savingsTotal, subtotal, shipToHomeCost, shipToHomeTax, shippingTotal, grandTotal)
    }

    /**
     * Returns a list of each non-empty group's header, followed by that group's products. Groups
     * always come in the order pickup, ship-to-store, ship-to-home. For example, one ship-to-home
     * product and two pickup products give [SAME_DAY_PICKUP, p1, p2, SHIP_TO_HOME, h1]. Products
     * of any other order type are dropped, and an empty cart gives an empty list.
     */
    fun groupCartProducts(cartResponse: CartResponse): ArrayList<Any> {
        val groups = ArrayList<Any>()
        val pickupItems = ArrayList<CartResponseProduct>()
        val shipToStoreItems = ArrayList<CartResponseProduct>()
        val shipToHomeItems = ArrayList<CartResponseProduct>()
        for (product in cartResponse.cartProductList) {
            when (product.orderType) {
                OrderTypeCode.SAME_DAY_PICKUP -> pickupItems.add(product)
                OrderTypeCode.SHIP_TO_STORE -> shipToStoreItems.add(product)
                OrderTypeCode.SHIP_TO_HOME -> shipToHomeItems.add(product)
                else -> {}
            }
        }
        if (pickupItems.isNotEmpty()) {
            groups.add(OrderTypeCode.SAME_DAY_PICKUP)
            groups.addAll(pickupItems)
        }
        if (shipToStoreItems.isNotEmpty()) {
            groups.add(OrderTypeCode.SHIP_TO_STORE)
            groups.addAll(shipToStoreItems)
        }
        if (shipToHomeItems.isNotEmpty()) {
            groups.add(OrderTypeCode.SHIP_TO_HOME)
            groups.addAll(shipToHomeItems)
        }
        return groups
    }

    /**
     * Only a mixed cart, with both pickup and ship-to-home items, is summed item by item here.
     * Every other cart uses costTotal. Each part is cut to an Int before the two are added. For
     * example, if toFloatPrice gives 12.5 with quantity 2, the pickup part is 25. A ship-to-home
     * part of 10 plus shipping 5 plus tax 0.65 is 15.65, which becomes 15. The total passed to
     * roundDownToMultiple is then 40.
     */
    fun calculateOrderTotal(cartResponse: CartResponse): Int {
        if (cartResponse.hasPickupItems && cartResponse.hasShipToHome) {
            val oneHourPickupPrice = if (!cartResponse.hasPickupItems) 0f else {
                cartResponse.cartProductList.filter {
                    // Ship-to-store items are counted together with same-day pickup items in this
                    // part.
                    it.orderType == OrderTypeCode.SAME_DAY_PICKUP || it.orderType == OrderTypeCode.SHIP_TO_STORE
                }.map { it.product.price.toFloatPrice() * it.cartItemQty.toFloat() }.sum()
            }
            val shipToHomeTotal = if (!cartResponse.hasShipToHome) 0f else {
                val items = cartResponse.cartProductList.filter {
                    it.orderType == OrderTypeCode.SHIP_TO_HOME
                }.map { it.product.price.toFloatPrice() * it.cartItemQty.toFloat() }.sum()
                val shipToHomeTax = cartResponse.shippingTax
                // Tax is added only when shipping cost is also present. Otherwise only the
                // shipping cost is added, or 0 when it is null.
                if (shipToHomeTax != null && cartResponse.shippingCost != null) {
                    items + (cartResponse.shippingCost!!.toFloatPrice() + shipToHomeTax.toFloatPrice())
                } else {
                    items + (cartResponse.shippingCost?.let { it.toFloatPrice() } ?: 0f)
                }
            }

            return (oneHourPickupPrice.toInt() + shipToHomeTotal.toInt()).roundDownToMultiple()
        }
        return cartResponse.costTotal.toFloatPrice().toInt().roundDownToMultiple()
    }
}
