package app.analytics

/**
 * Review analytics event labelled "SortPositive"; equal fields make equal events.
 */
data class SortByHighestRatedClickAction(private val productName: String,
                                         private val productId: String,
                                         private val screen: AnalyticsPage) :

        ReviewAction("SortPositive") {
    override fun getProductId() = productId

    override fun getProductName() = productName

    override fun getScreen() = screen
}
