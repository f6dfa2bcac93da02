/*
 * Review action tracked under PaginateNext, on the all-reviews screen unless another is given.
 */
package app.analytics

data class AllReviewPaginationAction(
    override val productName: String,
    override val productId: String,
    override val screen: AnalyticsPage = AnalyticsPage.ALL_REVIEWS
) : ReviewAction("PaginateNext")
