/*
 * Tests ProductDetailsReviewsLayout on its own inside a bare Robolectric activity. It feeds the
 * layout data from the reviews service for a random product id, so reviews from other tests never
 * mix in. submit writes reviews and summary reads them back. Both read the result inside the
 * service's callback, and summary expects that callback to have run by the time the call returns.
 * The layout's listener records each event as a string in heard, so the tests can assert both what
 * the layout shows and what it reported.
 */
package com.dalnotra.lcbo.products.details

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.api.Result
import app.review.ReviewSubmissionData
import app.reviews2.ProductDisplayPageReviewData
import app.reviews2.ReviewExpansion
import app.reviews2.ReviewItemViewData
import app.reviews2.ReviewSort
import com.dalnotra.lcbo.LCBOApplication
import com.dalnotra.lcbo.R
import com.dalnotra.lcbo.ratings.ReviewItemView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.UUID

/**
 * The review summary of the product details page: statistics, the first reviews, "see all"
 * and sorting, shown from the reviews service's data for the product.
 */
@RunWith(RobolectricTestRunner::class)
class ReviewSummaryTest {
    private val productId = UUID.randomUUID().toString()
    /**
     * Eight characters shared by every review in a test. Appending n makes each email and nickname
     * distinct.
     */
    private val user = UUID.randomUUID().toString().substring(0, 8)
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    /**
     * The layout becomes the activity's content, so visibility checks and clicks behave as they do
     * on screen.
     */
    private val layout = ProductDetailsReviewsLayout(activity).also { activity.setContentView(it) }
    private val heard = mutableListOf<String>()

    init {
        layout.setListener(object : ProductDetailsReviewsLayout.ReviewsListener {
            override fun onRatingChanged(rating: Float) {
                heard.add("rating $rating")
            }
            override fun onSortSelected(sortSelection: ReviewSort) {
                heard.add("sort $sortSelection")
            }
            override fun onSeeAllClicked() {
                heard.add("see all")
            }
            // Expansion changes are not recorded, so they never appear in heard.
            override fun onReviewStateChanged(id: String, state: ReviewExpansion) {}
            override fun onReviewFeedback(data: ReviewItemViewData, vote: ReviewItemView.FeedbackAction) {
                heard.add("vote $vote")
            }
        })
    }

    private fun submit(n: Int, rating: Int) {
        // For n from 0 to 4, n % 2 == 0 holds for 0, 2 and 4: three of five reviews, matching the
        // "3 out of 5 (60%)" checked later.
        val data = ReviewSubmissionData(productId, rating, "Review $n", "Text of review $n", "$user$n@example.com",
            "$user$n", n % 2 == 0, null)
        // The success check runs inside the callback, so a failed submission fails the test there.
        LCBOApplication.reviewService()!!.searchProducts(data) { assertTrue(it is Result.Success) }
    }

    private fun summary(): ProductDisplayPageReviewData {
        var data: ProductDisplayPageReviewData? = null
        // data is read straight after the call, so a callback that had not yet run would leave it
        // null and make data!! throw.
        LCBOApplication.reviewService()!!.submitReview(productId, ReviewSort.MOST_RECENT) {
            data = (it as Result.Success).value
        }
        return data!!
    }

    private fun shown(id: Int) = layout.requireViewById<View>(id).visibility == View.VISIBLE
    private fun text(id: Int) = layout.requireViewById<TextView>(id).text.toString()

    private fun pickSort(position: Int) {
        layout.requireViewById<View>(R.id.reviews_sort_by_value).performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The list position is the ReviewSort ordinal, so the dialog's rows are expected in the
        // enum's order.
        dialog.listView.performItemClick(null, position, position.toLong())
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Idles the main looper so that work posted by the dialog's confirmation runs before the
        // assertions.
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun summaryShowsStatisticsThreeReviewsAndSeeAll() {
        // withIndex numbers the reviews from 0. The ratings 5, 4, 4, 2 and 5 sum to 20, giving an
        // average of 20 / 5 = 4.0, and two of them are five-star.
        for ((n, rating) in listOf(5, 4, 4, 2, 5).withIndex()) submit(n, rating)

        layout.setReviewData(summary())

        assertEquals("4.0", text(R.id.review_statistics_header_rating_average))
        assertEquals("5 reviews", text(R.id.review_statistics_header_rating_count))
        assertEquals("2", text(R.id.rating_chart_row_star_rating_count_5))
        assertTrue(text(R.id.review_statistics_header_recommended_text).startsWith("3 out of 5 (60%)"))
        assertTrue(shown(R.id.product_details_review_item_one))
        assertTrue(shown(R.id.product_details_review_item_three))
        assertEquals("See all 5 reviews", text(R.id.product_details_review_sea_all))
        assertTrue(!shown(R.id.product_details_review_error_text))

        layout.requireViewById<View>(R.id.product_details_review_see_all_container).performClick()
        pickSort(ReviewSort.LOWEST_RATED.ordinal)

        // Both events arrive in the order they were triggered: the see-all click first, then the
        // sort choice.
        assertEquals(listOf("see all", "sort LOWEST_RATED"), heard)
        assertTrue("loading the new order", shown(R.id.product_details_review_progress_bar))
        // The new sort only shows loading and locks the sort control until data comes back; no new
        // data is given here.
        assertTrue("no second sort while loading", !layout.requireViewById<View>(R.id.reviews_sort_by_value).isClickable)
    }

    @Test
    fun fewReviewsHideSeeAllAndASingleReviewIsNotResorted() {
        submit(1, 3)
        layout.setReviewData(summary())

        assertTrue(shown(R.id.product_details_review_item_one))
        assertTrue(!shown(R.id.product_details_review_item_two))
        assertTrue(!shown(R.id.product_details_review_see_all_container))

        pickSort(ReviewSort.HIGHEST_RATED.ordinal)
        // With only one review, picking a sort reports nothing to the listener.
        assertTrue(heard.isEmpty())
    }

    @Test
    fun noReviewsAskForTheFirstAndMissingDataShowsTheError() {
        // No review has been written for this product, so the summary is empty and the header asks
        // for the first review.
        layout.setReviewData(summary())
        assertEquals(activity.getString(R.string.add_first_review_label), text(R.id.review_statistics_header_add_review_header))
        assertTrue(!shown(R.id.product_details_review_error_text))

        // Null data switches to the error text and hides the statistics header.
        layout.setReviewData(null)
        assertTrue(shown(R.id.product_details_review_error_text))
        assertTrue(!shown(R.id.product_details_review_statistics_header))
    }
}
