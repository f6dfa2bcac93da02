package app.reviews2

import app.api.Result
import app.banner.BulkRatingsUseCase
import app.banner.NegativeReviewsQuery
import app.banner.PositiveReviewsQuery
import app.banner.ProductReviewsUseCase
import app.banner.ProductReviewsUseCase2
import app.banner.ReviewSubmitUseCase
import app.banner.ReviewsPage
import app.banner.SubmitFeedbackUseCase
import app.review.ReviewSubmissionData
import app.reviews.FeedbackStore
import io.reactivex.observers.DisposableSingleObserver

/**
 * Repository implementation for reviews
 * Coordinates the review use cases and caches review statistics
 */
class ReviewRepository(
    private val getReviewStatisticsUseCase: ProductReviewsUseCase2,
    private val getBulkReviewStatisticsUseCase: BulkRatingsUseCase,
    private val getReviewDetailsUseCase: ProductReviewsUseCase,
    private val submitPositiveReviewFeedbackUseCase: PositiveReviewsQuery,
    private val submitNegativeReviewFeedbackUseCase: NegativeReviewsQuery,
    private val reportReviewUseCase: SubmitFeedbackUseCase,
    private val getPaginatedReviewsUseCase: app.banner.ReviewRepository,
    private val submitReviewUseCase: ReviewSubmitUseCase,
    private val reviewStatisticsDataSource: FeedbackStore
) : ReviewService {

    /**
     * Submits a new review for a product
     */
    override fun searchProducts(data: ReviewSubmissionData, callback: (Result<String>) -> Unit) {
        submitReviewUseCase.execute(data).subscribe(SubmitReviewCallback(callback))
    }

    /**
     * Gets statistics for a list of products in a single operation
     */
    override fun fetchProductsByIds(
        productIds: List<String>,
        callback: (Map<String, Pair<AverageRating, TotalReviews>>?) -> Unit
    ) {
        // Filled from the cache first, then from the API; this same map instance is handed to the
        // callback.
        val result: MutableMap<String, Pair<AverageRating, TotalReviews>> = mutableMapOf()
        // removeAll drops every copy of a cached id, so only ids the cache lacked go to the API;
        // uncached duplicates are sent as given.
        val missingIds: MutableList<String> = productIds.toMutableList()

        // Try to get bulk stats from cache
        val cachedBulkStats: Map<String, Pair<AverageRating, TotalReviews>> = reviewStatisticsDataSource.getRatingsFor(productIds)
        result.putAll(cachedBulkStats)
        missingIds.removeAll(cachedBulkStats.keys)

        // If we have all stats from cache, return immediately
        if (missingIds.isEmpty()) {
            callback(result)
            return
        }

        // Get missing stats from API
        getBulkReviewStatisticsUseCase.execute(missingIds).subscribe(object : DisposableSingleObserver<Map<String, Pair<AverageRating, TotalReviews>>>() {
            override fun onSuccess(statistics: Map<String, Pair<AverageRating, TotalReviews>>) {
                // Cache the results
                reviewStatisticsDataSource.putAllRatings(statistics.toMutableMap())

                // Combine with cached results
                result.putAll(statistics)
                // API values replace cached ones for any shared key, since this putAll runs after
                // the cache merge.
                callback(result)
            }

            override fun onError(e: Throwable) {
                // Any API failure yields null, discarding the cache hits already collected; there
                // is no partial result.
                callback(null)
            }
        })
    }

    /**
     * Gets statistics for a specific product
     */
    override fun fetchUserProfile(productId: String, callback: (Pair<AverageRating, TotalReviews>?) -> Unit) {
        // Try to get from cache first
        val cachedStats = reviewStatisticsDataSource.getRating(productId)
        // A cache hit answers synchronously without a network call.
        if (cachedStats != null) {
            callback(cachedStats)
            return
        }

        // Get from API
        getReviewStatisticsUseCase.execute(productId).subscribe(object : DisposableSingleObserver<Pair<AverageRating, TotalReviews>>() {
            override fun onSuccess(statistics: Pair<AverageRating, TotalReviews>) {
                // Cache the statistics
                reviewStatisticsDataSource.putRating(productId, statistics)
                callback(statistics)
            }

            override fun onError(e: Throwable) {
                // Failures reach the caller as null, not as an error, so the cause is dropped.
                callback(null)
            }
        })
    }

    /**
     * Gets paginated reviews for a product based on sort criteria
     */
    override fun fetchReviewPage(productId: String, page: Int, sort: ReviewSort, callback: (Result<ReviewsPage>) -> Unit) {
        // The three arguments are packed positionally into the use case's single Triple parameter.
        getPaginatedReviewsUseCase.execute(Triple(productId, page, sort)).subscribe(PaginatedReviewsCallback(callback))
    }

    /**
     * Class for handling paginated reviews callback
     */
    class PaginatedReviewsCallback(
        private val callback: (Result<ReviewsPage>) -> Unit
    ): DisposableSingleObserver<Result<ReviewsPage>>() {
        override fun onSuccess(data: Result<ReviewsPage>) {
            callback(data)
        }

        override fun onError(e: Throwable) {
            callback(Result.Failure(e as? Exception ?: Exception(e)))
        }
    }

    /**
     * Class for handling review submission callback
     */
    class SubmitReviewCallback(
        private val callback: (Result<String>) -> Unit
    ): DisposableSingleObserver<Result<String>>() {
        override fun onSuccess(data: Result<String>) {
            callback(data)
        }

        override fun onError(e: Throwable) {
            callback(Result.Failure(e as? Exception ?: Exception(e)))
        }
    }

    /**
     * Gets the review data of a product
     *
     * @param productId The product ID
     * @param sortBy The review sort order
     * @param callback Callback for the review data result
     */
    override fun submitReview(productId: String, sortBy: ReviewSort, callback: (Result<ProductDisplayPageReviewData>) -> Unit) {
        // Product and sort travel as one Pair, the use case's single parameter.
        val requestCoords = productId to sortBy
        getReviewDetailsUseCase.execute(requestCoords).subscribe(object : DisposableSingleObserver<Result<ProductDisplayPageReviewData>>() {
            override fun onSuccess(result: Result<ProductDisplayPageReviewData>) {
                // On success, update the statistics cache with the fresh data
                if (result is Result.Success) {
                    val reviewData = result.value
                    reviewStatisticsDataSource.putRating(productId, reviewData.averageRating to reviewData.totalReviews)
                }
                // Runs for every result, after any cache write, so Failure results pass through
                // uncached.
                callback(result)
            }

            override fun onError(e: Throwable) {
                callback(Result.Failure(e as? Exception ?: Exception(e)))
            }
        })
    }

    /**
     * Submits negative feedback for a review
     */
    override fun fetchAuthToken(reviewId: String, callback: (Result<String>) -> Unit) {
        submitNegativeReviewFeedbackUseCase.execute(reviewId).subscribe(object : DisposableSingleObserver<Result<String>>() {
            override fun onSuccess(result: Result<String>) {
                // Only a Success value is stored; any other result is passed on without touching
                // the store.
                if (result is Result.Success) {
                    val token = result.value

                    reviewStatisticsDataSource.markUnhelpful(token)
                }
                callback(result)
            }

            override fun onError(e: Throwable) {
                callback(Result.Failure(e as? Exception ?: Exception(e)))
            }
        })
    }

    /**
     * Submits positive feedback for a review
     *
     * @param reviewId The review ID
     * @param callback Callback for the feedback result
     */
    override fun fetchReviewStatus(reviewId: String, callback: (Result<String>) -> Unit) {
        submitPositiveReviewFeedbackUseCase.execute(reviewId).subscribe(object : DisposableSingleObserver<Result<String>>() {
            override fun onSuccess(result: Result<String>) {
                // As above, the store is written before the callback and only on Success.
                if (result is Result.Success) {
                    val token = result.value

                    reviewStatisticsDataSource.markHelpful(token)
                }

                callback(result)
            }

            override fun onError(e: Throwable) {
                callback(Result.Failure(e as? Exception ?: Exception(e)))
            }
        })
    }

    /**
     * Reports a review
     *
     * @param reviewId The review ID
     * @param callback Callback for the report result
     */
    override fun fetchImageUrl(reviewId: String, callback: (Result<String>) -> Unit) {
        reportReviewUseCase.execute(reviewId).subscribe(object : DisposableSingleObserver<Result<String>>() {
            override fun onSuccess(result: Result<String>) {
                // Same pattern: the returned string is saved only on Success, then every result
                // is forwarded.
                if (result is Result.Success) {
                    val token = result.value

                    reviewStatisticsDataSource.markReported(token)
                }
                callback(result)
            }

            override fun onError(e: Throwable) {
                callback(Result.Failure(e as? Exception ?: Exception(e)))
            }
        })
    }

    companion object
}
