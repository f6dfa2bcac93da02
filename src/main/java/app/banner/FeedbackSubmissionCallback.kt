/*
 * Adapts the SDK's feedback submission callback to an Rx Single. Success ignores the response body
 * and emits the submitted string wrapped in Result.Success. Failure converts the SDK exception
 * with toSubmissionError and emits it as an error.
 */
package app.banner

import app.api.Result
import app.extensions.toSubmissionError
import com.bazaarvoice.bvandroidsdk.ConversationsSubmissionCallback
import com.bazaarvoice.bvandroidsdk.ConversationsSubmissionException
import com.bazaarvoice.bvandroidsdk.FeedbackSubmissionResponse
import io.reactivex.SingleEmitter

class FeedbackSubmissionCallback(
    private val emitter: SingleEmitter<Result<String>>,
    private val params: String
) : ConversationsSubmissionCallback<FeedbackSubmissionResponse> {

    override fun onSuccess(response: FeedbackSubmissionResponse) {
        emitter.onSuccess(Result.Success(params))
    }

    override fun onFailure(exception: ConversationsSubmissionException) {
        emitter.onError(exception.toSubmissionError())
    }

}
