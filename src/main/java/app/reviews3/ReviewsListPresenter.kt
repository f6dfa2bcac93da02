/*
 * Drives the all-reviews screen. attach builds the rows (header, sort selector, loading row),
 * hands them to the view, and fetches the first page from the review service. Each page replaces
 * the trailing loading row with reviews, and a new loading row is added only when a full page
 * arrived. loadMore fetches from loadedCount, and changeSort drops all reviews and starts again at
 * zero. The same items list is passed to the view on each update, together with the positions that
 * changed.
 */
package app.reviews3

import app.analytics.AllReviewPaginationAction
import app.analytics.AnalyticsListener
import app.analytics.AnalyticsPage
import app.analytics.SeeAllReviewsAnalyticsState
import app.analytics.WriteReviewLabelClickAction
import app.api.Result
import app.banner.ReviewsPage
import app.review.ProductRatingItem
import app.reviews2.ReviewExpansion
import app.reviews2.ReviewItemViewData
import app.reviews2.ReviewSort
import com.dalnotra.lcbo.LCBOApplication
import com.dalnotra.lcbo.ratings.ReviewItemView

class ReviewsListPresenter(private val analyticsProvider: AnalyticsListener) : ReviewsContract, ReviewFeedbackHandler {

    private var presenter: AllReviewsView? = null
    private var headerData: AllReviewsHeaderData? = null
    private var items = mutableListOf<Any>()
    /**
     * A page of exactly this many reviews is taken to mean more may follow.
     */
    private val pageSize = 20
    private var repository = LCBOApplication.reviewService()
    private var sortOrder = ReviewSort.MOST_RECENT
    /**
     * The offset for the next fetch. It counts the review rows in items and resets to 0 on a sort
     * change.
     */
    private var loadedCount = 0
    /**
     * Set for the whole of a fetch. Only loadMore checks it; attach and changeSort fetch
     * regardless.
     */
    private var isLoading = false

    override fun attach(view: AllReviewsView, data: AllReviewsHeaderData?) {
        presenter = view
        // Without header data the view is kept, but no rows are added and nothing is fetched.
        val allReviewsHeaderData = data ?: return

        headerData = allReviewsHeaderData
        sortOrder = allReviewsHeaderData.sortOrder

        items.add(allReviewsHeaderData)
        items.add(allReviewsHeaderData.sortOrder)
        items.add(LoadingItem.LOADING)

        view.setupAdapter(items, this::submitRating, reviewItemListener, this::changeSort)
        // Fetched once the rows are in place: the page may come back before this call returns.
        fetchReviews(allReviewsHeaderData.productId, allReviewsHeaderData.sortOrder)

        analyticsProvider.setScreen(SeeAllReviewsAnalyticsState(allReviewsHeaderData.productId, allReviewsHeaderData.productName))
    }

    override val productId: String
        get() = headerData?.productId ?: ""

    override val productName: String
        get() = headerData?.productName ?: ""

    override val page: AnalyticsPage
        get() = AnalyticsPage.ALL_REVIEWS

    override val analytics: AnalyticsListener
        get() = analyticsProvider

    override fun loadMore() {
        val headerData = headerData ?: return
        // Skips while a fetch is in flight, so the same offset is not requested twice.
        if (isLoading) return
        fetchReviews(headerData.productId, sortOrder) { result ->
            val pageDetails = AllReviewPaginationAction(headerData.productName, headerData.productId)
            when (result) {
                is Result.Success -> {
                    analyticsProvider.setPage(pageDetails)
                }
                is Result.Failure -> {
                    // Tracking is skipped when the error has no message.
                    analyticsProvider.trackPageDetails(pageDetails, result.error.message ?: return@fetchReviews)
                }
            }
        }
    }

    /**
     * The service is asked for the page starting at loadedCount. Success and failure both update
     * the rows before onComplete runs.
     */
    private fun fetchReviews(productId: String, sort: ReviewSort, onComplete: ((Result<ReviewsPage>) -> Unit)? = null) {
        isLoading = true
        repository?.fetchReviewPage(productId, loadedCount, sort) { result ->
            when (result) {
                is Result.Success -> onReviewsLoaded(result.value)
                is Result.Failure -> onNoReviews()
            }
            onComplete?.invoke(result)
            // Cleared after onComplete, so a loadMore called from inside onComplete would be
            // ignored.
            isLoading = false
        }
    }

