/*
 * Fetches the average rating and review count for a list of products and returns them as a map
 * keyed by product id. execute wraps the asynchronous SDK call in Single.create, so a request is
 * sent on each subscription. The callback then calls back into mapResponseToRatings, which gives a
 * zero rating to any requested id that the response does not cover.
 */
package app.banner

import app.reviews2.AverageRating
import app.reviews2.TotalReviews
import app.rx2.UseCase
import com.bazaarvoice.bvandroidsdk.BVConversationsClient
import com.bazaarvoice.bvandroidsdk.BulkRatingOptions
import com.bazaarvoice.bvandroidsdk.BulkRatingsRequest
import com.bazaarvoice.bvandroidsdk.BulkRatingsResponse
import io.reactivex.Single
import io.reactivex.SingleEmitter

class BulkRatingsUseCase(
    private val client: BVConversationsClient
) : UseCase<List<String>, Map<String, Pair<AverageRating, TotalReviews>>>() {

    override fun execute(params: List<String>): Single<Map<String, Pair<AverageRating, TotalReviews>>> {
        return Single.create { emitter -> requestRatings(params, emitter) }
    }

    private fun requestRatings(
        params: List<String>,
        emitter: SingleEmitter<Map<String, Pair<AverageRating, TotalReviews>>>
    ) {
        // Duplicates are dropped so each id is requested once, and the same list is used later to
        // fill in the gaps.
        val productIds = params.distinct()
        val request =
            BulkRatingsRequest.Builder(productIds, BulkRatingOptions.StatsType.All).build()

        client
            .prepareCall(request)
            .loadAsync(BulkRatingsCallback(emitter, this, productIds))
    }

    fun mapResponseToRatings(
        response: BulkRatingsResponse,
        productIds: List<String>
    ): Map<String, Pair<AverageRating, TotalReviews>> {
        // With no results, every requested id maps to a zero rating and zero reviews.
        if (response.results.isEmpty()) return defaultRatings(productIds)

        val remaining = productIds.toMutableList()
        val resultMap = mutableMapOf<String, Pair<AverageRating, TotalReviews>>()

        response.results.forEach { productResult ->
            val productId = productResult.productStatistics.productId
            val stats = productResult.productStatistics.reviewStatistics

            resultMap[productId!!] =
                AverageRating(stats.averageOverallRating.toFloat()) to
                    TotalReviews(stats.totalReviewCount.toInt())
            // Ticks the id off so only ids absent from the response remain; for example,
            // requesting A and B with only A returned leaves B to get 0 and 0.
            remaining.remove(productId)
        }

        // Products missing from the response get an empty rating
        remaining.forEach { id ->
            resultMap[id] = AverageRating(0f) to TotalReviews(0)
        }

        return resultMap
    }

    private fun defaultRatings(productIds: List<String>): Map<String, Pair<AverageRating, TotalReviews>> =
        productIds.associateWith {
            AverageRating(0f) to TotalReviews(0)
        }

}
