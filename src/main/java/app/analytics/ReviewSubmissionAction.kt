/*
 * Review action tracked under SubmissionSubmissionFormSubmit, on the write-review screen unless
 * another is given.
 */
package app.analytics

data class ReviewSubmissionAction(
    override val productName: String,
    override val productId: String,
    override val screen: AnalyticsPage = AnalyticsPage.WRITE_REVIEW
) : ReviewAction("SubmissionSubmissionFormSubmit")
