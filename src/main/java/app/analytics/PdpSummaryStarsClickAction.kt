/*
 * Review action tracked under ClickSummaryStars, on the PDP screen unless another is given.
 */
package app.analytics

data class PdpSummaryStarsClickAction(
    override val productName: String,
    override val productId: String,
    override val screen: AnalyticsPage = AnalyticsPage.PDP
) : ReviewAction("ClickSummaryStars")
