/*
 * Shows a product's review summary: a statistics header, up to three review items, a "see more"
 * row and an error state, all inflated from one layout. setReviewData is the entry point. It first
 * resets every section through hideAll, then shows only what the data supports, or the error group
 * when there is no data or no rating distribution. Events from the rating bar, the see-all row and
 * the sort selector go to the ReviewsListener given to setListener. A sort choice shows the
 * progress bar and disables the selector; the next setReviewData re-enables it in bindData.
 */
package com.dalnotra.lcbo.products.details

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.RatingBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import com.dalnotra.lcbo.R
import com.dalnotra.lcbo.ratings.ReviewItemView
import com.dalnotra.lcbo.ratings.ReviewStatisticsHeaderView
import com.dalnotra.lcbo.ratings.ReviewsSortByView
import app.reviews2.ProductDisplayPageReviewData
import app.reviews2.ReviewItemViewData
import app.reviews2.ReviewSort
import app.text.TextUtils2.fillPlaceholders
import time.DateTimeClock
import app.ui.hide
import app.ui.onThrottledClick
import app.ui.show

class ProductDetailsReviewsLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val statisticsHeader: ReviewStatisticsHeaderView
    private val availableGroup: Group
    private val sortBy: ReviewsSortByView
    private val itemOne: ReviewItemView
    private val itemTwo: ReviewItemView
    private val itemThree: ReviewItemView
    private val itemTwoGroup: Group
    private val itemThreeGroup: Group
    private val seeAllGroup: Group
    private val seeAllText: TextView
    private val errorGroup: Group
    private val progressBar: FrameLayout

    /**
     * The rating and see-all handlers read this when an event fires, but review items receive it
     * only when they are bound, so set it before setReviewData if items should receive it.
     */
    private var listener: ReviewsListener? = null

    // sorting is ignored once only a single review has been bound
    private var singleReviewOnly: Boolean = false

    /**
     * Extends the review item callbacks, so one object handles both the item-level events and this
     * layout's rating, sort and see-all events.
     */
    interface ReviewsListener : ReviewItemView.ReviewItemListener2 {

        fun onRatingChanged(rating: Float)
        fun onSortSelected(sortSelection: ReviewSort)
        fun onSeeAllClicked()
    }

    init {
        // Inflates with attachToRoot true so the children become part of this view and the
        // requireViewById lookups below can find them; each lookup throws if its id is missing
        // from the layout.
        LayoutInflater.from(context).inflate(R.layout.view_product_details_reviews, this, true)

        statisticsHeader = requireViewById(R.id.product_details_review_statistics_header)
        availableGroup = requireViewById(R.id.product_details_review_tab_info_available_group)
        sortBy = requireViewById(R.id.product_details_review_sort_by)
        itemOne = requireViewById(R.id.product_details_review_item_one)
        itemTwo = requireViewById(R.id.product_details_review_item_two)
        itemThree = requireViewById(R.id.product_details_review_item_three)
        itemTwoGroup = requireViewById(R.id.product_details_review_item_two_group)
        itemThreeGroup = requireViewById(R.id.product_details_review_item_three_group)
        seeAllGroup = requireViewById(R.id.product_details_review_item_see_all_group)
        seeAllText = requireViewById(R.id.product_details_review_sea_all)
        errorGroup = requireViewById(R.id.product_details_review_item_error_group)
        progressBar = requireViewById(R.id.product_details_review_progress_bar)

        statisticsHeader.interactiveRatingBar.onRatingBarChangeListener = RatingBar.OnRatingBarChangeListener {

            _, rating, _ ->
            listener?.onRatingChanged(rating)
        }
        val seeAllContainer = requireViewById<View>(R.id.product_details_review_see_all_container)
        seeAllContainer.onThrottledClick {
            listener?.onSeeAllClicked()
        }
        // Sort choices go through applySort rather than straight to the listener, so the
        // single-review case can ignore them.
        sortBy.setOnSortOptionSelectionListener {
            applySort(it)
        }
    }

    /**
     * Resets to a neutral state before each bind, with every optional section hidden and only the
     * header shown, so items from an earlier bind do not remain visible.
     */
    private fun hideAll() {
        progressBar.hide()
        itemOne.hide()
        itemTwoGroup.hide()
        itemThreeGroup.hide()
        seeAllGroup.hide()
        availableGroup.hide()
        errorGroup.hide()
        statisticsHeader.show()
    }

    private fun applySort(sortSelection: ReviewSort) {
        // After a bind with exactly one review, a sort choice does nothing: no spinner and no
        // callback. Otherwise the selector stays disabled until bindData re-enables it when new
        // data arrives.
        if (!singleReviewOnly) {
            progressBar.show()
            sortBy.setSortSectionEnabled(false)
            listener?.onSortSelected(sortSelection)
        }
    }

    // returns null when there is no rating distribution to show
    private fun bindData(productDisplayPageReviewData: ProductDisplayPageReviewData): Unit? {
        // Sets the selector to the order the data was fetched with, which also reflects a sort
        // that has just finished.
        sortBy.sortSelection = productDisplayPageReviewData.sortOrder
        sortBy.setSortSectionEnabled(true)
        // The rest of the bind depends on the distribution. Without one, only the sort state is
        // set and null is returned, which setReviewData turns into the error state.
        return productDisplayPageReviewData.ratingDistribution?.let {
            availableGroup.show()
            statisticsHeader.bindStatistics(
                    it,
                    productDisplayPageReviewData.totalReviews,
                    productDisplayPageReviewData.averageRating,
                    productDisplayPageReviewData.recommendedCount,
                    productDisplayPageReviewData.notRecommendedCount
            )
            bindReviews(productDisplayPageReviewData.reviewItemViewDataList)
            showSeeAll(productDisplayPageReviewData.totalReviewsWithContent)
        }
    }

    /**
     * All items bound in this pass share one clock instance. A list with zero or more than three
     * entries matches no branch and leaves every item hidden, as hideAll left it.
     */
    private fun bindReviews(reviews: List<ReviewItemViewData>) {
        val clock = DateTimeClock.create()
        when (reviews.size) {
            3 -> {
                bindFirst(reviews[0], clock)
                bindSecond(reviews[1], clock)
                bindThird(reviews[2], clock)
            }
            2 -> {
                bindFirst(reviews[0], clock)
                bindSecond(reviews[1], clock)
            }
            1 -> {
                // Marks the layout so that applySort ignores later sort selections.
                singleReviewOnly = true
                bindFirst(reviews[0], clock)
            }
        }
    }

    private fun bindFirst(reviewItemViewData: ReviewItemViewData, clock: DateTimeClock) {
        itemOne.show()
        itemOne.bind(reviewItemViewData, clock, listener = listener)
    }

    private fun bindSecond(reviewItemViewData: ReviewItemViewData, clock: DateTimeClock) {
        itemTwoGroup.show()
        itemTwo.bind(reviewItemViewData, clock, listener = listener)
    }

    private fun bindThird(reviewItemViewData: ReviewItemViewData, clock: DateTimeClock) {
        itemThreeGroup.show()
        itemThree.bind(reviewItemViewData, clock, listener = listener)
    }

    private fun showSeeAll(totalReviewsWithContent: Int) {
        // The row appears only from four reviews with content, one more than the three items
        // shown. For example, 3 leaves it hidden, while 12 shows it with "12" filled into the
        // string's placeholder.
        if (totalReviewsWithContent >= 4) {
            seeAllGroup.show()
            val string = context.getString(R.string.see_more_reviews_count)
            seeAllText.text = fillPlaceholders(string, totalReviewsWithContent.toString())
        }
    }

    fun setListener(listener: ReviewsListener) {
        this.listener = listener
    }

    /**
     * Null data leads to the error group. Zero total reviews asks the header to offer adding a
     * first review. Any other count goes to bindData.
     */
    fun setReviewData(productDisplayPageReviewData: ProductDisplayPageReviewData?) {
        hideAll()
        val handled = productDisplayPageReviewData?.let {
            if (productDisplayPageReviewData.totalReviews.value > 0) {
                bindData(productDisplayPageReviewData)
            } else {
                statisticsHeader.showAddFirstReview()
            }
        }
        // A null result means either no data at all or, through bindData, no rating distribution;
        // the header is then hidden and the error group shown.
        if (handled == null) {
            statisticsHeader.hide()
            errorGroup.show()
        }
    }

    companion object
}
