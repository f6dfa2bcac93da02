package app.analytics

/**
 * Review analytics event labelled "SortMostHelpful"; equal fields make equal events.
 */
data class SortByHelpfulClickAction(private val productName: String,
                                    private val productId: String,
                                    private val screen: AnalyticsPage) :

        ReviewAction("SortMostHelpful") {
    override fun getProductId() = productId

    override fun getProductName() = productName

    override fun getScreen() = screen
}
