/*
 * Posts a new product review to Bazaarvoice and returns its submission ID through a Single.
 * submitReview picks a Canadian French or Canadian English tag from the device default locale. It
 * builds a hosted-authentication provider whose container URL embeds that tag, then assembles the
 * review request from the required fields plus an optional vintage and recommendation. The client
 * loads the request asynchronously, and ReviewCallback completes the emitter with the submission
 * ID or a mapped submission error.
 */
package app.banner

import com.bazaarvoice.bvandroidsdk.Action
import com.bazaarvoice.bvandroidsdk.BVConversationsClient
import com.bazaarvoice.bvandroidsdk.BVHostedAuthenticationProvider
import com.bazaarvoice.bvandroidsdk.ConversationsSubmissionCallback
import com.bazaarvoice.bvandroidsdk.ConversationsSubmissionException
import com.bazaarvoice.bvandroidsdk.ReviewSubmissionRequest
import com.bazaarvoice.bvandroidsdk.ReviewSubmissionResponse

import app.api.Result
import app.extensions.isFrench
import app.extensions.toSubmissionError
import app.extensions.toUnderscoreLanguageTag
import app.review.ReviewSubmissionData
import app.rx2.UseCase
import app.ui.replaceBraces

import io.reactivex.Single
import io.reactivex.SingleEmitter

import java.util.Locale

/**
 * Review submit use case.
 *
 * @see [ReviewSubmissionData]
 * @see [ReviewSubmissionRequest.Builder]
 */
class ReviewSubmitUseCase(
    private val bvConversationsClient: BVConversationsClient
) : UseCase<ReviewSubmissionData, Result<String>>() {

    /**
     * Both tags are computed once per instance, and the chosen one is used both in the container
     * URL and as the request locale.
     */
    private val frenchLocaleTag: String = Locale.CANADA_FRENCH.toUnderscoreLanguageTag()
    private val englishLocaleTag: String = Locale.CANADA.toUnderscoreLanguageTag()

    /**
     * Submits [params] data as BazaarVoice review and return the submission ID
     */
    override fun execute(params: ReviewSubmissionData): Single<Result<String>> =
        Single.create { emitter -> submitReview(params, emitter) }

    /**
     * Any default locale that isFrench reports as French gets the French tag. Every other locale,
     * such as English or Spanish, gets the English tag, because the else branch reduces to null ?:
     * englishLocaleTag.
     */
    private fun submitReview(
        params: ReviewSubmissionData,
        emitter: SingleEmitter<Result<String>>
    ) {
        // evaluates the language for the review
        val language = if (Locale.getDefault().isFrench()) frenchLocaleTag else null
            ?: englishLocaleTag

        // {lang} is filled through replaceBraces before the URL is given to the hosted
        // authentication provider.
        val endPoint = "https://display.ugc.bazaarvoice.com/static/exampleclient/main_site/{lang}/container.htm"
        // The provider ties the submission to the user's email and to the container page for the
        // chosen locale.
        val authenticationProvider =
            BVHostedAuthenticationProvider(params.userEmail, endPoint.replaceBraces(language))

        // Rating, title, text, email and nickname come straight from params, and agreement to
        // terms and conditions is always set to true.
        val requestBuilder = ReviewSubmissionRequest.Builder(Action.Submit, params.productId)
            .rating(params.rating)
            .agreedToTermsAndConditions(true)
            .title(params.title)
            .authenticationProvider(authenticationProvider)
            .userEmail(params.userEmail)
            .reviewText(params.reviewText)
            .userNickname(params.nickname)
            .locale(language)

        // those fields are not mandatory
        params.vintageYear?.apply { requestBuilder.addContextDataValueString("Vintage", this) }
        // A null vintage or recommendation leaves that field out of the request.
        params.isRecommended?.apply { requestBuilder.isRecommended(this) }

        val request = requestBuilder.build()
        // loadAsync returns at once, and ReviewCallback completes the emitter later.
        with(bvConversationsClient) {
            prepareCall(request)
                .loadAsync(ReviewCallback(emitter))
        }
    }

    /**
     * Bazaarvoice review callback implementation;
     * Maps BV [ConversationsSubmissionException] to application specific [SubmissionError]
     */
    class ReviewCallback constructor(
        private val emitter: SingleEmitter<Result<String>>
    ) : ConversationsSubmissionCallback<ReviewSubmissionResponse> {

        /**
         * The submission ID assigned by Bazaarvoice becomes the result value.
         */
        override fun onSuccess(response: ReviewSubmissionResponse) {
            emitter.onSuccess(Result.Success(response.submissionId))
        }

        /**
         * Failures are converted with toSubmissionError and delivered as the Single's error.
         */
        override fun onFailure(exception: ConversationsSubmissionException) {
            emitter.onError(exception.toSubmissionError())
        }
    }
}
