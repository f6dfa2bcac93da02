/*
 * Screen state for a product page whose stateName is an unfilled template.
 * AnalyticsTracker2.setScreen replaces the placeholders with productName and productId and reports
 * the channel product details. Equality and hashing use both productId and productName.
 */
package app.analytics

/**
 * The constructor takes productId first, which is the reverse of the fill call's argument order.
 */
class ProductDetailsAnalyticsState(
    val productId: String,
    val productName: String
) : AnalyticsState("product details: <product name> (<product SKU>)", "product details") {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductDetailsAnalyticsState) return false

        if (productId != other.productId) return false
        if (productName != other.productName) return false

        return true
    }

    override fun hashCode(): Int {
        var result = productId.hashCode()
        result = 31 * result + productName.hashCode()
        return result
    }

    override fun toString(): String {
        return "ProductDetailsAnalyticsState(productId=$productId, productName=$productName)"
    }


}
