package app.analytics

/**
 * Review analytics event labelled "SortNegative"; equal fields make equal events.
 */
data class SortByLowestRatedClickAction(private val productName: String,
                                        private val productId: String,
                                        private val screen: AnalyticsPage) :

        ReviewAction("SortNegative") {
    override fun getProductId() = productId

    override fun getProductName() = productName

    override fun getScreen() = screen

}
