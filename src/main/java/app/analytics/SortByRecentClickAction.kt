package app.analytics

/**
 * Review analytics event labelled "SortMostRecent"; equal fields make equal events.
 */
data class SortByRecentClickAction(private val productName: String,
                                   private val productId: String,
                                   private val screen: AnalyticsPage) :

        ReviewAction("SortMostRecent") {
    override fun getProductId() = productId

    override fun getProductName() = productName

    override fun getScreen() = screen

}
