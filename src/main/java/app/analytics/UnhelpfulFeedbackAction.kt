/*
 * Holds product name, id and screen as overrides and passes ReviewAction the fixed tag
 * "ClickNoHelpfulVote".
 */
package app.analytics

data class UnhelpfulFeedbackAction(override val productName: String,
                                   override val productId: String,
                                   override val screen: AnalyticsPage) :

        ReviewAction("ClickNoHelpfulVote") {



}
