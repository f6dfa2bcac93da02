/*
 * Holds product name, id and screen as overrides and passes ReviewAction the fixed tag
 * "SortMostRecent".
 */
package app.analytics

data class SortByRecentClickAction(override val productName: String,
                                   override val productId: String,
                                   override val screen: AnalyticsPage) :

        ReviewAction("SortMostRecent") {



}
