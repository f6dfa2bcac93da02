package app.analytics

/**
 * Review analytics event labelled "ClickNoHelpfulVote"; equal fields make equal events.
 */
data class UnhelpfulFeedbackAction(private val productName: String,
                                   private val productId: String,
                                   private val screen: AnalyticsPage) :

        ReviewAction("ClickNoHelpfulVote") {
    override fun getProductId() = productId

    override fun getProductName() = productName

    override fun getScreen() = screen

}
