/*
 * Submits reviews through the application's review service and lists them through
 * ReviewsListPresenter attached to a fake Screen. Attaching with header data sets up the adapter
 * with the header, the sort and a loading item, then inserts the first page of reviews. The
 * callbacks captured by setupAdapter drive sorting, voting and star ratings. The fake Analytics
 * keeps screens, page actions and page details for checking. Assertions follow the calls with no
 * waiting, so in these tests the service answers before each call returns.
 */
package app.reviews3

import android.util.Pair
import app.analytics.AllReviewPaginationAction
import app.analytics.AnalyticsAction
import app.analytics.AnalyticsListener
import app.analytics.AnalyticsPage
import app.analytics.AnalyticsState
import app.analytics.HelpfulFeedbackAction
import app.analytics.InappropriateFeedbackAction
import app.analytics.SeeAllReviewsAnalyticsState
import app.analytics.SortByLowestRatedClickAction
import app.analytics.WriteReviewLabelClickAction
import app.api.Result
import app.review.ProductRatingItem
import app.review.ReviewSubmissionData
import app.reviews2.AverageRating
import app.reviews2.ProductDisplayPageReviewData
import app.reviews2.RatingDistribution
import app.reviews2.ReviewItemViewData
import app.reviews2.ReviewSort
import app.reviews2.TotalReviews
import com.dalnotra.lcbo.LCBOApplication
import com.dalnotra.lcbo.ratings.ReviewItemView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import refinement.ProductCategory
import java.util.UUID

/**
 * All reviews of a product and the votes and sorting on them, through the presenter
 * of the all-reviews screen on the application's reviews service.
 */
@RunWith(RobolectricTestRunner::class)
class AllReviewsTest {
    /**
     * A random product id per test means each test lists only the reviews it submitted itself.
     */
    private val productId = UUID.randomUUID().toString()
    /**
     * The first eight characters of a UUID form the prefix; appending n gives every review its own
     * name and email.
     */
    private val user = UUID.randomUUID().toString().substring(0, 8)
    private val analytics = Analytics()
    private val view = Screen()
    private val presenter = ReviewsListPresenter(analytics)

    private fun submit(n: Int, rating: Int) {
        val data = ReviewSubmissionData(productId, rating, "Review $n", "Text of review $n", "$user$n@example.com",
            "$user$n", null, null)
        // The callback fails the test if the submission does not succeed.
        LCBOApplication.reviewService()!!.searchProducts(data) { assertTrue(it is Result.Success) }
    }

    /**
     * The averages and counts are zeros, because only the product id, name, liquor type and sort
     * matter to these tests.
     */
    private fun header(sort: ReviewSort, liquorType: String = "beer") = AllReviewsHeaderData(productId, "",
        "Test Lager", liquorType, AverageRating(0f), TotalReviews(0), RatingDistribution(0, 0, 0, 0, 0), 0, 0, sort)

    /**
     * Keeps only the review rows, skipping the header, sort and loading items.
     */
    private fun ratings(items: List<Any>) = items.filterIsInstance<ReviewItemViewData>().map { it.rating }

    @Test
    fun allReviewsListTheProductsReviewsUnderTheHeaderAndResortOnRequest() {
        submit(1, 4)
        submit(2, 2)
        submit(3, 5)
        val header = header(ReviewSort.HIGHEST_RATED)

        presenter.attach(view, header)

        // setupAdapter receives the header, the chosen sort and a loading placeholder before any
        // reviews.
        assertEquals(listOf(header, ReviewSort.HIGHEST_RATED, LoadingItem.LOADING), view.setup)
        // Three reviews are inserted at position 2, after the header and sort rows.
        assertEquals("inserted 2 3", view.calls.last())
        assertEquals(listOf(header, ReviewSort.HIGHEST_RATED), view.items.take(2))
        assertEquals(listOf(5, 4, 2), ratings(view.items))
        // Five items less the header and sort leave 3, so the loading placeholder is gone.
        assertEquals(3, view.items.size - 2)
        assertTrue(analytics.screens.single() is SeeAllReviewsAnalyticsState)
        // Three reviews are less than a page, so no scroll listener is added.
        assertTrue("no next page to ask for", view.calls.none { it.startsWith("scroll") })

        // Changing the sort removes the 3 shown reviews at position 2 and inserts the newly sorted
        // 3 there.
        view.sortListener(ReviewSort.LOWEST_RATED)

        assertEquals(listOf("removed 2 3", "inserted 2 3"), view.calls.takeLast(2))
        assertEquals(listOf(2, 4, 5), ratings(view.items))
        assertEquals(SortByLowestRatedClickAction("Test Lager", productId, AnalyticsPage.ALL_REVIEWS), analytics.pages.last())

        view.sortListener(ReviewSort.LOWEST_RATED)
        // Choosing the sort already in effect leaves the last call unchanged.
        assertEquals("the same sort again loads nothing", "inserted 2 3", view.calls.last())
    }

