/*
 * Review actions share a screen, product fields and a trackingName built from their label.
 */
package app.analytics

sealed class ReviewAction(private val label: String) : AnalyticsAction() {
    abstract val screen: AnalyticsPage
    abstract val productName: String
    abstract val productId: String

    /**
     * A fixed prefix followed by the label.
     */
    val trackingName: String
        get() = "Bazaarvoice : RatingsAndReviews : $label"
}