    private fun onReviewsLoaded(reviews: ReviewsPage) {
        val contentSize = reviews.reviews.size
        // Runs before appendReviews updates loadedCount, so loadedCount == 0 still marks the first
        // page.
        updateLoadingFooter(contentSize, reviews.totalResults)
        if (contentSize == 0) {
            onNoReviews()
        } else {
            appendReviews(contentSize, reviews.reviews)
        }
    }

    private fun appendReviews(contentSize: Int, reviews: List<ReviewItemViewData>) {
        // position of the loading row that the new reviews replace
        val oldEndPosition = items.size - 1
        items.remove(LoadingItem.LOADING)
        items.addAll(reviews)
        val appendLoading = shouldAppendLoading(contentSize)
        // Counted from items rather than incremented, so it matches the reviews actually held.
        loadedCount = items.filterIsInstance<ReviewItemViewData>().size
        val extraItems = if (appendLoading) 1 else 0
        presenter?.showReviewsInserted(items, oldEndPosition, contentSize + extraItems)
    }

    private fun shouldAppendLoading(contentSize: Int): Boolean {
        // Only a page of exactly pageSize adds a loading row. Any shorter page means the list has
        // ended.
        when (contentSize) {
            pageSize -> {
                items.add(LoadingItem.LOADING)
            }
            else -> return false
        }
        return true
    }

    private fun onNoReviews() {
        items.remove(LoadingItem.LOADING)
        presenter?.showReviews(items, items.size)
    }

    private fun updateLoadingFooter(contentSize: Int, totalResults: Int) {
        // The scroll listener is added on the first page only when more than one page exists. For
        // example, a total of 45 adds it and a total of 15 does not. It is removed once a later
        // page comes back short.
        if (loadedCount == 0) {
            if (totalResults > pageSize) {
                presenter?.addScrollListener(10)
            }
        } else if (contentSize < pageSize) {
            presenter?.removeScrollListener()
        }
    }

    private fun changeSort(newSort: ReviewSort) {
        // Choosing the current sort again does nothing.
        if (sortOrder == newSort) return
        sortOrder = newSort
        loadedCount = 0
        val previousCount = items.size
        // keep only the header and the sort selector, followed by a loading row
        val previousHeaderItems = items.filterIsInstance<AllReviewsHeaderData>()
        val previousSortOrderItems = items.filterIsInstance<ReviewSort>()
        val previousItems = previousHeaderItems + previousSortOrderItems
        items.clear()
        items.addAll(previousItems)
        items.add(LoadingItem.LOADING)
        val newCount = previousItems.size
        // Rows after the kept header and selector are reported as removed. For example, 2 + 40
        // reviews + 1 loading = 43 items gives 41 rows from position 2.
        presenter?.showReviewsRemoved(items, newCount, previousCount - newCount)
        val headerData = headerData ?: return
        // onSortError is called after every sort fetch, with a null message when the fetch
        // succeeded.
        fetchReviews(headerData.productId, newSort, onComplete = { result ->
            val errorMessageResult = if (result is Result.Failure) result.error.message else null
            onSortError(newSort, errorMessageResult)
        })
    }

    override fun onSortError(sort: ReviewSort, message: String?) {
        // Both overrides defer to ReviewFeedbackHandler's default implementations.
        super<ReviewFeedbackHandler>.onSortError(sort, message)
    }

    override fun onReviewFeedback(reviewData: ReviewItemViewData, feedbackAction: ReviewItemView.FeedbackAction) {
        super<ReviewFeedbackHandler>.onReviewFeedback(reviewData, feedbackAction)
    }

    private fun submitRating(rating: Float) {
        // Opens write-review with the chosen star rating and records the click. Nothing happens
        // before header data exists.
        val headerData = headerData
        if (headerData != null) {
            val ratingItem = ProductRatingItem.create(
                headerData.productName, headerData.productId,
                headerData.productImageUrl, rating, headerData.liquorTypeId)
            presenter?.openWriteReview(ratingItem)
            val pageDetails = WriteReviewLabelClickAction(headerData.productName, headerData.productId, AnalyticsPage.ALL_REVIEWS)
            analyticsProvider.setPage(pageDetails)
        }
    }

    /**
     * Expansion changes are ignored here. Feedback is routed to the presenter's onReviewFeedback.
     */
    private var reviewItemListener = object :
        ReviewItemView.ReviewItemListener2 {
        override fun onReviewStateChanged(reviewId: String, newState: ReviewExpansion) {}

        override fun onReviewFeedback(reviewData: ReviewItemViewData, feedbackAction: ReviewItemView.FeedbackAction) {
            this@ReviewsListPresenter.onReviewFeedback(reviewData, feedbackAction)
        }
    }

    companion object
}
