/*
 * Review action tracked under ClickReportLink; the caller supplies the screen.
 */
package app.analytics

data class InappropriateFeedbackAction(
    override val productName: String,
    override val productId: String,
    override val screen: AnalyticsPage
) : ReviewAction("ClickReportLink")
