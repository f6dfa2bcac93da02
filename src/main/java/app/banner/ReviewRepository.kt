/*
 * Loads one page of reviews through the Bazaarvoice conversations client and returns it as a
 * Single result for use-case callers. execute turns the callback of loadReviews into a Single, and
 * toReviewPage builds the ReviewsPage with items mapped against the feedback store.
 */
package app.banner

import com.bazaarvoice.bvandroidsdk.BVConversationsClient
import com.bazaarvoice.bvandroidsdk.ReviewResponse
import app.extensions.loadReviews
import app.extensions.toReviewItems
import io.reactivex.Single
import app.reviews2.ReviewSort
import app.api.Result
import app.reviews.FeedbackStore
import app.rx2.UseCase

class ReviewRepository(
    private val client: BVConversationsClient,
    private val dataSource: FeedbackStore
) : UseCase<Triple<String, Int, ReviewSort>, Result<ReviewsPage>>() {


    override fun execute(params: Triple<String, Int, ReviewSort>): Single<Result<ReviewsPage>> {
        // The string, int and sort from params are passed together with a fixed 20. A failure
        // becomes a Single error rather than a Result.Failure value, and any other Result variant
        // leaves the Single without a signal.
        return Single.create<Result<ReviewsPage>> { emitter ->
            client.loadReviews(
                params.first,
                20,
                params.second,
                params.third,
                { result ->
                    when (result) {
                        is Result.Success -> {
                            val page = toReviewPage(result.value, dataSource)
                            emitter.onSuccess(Result.Success(page))
                        }


                        is Result.Failure -> {
                            emitter.onError(result.error)
                        }

                        else -> {}
                    }
                })
        }
    }

    fun toReviewPage(response: ReviewResponse, dataSource: FeedbackStore): ReviewsPage {
        // A null results list gives an empty page with a total of 0.
        val results = response.results ?: return ReviewsPage(emptyList(), 0)
        return ReviewsPage(results.toReviewItems(dataSource), response.totalResults.toInt())
    }
}
