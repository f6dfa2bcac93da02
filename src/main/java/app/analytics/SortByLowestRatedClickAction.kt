/*
 * Holds product name, id and screen as overrides and passes ReviewAction the fixed tag
 * "SortNegative".
 */
package app.analytics

data class SortByLowestRatedClickAction(override val productName: String,
                                        override val productId: String,
                                        override val screen: AnalyticsPage) :

        ReviewAction("SortNegative") {



}