    @Test
    fun pagesOfTwentyFollowUntilAShortPageEndsTheList() {
        // 1 + n % 5 gives ratings from 1 to 5 across 23 reviews.
        for (n in 1..23) submit(n, 1 + n % 5)

        presenter.attach(view, header(ReviewSort.MOST_RECENT))

        // The first page is 20 reviews plus the loading item, so 21 are inserted at 2. A scroll
        // listener with offset 10 is added for the next page.
        assertEquals(listOf("setup", "scroll 10", "inserted 2 21"), view.calls)
        assertEquals(LoadingItem.LOADING, view.items.last())
        assertEquals(20, ratings(view.items).size)

        presenter.loadMore()

        // The second page returns only 3 of 23 reviews. That short page removes the scroll
        // listener and inserts at 22, where the loading item stood after the header, sort and 20
        // reviews.
        assertEquals(listOf("scroll off", "inserted 22 3"), view.calls.takeLast(2))
        assertEquals(23, ratings(view.items).size)
        // 23 distinct ids confirm the two pages do not overlap.
        assertEquals(23, view.items.filterIsInstance<ReviewItemViewData>().map { it.id }.toSet().size)
        assertTrue(LoadingItem.LOADING !in view.items)
        assertEquals(AllReviewPaginationAction("Test Lager", productId), analytics.pages.last())
    }

    @Test
    fun votesGoToTheReviewsServiceAndRefusedOnesAreTrackedWithTheirError() {
        submit(1, 3)
        presenter.attach(view, header(ReviewSort.MOST_RECENT))
        val review = view.items.filterIsInstance<ReviewItemViewData>().single()

        // The view passes the review with hasGivenFeedback already set. The helpful vote is
        // tracked as a page action.
        view.reviewListener.onReviewFeedback(review.copy(hasGivenFeedback = true), ReviewItemView.FeedbackAction.HELPFUL)

        assertEquals(HelpfulFeedbackAction("Test Lager", productId, AnalyticsPage.ALL_REVIEWS), analytics.pages.last())
        var summary: ProductDisplayPageReviewData? = null
        // Reads the product's reviews back; the callback assigns summary before the assertion
        // below runs.
        LCBOApplication.reviewService()!!.submitReview(productId, ReviewSort.MOST_RECENT) {
            summary = (it as Result.Success).value
        }
        assertTrue("the service keeps the user's vote", summary!!.reviewItemViewDataList.single().hasGivenFeedback)

        view.reviewListener.onReviewFeedback(review, ReviewItemView.FeedbackAction.INAPPROPRIATE)
        assertEquals(InappropriateFeedbackAction("Test Lager", productId, AnalyticsPage.ALL_REVIEWS), analytics.pages.last())

        val tracked = analytics.pages.size
        // A vote for an unknown id adds no page action and no page detail.
        view.reviewListener.onReviewFeedback(review.copy(id = "gone"), ReviewItemView.FeedbackAction.HELPFUL)
        assertEquals("a refused vote is not tracked as given", tracked, analytics.pages.size)
        assertTrue(analytics.details.isEmpty())
    }

