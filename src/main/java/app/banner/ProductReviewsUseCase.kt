/*
 * Loads a product's review summary in two chained calls to the Bazaarvoice conversations client.
 * The first is a product display page request that includes review statistics. When it succeeds,
 * the second loads the first three reviews in the chosen sort order. The two responses are merged
 * into ProductDisplayPageReviewData, which is emitted as Result.Success. A failure at either step
 * reaches the Single as onError, not as Result.Failure.
 */
package app.banner

import app.api.Result
import app.extensions.toFirstError
import app.extensions.loadReviews
import app.extensions.toReviewItems
import app.reviews.FeedbackStore
import app.reviews2.AverageRating
import app.reviews2.ProductDisplayPageReviewData
import app.reviews2.TotalReviews
import app.rx2.UseCase
import com.bazaarvoice.bvandroidsdk.BVConversationsClient
import com.bazaarvoice.bvandroidsdk.ConversationsDisplayCallback
import com.bazaarvoice.bvandroidsdk.ConversationsException
import com.bazaarvoice.bvandroidsdk.PDPContentType
import com.bazaarvoice.bvandroidsdk.ProductDisplayPageRequest
import com.bazaarvoice.bvandroidsdk.ProductDisplayPageResponse
import com.bazaarvoice.bvandroidsdk.ReviewResponse
import com.bazaarvoice.bvandroidsdk.ReviewStatistics
import io.reactivex.Single
import io.reactivex.SingleEmitter

class ProductReviewsUseCase(
    private val bvConversationsClient: BVConversationsClient,
    private val dataSource: FeedbackStore
) : UseCase<Pair<String, app.reviews2.ReviewSort>, app.api.Result<app.reviews2.ProductDisplayPageReviewData>>() {

    /**
     * Zero average, zero count and no items. This is used when the page response has no product or
     * no statistics.
     */
    private fun emptyProductReviews(): ProductDisplayPageReviewData {
        return ProductDisplayPageReviewData(
            averageRating = AverageRating(0f),
            totalReviews = TotalReviews(0),
            reviewItemViewDataList = emptyList()
        )
    }

    private fun loadProductReviews(
        productId: String,
        sortOrder: app.reviews2.ReviewSort,
        emitter: SingleEmitter<app.api.Result<app.reviews2.ProductDisplayPageReviewData>>
    ) {
        val request =
            ProductDisplayPageRequest.Builder(productId).addIncludeStatistics(PDPContentType.Reviews).build()
        bvConversationsClient.prepareCall(request).loadAsync(object :
            ConversationsDisplayCallback<ProductDisplayPageResponse> {
            // The reviews are requested only after the statistics call succeeds. Both responses
            // are needed to build the result.
            override fun onSuccess(response: ProductDisplayPageResponse) {
                bvConversationsClient.loadReviews(
                    productId,
                    limit = 3,
                    offset = 0,
                    sortBy = sortOrder
                ) { result ->
                    when (result) {
                        is Result.Success -> {
                            val productReviews = buildProductReviews(response, sortOrder, result.value)
                            emitter.onSuccess(Result.Success(productReviews))
                        }
                        is Result.Failure -> {
                            // A failed review load ends the Single with an error, even though the
                            // statistics call worked.
                            emitter.onError(result.error)
                        }
                    }
                }
            }

            override fun onFailure(exception: ConversationsException) {
                // The SDK exception is turned into its first error before it is emitted.
                emitter.onError(exception.toFirstError())
            }
        })
    }

    /**
     * Returns null when the statistics have no distribution. Any missing star count inside it
     * becomes 0.
     */
    private fun mapRatingDistribution(statistics: ReviewStatistics): app.reviews2.RatingDistribution? {
        return statistics.ratingDistribution?.let {
            app.reviews2.RatingDistribution(
                oneStarCount = it.oneStarCount ?: 0,
                twoStarsCount = it.twoStarCount ?: 0,
                threeStarsCount = it.threeStarCount ?: 0,
                fourStarsCount = it.fourStarCount ?: 0,
                fiveStarsCount = it.fiveStarCount ?: 0
            )
        }
    }

    fun buildProductReviews(
        productDisplayPageResponse: ProductDisplayPageResponse,
        sortOrder: app.reviews2.ReviewSort,
        reviewsResponse: ReviewResponse
    ): ProductDisplayPageReviewData {
        // Without products, the result is the empty summary, even if reviews were loaded.
        if (productDisplayPageResponse.results.isEmpty()) {
            return emptyProductReviews()
        }

        // Reviews are converted through the feedback store. A null results list gives an empty
        // list.
        val reviews =
            reviewsResponse.results?.toReviewItems(dataSource) ?: emptyList()
        // Only the first product in the response is used.
        val product = productDisplayPageResponse.results[0]
        val statistics = product?.reviewStatistics ?: return emptyProductReviews()

        return ProductDisplayPageReviewData(
            averageRating = AverageRating(statistics.averageOverallRating.toFloat()),
            totalReviews = TotalReviews(statistics.totalReviewCount.toInt()),
            reviewItemViewDataList = reviews,
            ratingDistribution = mapRatingDistribution(statistics),
            recommendedCount = statistics.recommendedCount,
            notRecommendedCount = statistics.notRecommendedCount,
            sortOrder = sortOrder,
            totalReviewsWithContent = reviewsResponse.totalResults
        )
    }

    override fun execute(params: Pair<String, app.reviews2.ReviewSort>): Single<app.api.Result<app.reviews2.ProductDisplayPageReviewData>> {
        // The two-step load starts when the Single is subscribed to, and starts again on each new
        // subscription.
        return Single.create<app.api.Result<app.reviews2.ProductDisplayPageReviewData>> { emitter ->
            loadProductReviews(params.first, params.second, emitter)
        }
    }

    companion object
}
