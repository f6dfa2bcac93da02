/*
 * Reports a review as inappropriate through the SDK and exposes the outcome as a Single. execute
 * defers the work into Single.create, so nothing is sent until subscription and each subscription
 * sends a new request. The callback completes the emitter.
 */
package app.banner

import app.api.Result
import app.rx2.UseCase
import com.bazaarvoice.bvandroidsdk.BVConversationsClient
import com.bazaarvoice.bvandroidsdk.FeedbackContentType
import com.bazaarvoice.bvandroidsdk.FeedbackType
import com.bazaarvoice.bvandroidsdk.FeedbackSubmissionRequest
import io.reactivex.Single
import io.reactivex.SingleEmitter

class SubmitFeedbackUseCase(
    private val client: BVConversationsClient
) : UseCase<String, Result<String>>() {

    override fun execute(params: String): Single<Result<String>> {
        return Single.create { emitter -> submitFeedback(params, emitter) }
    }

    private fun submitFeedback(
        params: String,
        emitter: SingleEmitter<Result<String>>
    ) {
        // Only the string varies per call; the content type and feedback type are fixed to review
        // and inappropriate.
        val request =
            FeedbackSubmissionRequest.Builder(params).feedbackContentType(FeedbackContentType.REVIEW)
                .feedbackType(FeedbackType.INAPPROPRIATE).build()

        client
            .prepareCall(request)
            .loadAsync(FeedbackSubmissionCallback(emitter, params))
    }

}
