/*
 * Shows review rows. Each ReviewItemViewData is bound into its row's ReviewItemView, with this
 * adapter as the listener. The adapter keeps, per review id, the last expansion state and the
 * review data last sent with feedback, then forwards both events to the outer listener. Later
 * binds read these maps, so a rebound row keeps its expansion and shows the feedback copy instead
 * of the data first submitted.
 */
package app.reviews3

import android.view.View
import adapter.ItemAdapter as AdapterDelegate
import app.reviews2.ReviewExpansion
import app.reviews2.ReviewItemViewData
import com.dalnotra.lcbo.R
import com.dalnotra.lcbo.ratings.ReviewItemView

class AllReviewsAdapter(private val reviewItemViewListener: ReviewItemView.ReviewItemListener2) : AdapterDelegate<ReviewItemViewData, ReviewItemViewHolder>(ReviewItemViewData::class.java), ReviewItemView.ReviewItemListener2 {

    private val clock = time.DateTimeClock.create()
    private val reviewStates = mutableMapOf<String, ReviewExpansion>()
    private val latestReviews = mutableMapOf<String, ReviewItemViewData>()

    private fun getReviewState(data: ReviewItemViewData): ReviewExpansion {
        // Reviews that were never toggled bind as condensed.
        return reviewStates[data.id] ?: ReviewExpansion.CONDENSED
    }

    override fun onReviewStateChanged(reviewId: String, newState: ReviewExpansion) {
        reviewStates[reviewId] = newState
        reviewItemViewListener.onReviewStateChanged(reviewId, newState)
    }

    override fun getLayoutId() = R.layout.list_item_all_reviews_review_content

    override fun bind(data: ReviewItemViewData, viewholder: ReviewItemViewHolder) =
            viewholder.reviewItemView.bind(latestReviews[data.id] ?: data, clock, getReviewState(data), this)

    override fun createViewHolder(view: View) = ReviewItemViewHolder(view)

    override fun onReviewFeedback(reviewData: ReviewItemViewData, feedbackAction: ReviewItemView.FeedbackAction) {
        latestReviews[reviewData.id] = reviewData
        reviewItemViewListener.onReviewFeedback(reviewData, feedbackAction)
    }
}
