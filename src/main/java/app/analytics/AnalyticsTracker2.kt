/*
 * Adapts listener calls onto AnalyticsManager. Screen states go through setScreen, which rebuilds
 * the name for the two product-detail states and gives them a fixed channel. Actions go through
 * dispatchAction, which picks an AnalyticsManager call by subtype and then calls
 * ResultHandler.handle(Unit). setPage and trackPageDetails differ only in whether an extra string
 * reaches review-action tracking, and the remaining overrides forward their arguments unchanged.
 */
package app.analytics

import android.util.Pair
import app.checkout.AnalyticsManager
import app.ui.ResultHandler

class AnalyticsTracker2 : AnalyticsListener {
    /**
     * Substitutes the name first, then the SKU; e.g. name Wine and SKU 123 on the product-details
     * template give product details: Wine (123).
     */
    private fun fillProductPlaceholders(template: String, productName: String, productSku: String): String {
        return template.replace("<product name>", productName).replace("<product SKU>", productSku)
    }

    /**
     * The string is forwarded only for ReviewAction, as the last trackProductError argument, and
     * other subtypes ignore it; CompleteOrderAction is sent as its pageName plus its toMap result.
     */
    private fun dispatchAction(analyticAction: AnalyticsAction, string: String? = null) {
        when (analyticAction) {
            is ReviewAction -> AnalyticsManager.trackProductError(
                analyticAction.screen.label,
                analyticAction.trackingName,
                analyticAction.productName,
                analyticAction.productId,
                string
            )
            is CompleteOrderAction -> AnalyticsManager.trackMap(
                analyticAction.pageName,
                analyticAction.toMap()
            )
            is ScreenEvent -> AnalyticsManager.trackEvent(
                analyticAction.eventName
            )
        }
        // Runs once after whichever branch matched.
        ResultHandler.handle(Unit)
    }

    override fun trackEvent(
        actionName: String,
        events: Pair<String, String>?,
        vars: List<Pair<String, String>>?
    ) {
        AnalyticsManager.trackWithExtras(actionName, events, vars)
    }

    override fun setPage(analyticAction: AnalyticsAction) {
        dispatchAction(analyticAction)
    }

    override fun currentPage(): Pair<String, String> {
        return AnalyticsManager.getAppStatePair()
    }

    override fun trackAction(actionName: String, vars: Pair<String, String>?) {
        AnalyticsManager.trackWithPair(actionName, vars)
    }

    override fun trackPageDetails(analyticAction: AnalyticsAction, string: String) {
        dispatchAction(analyticAction, string)
    }

    override fun trackTransaction(
        s: String?,
        p: Pair<String, String>?,
        m: Pair<String, String>?
    ) {
        AnalyticsManager.trackWithDefaultState(s, p, m)
    }

    /**
     * Reports through the same trackScreen call as setScreen, using the names the caller gives.
     */
    override fun trackError(stateName: String, channelName: String) {
        AnalyticsManager.trackScreen(stateName, channelName)
    }

    override fun setScreen(state: AnalyticsState) {
        // The two product-detail states ignore their stored template name and rebuild it here,
        // with productId filling the SKU slot.
        val stateName = when (state) {
            is ProductDetailsAnalyticsState -> fillProductPlaceholders(
                "product details: <product name> (<product SKU>)",
                state.productName,
                state.productId
            )
            is SeeAllReviewsAnalyticsState -> fillProductPlaceholders(
                "product details: all reviews: <product name> (<product SKU>)",
                state.productName,
                state.productId
            )
            else -> state.stateName
        }
        // Other states pass their channel through unchanged, and it can be null, as in
        // DiscoverTapAnalyticState.
        val channelName = when (state) {
            is ProductDetailsAnalyticsState -> "product details"
            is SeeAllReviewsAnalyticsState -> "product details"
            else -> state.channelName

        }
        AnalyticsManager.trackScreen(stateName, channelName)
    }
}
