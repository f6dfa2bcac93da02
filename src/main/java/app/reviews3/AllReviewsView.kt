/*
 * Declares what the all-reviews list must do. It takes its rows once, together with the
 * star-rating, review and sort callbacks. It then redisplays as pages are added or rows removed,
 * and it drives paging through a scroll listener that can be added and removed. Rows are typed Any
 * so that different row kinds share one list.
 */
package app.reviews3

import app.review.ProductRatingItem
import app.reviews2.ReviewSort
import com.dalnotra.lcbo.ratings.ReviewItemView

/**
 * The all-reviews screen: a list of the header, the sort selector, the reviews and a loading row.
 */
interface AllReviewsView {
    fun setupAdapter(
        adapterItems: List<Any>,
        starRatingProvider: (Float) -> Unit,
        reviewItemViewListener: ReviewItemView.ReviewItemListener2,
        sortOptionSelectionListener: (ReviewSort) -> Unit
    )

    /**
     * The items now end before position (the row there was removed).
     */
    fun showReviews(adapterItems: List<Any>, headerPosition: Int)

    /**
     * Asks for the next page when the last visible row comes within offset rows of the end.
     */
    fun addScrollListener(offset: Int)

    fun removeScrollListener()

    /**
     * count rows were inserted at position.
     */
    fun showReviewsInserted(adapterItems: List<Any>, headerPosition: Int, position: Int)

    /**
     * count rows from position were replaced.
     */
    fun showReviewsRemoved(adapterItems: List<Any>, headerPosition: Int, position: Int)

    fun openWriteReview(data: ProductRatingItem)
}
