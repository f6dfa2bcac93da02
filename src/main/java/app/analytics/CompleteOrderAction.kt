/*
 * Carries one completed order's analytics data: items, customer and delivery flags, promo codes,
 * and the page, events, product action and payment type it is reported with. AnalyticsTracker2
 * sends it through trackMap under pageName, and toMap in OrderAnalyticsMapper turns the fields
 * into tracking keys. Equality, hashing and toString cover only the fields from orderItems through
 * isGiftCardAmountCoveredFullOrder, so two instances that differ only in pageName, events,
 * productAction or paymentType are equal.
 */
package app.analytics

import com.dalnotra.api.swagger.models.PromoCodeItem
import com.dalnotra.lcbo.cart.models.CartProductData

class CompleteOrderAction : AnalyticsAction {
    /**
     * Rendered twice by toMap, under &&products and under app.productlist.
     */
    val orderItems: List<CartProductData>
    /**
     * False gives userType Guest in toMap, and true gives Registered.
     */
    val isUserLoggedIn: Boolean
    /**
     * Sent as app.orderType.
     */
    val deliveryMethod: String
    val transactionId: String
    /**
     * A null or empty list leaves both promo keys out of the toMap result.
     */
    val promoCodes: List<PromoCodeItem>?
    val isGiftMessage: Boolean
    val isDelegatedRecipient: Boolean
    val isDonationItem: Boolean
    val isReorder: Boolean
    val isRedeemedGiftCard: Boolean
    val isGiftCardAmountCoveredFullOrder: Boolean
    /**
     * Used as the trackMap page argument, but not compared in equals.
     */
    val pageName: String
    /**
     * Declared nullable, but it is never null here because the constructor takes a non-null
     * String; it is sent as &&events.
     */
    val events: String?
    val productAction: String
    val paymentType: String

    /**
     * Stores each argument as given, with no checks, keeping the same list references that were
     * passed in.
     */
    protected constructor(
        orderItems: List<CartProductData>,
        isUserLoggedIn: Boolean,
        deliveryMethod: String,
        transactionId: String,
        promoCodes: List<PromoCodeItem>?,
        isGiftMessage: Boolean,
        isDelegatedRecipient: Boolean,
        isDonationItem: Boolean,
        isReorder: Boolean,
        isRedeemedGiftCard: Boolean,
        isGiftCardAmountCoveredFullOrder: Boolean,
        events: String,
        productAction: String,
        paymentType: String,
        pageName: String
    ) {
        this.isUserLoggedIn = isUserLoggedIn
        this.isGiftMessage = isGiftMessage
        this.orderItems = orderItems

        this.deliveryMethod = deliveryMethod
        this.transactionId = transactionId
        this.promoCodes = promoCodes
        this.isDelegatedRecipient = isDelegatedRecipient
        this.isDonationItem = isDonationItem
        this.isReorder = isReorder
        this.isRedeemedGiftCard = isRedeemedGiftCard
        this.isGiftCardAmountCoveredFullOrder = isGiftCardAmountCoveredFullOrder
        this.events = events
        this.productAction = productAction
        this.paymentType = paymentType
        this.pageName = pageName
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CompleteOrderAction) return false

        if (orderItems != other.orderItems) return false
        if (isUserLoggedIn != other.isUserLoggedIn) return false
        if (deliveryMethod != other.deliveryMethod) return false
        if (transactionId != other.transactionId) return false
        if (promoCodes != other.promoCodes) return false
        if (isGiftMessage != other.isGiftMessage) return false
        if (isDelegatedRecipient != other.isDelegatedRecipient) return false
        if (isDonationItem != other.isDonationItem) return false
        if (isReorder != other.isReorder) return false
        if (isRedeemedGiftCard != other.isRedeemedGiftCard) return false
        if (isGiftCardAmountCoveredFullOrder != other.isGiftCardAmountCoveredFullOrder) return false

        return true
    }

    /**
     * Covers the same eleven fields as equals, so equal instances hash alike; e.g. a logged-in
     * order starts as 31 * orderItems.hashCode() + 1 before deliveryMethod is folded in.
     */
    override fun hashCode(): Int {
        // Booleans contribute 1 or 0
        var result = orderItems.hashCode()
        result = 31 * result + (if (isUserLoggedIn) 1 else 0)
        result = 31 * result + deliveryMethod.hashCode()
        result = 31 * result + transactionId.hashCode()
        // A null promo list contributes 0.
        result = 31 * result + (promoCodes?.hashCode() ?: 0)
        result = 31 * result + (if (isGiftMessage) 1 else 0)
        result = 31 * result + (if (isDelegatedRecipient) 1 else 0)
        result = 31 * result + (if (isDonationItem) 1 else 0)
        result = 31 * result + (if (isReorder) 1 else 0)
        result = 31 * result + (if (isRedeemedGiftCard) 1 else 0)
        result = 31 * result + (if (isGiftCardAmountCoveredFullOrder) 1 else 0)
        return result
    }

    /**
     * Prints the flags under has names instead of their is property names, and leaves out the four
     * reporting fields.
     */
    override fun toString(): String {
        return "CompleteOrderAction(orderItems=$orderItems, isUserLoggedIn=$isUserLoggedIn, " +
                "deliveryMethod=$deliveryMethod, transactionId=$transactionId, promoCodes=$promoCodes, " +
                "hasGiftMessage=$isGiftMessage, hasDelegatedRecipient=$isDelegatedRecipient, " +
                "hasDonationItem=$isDonationItem, isReorder=$isReorder, hasRedeemedGiftCard=$isRedeemedGiftCard, " +
                "hasGiftCardAmountCoveredFullOrder=$isGiftCardAmountCoveredFullOrder)"
    }
}
