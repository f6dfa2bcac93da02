/*
 * Gives review screens default sort tracking and review voting; an implementer supplies the
 * product, the page and the analytics sink. Sorting only records an analytics action chosen by the
 * sort. That action is sent as a page event when message is null, or with the message otherwise.
 * Voting looks up the app's review service and sends the vote for the review's id. It tracks the
 * matching action once the service answers.
 */
package app.reviews3

import app.analytics.AnalyticsListener
import app.analytics.AnalyticsPage
import app.analytics.HelpfulFeedbackAction
import app.analytics.InappropriateFeedbackAction
import app.analytics.SortByHelpfulClickAction
import app.analytics.SortByHighestRatedClickAction
import app.analytics.SortByLowestRatedClickAction
import app.analytics.SortByRecentClickAction
import app.analytics.UnhelpfulFeedbackAction
import app.api.Result
import app.reviews2.ReviewItemViewData
import app.reviews2.ReviewSort
import com.dalnotra.lcbo.LCBOApplication
import com.dalnotra.lcbo.ratings.ReviewItemView

/**
 * What a screen listing a product's reviews does when the user sorts them or votes on one: the
 * vote goes to the reviews service, and both are tracked for the screen's page.
 */
interface ReviewFeedbackHandler {
    /**
     * The product id, name and page are copied into every analytics action built below.
     */
    val productId: String
    val productName: String
    val page: AnalyticsPage
    val analytics: AnalyticsListener

    /**
     * Tracks the sort the reviews were reloaded with; message is the reload's error, null when it
     * loaded.
     */
    fun onSortError(sort: ReviewSort, message: String?) {
        // The when covers every ReviewSort constant, so a new sort will not compile until it gets
        // an action here.
        val action = when (sort) {
            ReviewSort.MOST_RECENT -> SortByRecentClickAction(productName, productId, page)
            ReviewSort.MOST_HELPFUL -> SortByHelpfulClickAction(productName, productId, page)
            ReviewSort.HIGHEST_RATED -> SortByHighestRatedClickAction(productName, productId, page)
            ReviewSort.LOWEST_RATED -> SortByLowestRatedClickAction(productName, productId, page)
        }
        if (message == null) analytics.setPage(action) else analytics.trackPageDetails(action, message)
    }

    /**
     * Sends a helpful, unhelpful or inappropriate vote on the review, then tracks it (with the
     * service's error if it was refused).
     */
    fun onReviewFeedback(reviewData: ReviewItemViewData, feedbackAction: ReviewItemView.FeedbackAction) {
        // With no review service, nothing is sent and nothing is tracked.
        val service = LCBOApplication.reviewService() ?: return
        val action = when (feedbackAction) {
            ReviewItemView.FeedbackAction.HELPFUL -> HelpfulFeedbackAction(productName, productId, page)
            ReviewItemView.FeedbackAction.UNHELPFUL -> UnhelpfulFeedbackAction(productName, productId, page)
            ReviewItemView.FeedbackAction.INAPPROPRIATE -> InappropriateFeedbackAction(productName, productId, page)
        }
        // Tracking waits for the service's answer; this one callback is shared by all three calls
        // below.
        val onResult: (Result<String>) -> Unit = { result ->
            when (result) {
                is Result.Success -> analytics.setPage(action)
                // A refusal with no message is not tracked.
                is Result.Failure -> result.error.message?.let { analytics.trackPageDetails(action, it) }
            }
        }
        // Only the review's id is sent; the kind of vote is told by which service method is
        // called.
        when (feedbackAction) {
            ReviewItemView.FeedbackAction.HELPFUL -> service.fetchReviewStatus(reviewData.id, onResult)
            ReviewItemView.FeedbackAction.UNHELPFUL -> service.fetchAuthToken(reviewData.id, onResult)
            ReviewItemView.FeedbackAction.INAPPROPRIATE -> service.fetchImageUrl(reviewData.id, onResult)
        }
    }
}
