/*
 * Submits a helpfulness vote on a review to Bazaarvoice and exposes the outcome as an RxJava
 * Single. execute wraps submitFeedback in Single.create, which builds a feedback request for the
 * given review ID with the vote type chosen at construction and hands it to the client's
 * asynchronous loader. FeedbackCallback then completes the emitter: success echoes the review ID,
 * and failure becomes a submission error.
 */
package app.banner

import com.bazaarvoice.bvandroidsdk.BVConversationsClient
import com.bazaarvoice.bvandroidsdk.ConversationsSubmissionCallback
import com.bazaarvoice.bvandroidsdk.ConversationsSubmissionException
import com.bazaarvoice.bvandroidsdk.FeedbackContentType
import com.bazaarvoice.bvandroidsdk.FeedbackSubmissionRequest
import com.bazaarvoice.bvandroidsdk.FeedbackSubmissionResponse
import com.bazaarvoice.bvandroidsdk.FeedbackType
import com.bazaarvoice.bvandroidsdk.FeedbackVoteType

import app.api.Result
import app.extensions.toSubmissionError
import app.rx2.UseCase

import io.reactivex.Single
import io.reactivex.SingleEmitter

/**
 * This is an external review feedback use case
 * which is able to send helpful-not helpful user feedback to BazaarVoice
 */
abstract class ReviewFeedbackUseCase(
    private val bvConversationsClient: BVConversationsClient,
    private val feedbackVoteType: FeedbackVoteType
) : UseCase<String, Result<String>>() {

    /**
     * Nothing is sent until the Single is subscribed, and each subscription submits a new vote.
     */
    override fun execute(params: String): Single<Result<String>> =
        Single.create { emitter -> submitFeedback(params, emitter) }

    /**
     * Sends user feedback request to BazaarVoice
     */
    private fun submitFeedback(params: String, emitter: SingleEmitter<Result<String>>) {
        // params is the ID of the review being voted on, and the content type and feedback type
        // are fixed to review helpfulness.
        val request =
            FeedbackSubmissionRequest.Builder(params)
                .feedbackContentType(FeedbackContentType.REVIEW)
                .feedbackType(FeedbackType.HELPFULNESS)
                .feedbackVote(feedbackVoteType)
                .build()

        with(bvConversationsClient) {
            // loadAsync returns immediately, and the emitter is completed later from the callback.
            prepareCall(request)
                .loadAsync(FeedbackCallback(emitter, params))
        }
    }

    /**
     * Bazaarvoice callback implementation;
     * Maps BV [ConversationsSubmissionException] to application specific [SubmissionError]
     */
    class FeedbackCallback constructor(
        private val emitter: SingleEmitter<Result<String>>,
        private val params: String
    ) : ConversationsSubmissionCallback<FeedbackSubmissionResponse> {

        /**
         * The response body is ignored, so success carries back the same ID that was submitted.
         */
        override fun onSuccess(response: FeedbackSubmissionResponse) {
            emitter.onSuccess(Result.Success(params))
        }

        /**
         * Errors arrive as the Single's error after toSubmissionError maps them, not as a Result
         * value.
         */
        override fun onFailure(exception: ConversationsSubmissionException) {
            emitter.onError(exception.toSubmissionError())
        }
    }
}
