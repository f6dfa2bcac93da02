/*
 * Flattens a CompleteOrderAction into the key-value map that AnalyticsTracker2 passes to trackMap.
 */
package app.analytics

import app.extensions.joinPromoLabels
import app.extensions.joinPromoLabelsSafe
import app.extensions.toCartSummary
import app.checkout.AnalyticsManager

fun CompleteOrderAction.toMap(): Map<String, Any?> {
    // userType is Guest for signed-out users and Registered otherwise.
    val default = if (!isUserLoggedIn) "Guest" else null
    val userType = default ?: "Registered"


    // Booleans go through AnalyticsManager.toYesNo, and the cart summary is computed twice, once
    // for each product key.
    val map = mutableMapOf<String, Any?>(
        "&&events" to events,
        "&&products" to orderItems.toCartSummary(),
        "purchaseid" to transactionId,
        "app.productlist" to orderItems.toCartSummary(),
        "app.productAction" to productAction,
        "app.paymentType" to paymentType,
        "app.userType" to userType,
        "app.orderType" to deliveryMethod,
        "app.giftMessage" to AnalyticsManager.toYesNo(isGiftMessage),
        "app.giftcardRedeemed" to AnalyticsManager.toYesNo(isRedeemedGiftCard),
        "app.giftcardRedeemedCovered" to AnalyticsManager.toYesNo(isGiftCardAmountCoveredFullOrder),
        "app.delegateRecipient" to AnalyticsManager.toYesNo(isDelegatedRecipient),
        "app.reorder" to AnalyticsManager.toYesNo(isReorder),
        "app.donationUsed" to AnalyticsManager.toYesNo(isDonationItem)
    )
    // Promo keys are added only for a non-null, non-empty list, so an empty list sends no promo
    // data at all.
    promoCodes?.takeIf { it.isNotEmpty() }?.let {
        map["app.promoCodeInput"] = promoCodes.joinPromoLabels()
        map["app.promoCode"] = promoCodes.joinPromoLabelsSafe()
    }
    return map
}
