/*
 * Bridges the SDK's asynchronous bulk-ratings callback into an Rx Single. A successful response
 * goes back to the use case to be mapped against the requested product ids, and a failure goes
 * straight to the emitter as an error.
 */
package app.banner

import app.reviews2.AverageRating
import app.reviews2.TotalReviews
import com.bazaarvoice.bvandroidsdk.BulkRatingsResponse
import com.bazaarvoice.bvandroidsdk.ConversationsDisplayCallback
import com.bazaarvoice.bvandroidsdk.ConversationsException
import io.reactivex.SingleEmitter

class BulkRatingsCallback(
    private val emitter: SingleEmitter<Map<String, Pair<AverageRating, TotalReviews>>>,
    private val useCase: BulkRatingsUseCase,
    private val productIds: List<String>
) : ConversationsDisplayCallback<BulkRatingsResponse> {

    override fun onSuccess(response: BulkRatingsResponse) {
        emitter.onSuccess(useCase.mapResponseToRatings(response, productIds))
    }

    override fun onFailure(exception: ConversationsException) {
        emitter.onError(exception)
    }

}
