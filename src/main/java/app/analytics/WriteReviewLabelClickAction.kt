/*
 * Review action tracked under ClickWriteReviewLabel; the caller must supply the screen.
 */
package app.analytics

data class WriteReviewLabelClickAction(
    override val productName: String,
    override val productId: String,
    override val screen: AnalyticsPage
) : ReviewAction(label = "ClickWriteReviewLabel")