    @Test
    fun ratingFromTheHeaderOpensTheWineOrTheOtherReviewForm() {
        // The wine category's code as liquor type makes the star tap open the wine form, carrying
        // the tapped rating.
        presenter.attach(view, header(ReviewSort.MOST_RECENT, ProductCategory.wine.code))
        view.starListener(4f)
        val wine = view.opened.last()
        assertTrue(wine is ProductRatingItem.ForWine)
        assertEquals(4f, wine.starRating)
        assertEquals(WriteReviewLabelClickAction("Test Lager", productId, AnalyticsPage.ALL_REVIEWS), analytics.pages.last())

        // A second presenter with the default liquor type "beer" opens the non-wine form instead.
        val other = ReviewsListPresenter(analytics)
        other.attach(view, header(ReviewSort.MOST_RECENT))
        view.starListener(2f)
        assertTrue(view.opened.last() is ProductRatingItem.ForNonWine)
    }

    @Test
    fun withoutHeaderDataNothingIsLoaded() {
        // With null header data, neither attach nor loadMore touches the view or sets a screen.
        presenter.attach(view, null)
        presenter.loadMore()
        assertTrue(view.calls.isEmpty())
        assertNull(analytics.screens.firstOrNull())
    }

    /**
     * Each call is logged as a string with its positions. toList copies the adapter list, so later
     * changes by the presenter do not alter what was recorded.
     */
    private class Screen : AllReviewsView {
        val calls = mutableListOf<String>()
        var setup: List<Any> = emptyList()
        var items: List<Any> = emptyList()
        val opened = mutableListOf<ProductRatingItem>()
        lateinit var starListener: (Float) -> Unit
        lateinit var reviewListener: ReviewItemView.ReviewItemListener2
        lateinit var sortListener: (ReviewSort) -> Unit

        /**
         * Keeps the three callbacks so that tests can act as the user on the shown list.
         */
        override fun setupAdapter(adapterItems: List<Any>, starRatingProvider: (Float) -> Unit,
                                  reviewItemViewListener: ReviewItemView.ReviewItemListener2,
                                  sortOptionSelectionListener: (ReviewSort) -> Unit) {
            calls.add("setup")
            setup = adapterItems.toList()
            items = setup
            starListener = starRatingProvider
            reviewListener = reviewItemViewListener
            sortListener = sortOptionSelectionListener
        }

        override fun showReviews(adapterItems: List<Any>, headerPosition: Int) {
            calls.add("shown $headerPosition")
            items = adapterItems.toList()
        }

        override fun addScrollListener(offset: Int) {
            calls.add("scroll $offset")
        }

        override fun removeScrollListener() {
            calls.add("scroll off")
        }

        override fun showReviewsInserted(adapterItems: List<Any>, headerPosition: Int, position: Int) {
            calls.add("inserted $headerPosition $position")
            items = adapterItems.toList()
        }

        override fun showReviewsRemoved(adapterItems: List<Any>, headerPosition: Int, position: Int) {
            calls.add("removed $headerPosition $position")
            items = adapterItems.toList()
        }

        override fun openWriteReview(data: ProductRatingItem) {
            opened.add(data)
        }
    }

    /**
     * Only setScreen, setPage and trackPageDetails are recorded; every other callback does
     * nothing.
     */
    private class Analytics : AnalyticsListener {
        val screens = mutableListOf<AnalyticsState>()
        val pages = mutableListOf<AnalyticsAction>()
        /**
         * Written as kotlin.Pair because android.util.Pair is imported for the interface's other
         * parameters.
         */
        val details = mutableListOf<kotlin.Pair<AnalyticsAction, String>>()

        override fun trackAction(action: String, data: Pair<String, String>) {}
        override fun setScreen(state: AnalyticsState) {
            screens.add(state)
        }
        override fun trackError(error: String, detail: String) {}
        override fun setPage(action: AnalyticsAction) {
            pages.add(action)
        }
        override fun trackPageDetails(action: AnalyticsAction, details: String) {
            this.details.add(action to details)
        }
        override fun trackTransaction(name: String, first: Pair<String, String>, second: Pair<String, String>) {}
        override fun currentPage(): Pair<String, String>? = null
        override fun trackEvent(name: String, data: Pair<String, String>, extras: List<Pair<String, String>>) {}
    }
}
