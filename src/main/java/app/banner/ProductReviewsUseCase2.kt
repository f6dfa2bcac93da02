/*
 * Loads a product's average rating and total review count through the Bazaarvoice conversations
 * client and returns them as a Single. execute builds a product display page request that includes
 * review statistics and starts an async call. The nested callback either passes the response
 * through toReviewsResult to the emitter of that subscription, or passes the failure on as an
 * error.
 */
package app.banner

import app.rx2.UseCase
import app.reviews2.AverageRating
import app.reviews2.TotalReviews
import com.bazaarvoice.bvandroidsdk.BVConversationsClient
import com.bazaarvoice.bvandroidsdk.ConversationsDisplayCallback
import com.bazaarvoice.bvandroidsdk.ConversationsException
import com.bazaarvoice.bvandroidsdk.PDPContentType
import com.bazaarvoice.bvandroidsdk.Product
import com.bazaarvoice.bvandroidsdk.ProductDisplayPageRequest
import com.bazaarvoice.bvandroidsdk.ProductDisplayPageResponse
import io.reactivex.Single
import io.reactivex.SingleEmitter

class ProductReviewsUseCase2(private val bvConversationsClient: BVConversationsClient) : app.rx2.UseCase<String, Pair<AverageRating, TotalReviews>>() {

    override fun execute(params: String): Single<Pair<AverageRating, TotalReviews>> {
        return Single.create { emitter ->
            val request = ProductDisplayPageRequest.Builder(params)
                    .addIncludeStatistics(PDPContentType.Reviews)
                    .build()
            // The call starts inside Single.create, so nothing is requested until subscription,
            // and each subscriber triggers its own request.
            bvConversationsClient.prepareCall(request).loadAsync(ReviewsDisplayCallback(emitter, this))
        }
    }

    private class ReviewsDisplayCallback(private val emitter: SingleEmitter<Pair<AverageRating, TotalReviews>>,
                                         private val useCase: ProductReviewsUseCase2) :
            ConversationsDisplayCallback<ProductDisplayPageResponse> {
        override fun onSuccess(response: ProductDisplayPageResponse) {
            emitter.onSuccess(useCase.toReviewsResult(response))
        }

        override fun onFailure(exception: ConversationsException) {
            emitter.onError(exception)
        }
    }

    private fun defaultReviews(): Pair<AverageRating, TotalReviews> {
        return AverageRating(0f) to TotalReviews(0)
    }

    fun toReviewsResult(response: ProductDisplayPageResponse): Pair<AverageRating, TotalReviews> {
        // Missing data is not treated as an error: no results, or a first result without review
        // statistics, gives a rating of 0 and a count of 0.
        if (response.results.isEmpty()) {
            return defaultReviews()
        }

        val product = response.results[0] as Product?
        val statistics = product?.reviewStatistics
        return if (statistics != null) {
            // For example, an average of 4.5 over 12 reviews becomes AverageRating(4.5f) and
            // TotalReviews(12).
            val avgRating = AverageRating(statistics.averageOverallRating.toFloat())
            val totalRatings = TotalReviews(statistics.totalReviewCount.toInt())
            avgRating to totalRatings
        } else {
            defaultReviews()
        }
    }
}
