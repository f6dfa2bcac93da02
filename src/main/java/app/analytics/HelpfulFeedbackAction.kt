/*
 * Review action tracked under ClickYesHelpfulVote; the caller supplies the screen.
 */
package app.analytics

data class HelpfulFeedbackAction(
    override val productName: String,
    override val productId: String,
    override val screen: AnalyticsPage
) : ReviewAction("ClickYesHelpfulVote")
