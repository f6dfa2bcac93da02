/*
 * Holds product name, id and screen as overrides and passes ReviewAction the fixed tag
 * "SortPositive".
 */
package app.analytics

data class SortByHighestRatedClickAction(override val productName: String,
                                         override val productId: String,
                                         override val screen: AnalyticsPage) :

        ReviewAction("SortPositive") {


}
