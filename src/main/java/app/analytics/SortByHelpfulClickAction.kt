/*
 * Holds product name, id and screen as overrides and passes ReviewAction the fixed tag
 * "SortMostHelpful".
 */
package app.analytics

data class SortByHelpfulClickAction(override val productName: String,
                                    override val productId: String,
                                    override val screen: AnalyticsPage) :

        ReviewAction("SortMostHelpful") {


}
