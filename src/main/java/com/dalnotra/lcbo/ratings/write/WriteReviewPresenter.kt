/*
 * Presenter for the write-review form. It keeps the product under review and checks each field as
 * the user edits it. It enables submit only when the rating and two selection flags allow it, then
 * sends the review through the review service and maps server rejections back to per-field errors.
 * onItemBound must run first, because it stores the view, the draft and the two message ids that
 * every later callback uses. Analytics records the screen on binding and the outcome once the
 * service replies.
 */
package com.dalnotra.lcbo.ratings.write

import app.analytics.AnalyticsListener
import app.analytics.ReviewSubmissionAction
import app.analytics.WriteReviewOverlayScreen
import app.api.Result
import com.dalnotra.lcbo.LCBOApplication
import com.dalnotra.lcbo.R
import app.extensions.descendingRange
import app.listeners.ResourcesProvider
import app.review.ProductRatingItem
import app.review.ReviewSubmissionData
import app.reviews2.ReviewField
import app.reviews2.ReviewRejection
import app.reviews2.ReviewService
import app.reviews2.ReviewValidationException
import time.DateTimeClock
import validation.isValidEmail

class WriteReviewPresenter(
    private val analyticsProvider: AnalyticsListener
) : ReviewSubmitView {

    /**
     * Nullable so that submitReview can clear the form and stop when no service is available.
     */
    private var submissionRepository: ReviewService? = LCBOApplication.reviewService()
    private var productId: String? = null
    /**
     * Read only by trackSubmission, for the product name and id in analytics events.
     */
    private var draft: ProductRatingItem? = null
    private var view: WriteReviewView? = null
    /**
     * String resource ids supplied by the view; both stay zero until onItemBound runs.
     */
    private var emptyMessageId: Int = 0
    private var invalidMessageId: Int = 0

    /**
     * Must be set before onItemBound binds a wine review, because that path reads a string from
     * it.
     */
    lateinit var resourcesProvider: ResourcesProvider

    override fun onItemBound(
        view: WriteReviewView,
        submittedReview: ProductRatingItem?,
        emptyMessageId: Int,
        invalidMessageId: Int
    ) {
        this.view = view

        submittedReview?.let {
            draft = it
            productId = it.productId
            view.showSubmittedReview(it.productName, it.productImageUrl, it.starRating)

            // Only wine reviews get vintage-year choices: a not-applicable entry first, followed
            // by the range descendingRange builds from the current year and 2012.
            if (it is ProductRatingItem.ForWine) {
                val currentYear = DateTimeClock.create()
                val years = currentYear.descendingRange(2012)
                val unknownYearList = mutableListOf(
                    resourcesProvider.resources
                        .getString(R.string.vintage_year_drop_down_not_applicable)
                )
                val cityListData = unknownYearList + years
                view.showCities(cityListData)
            }
        }
        // Stored even when no review was bound, so validation messages still work without a
        // product.
        this.emptyMessageId = emptyMessageId
        this.invalidMessageId = invalidMessageId

        analyticsProvider.setScreen(WriteReviewOverlayScreen.INSTANCE)
    }

    override fun onTagSelected(
        isEmpty: Boolean,
        input: WriteReviewActivity.Input,
        inputText: String
    ) {
        // Empty input gets the empty-field message and skips every other check.
        if (isEmpty) {
            view?.onDayRated(input, emptyMessageId)
            return
        }
        // Whitespace-only text is reported as invalid. Otherwise validateLength reports trimmed
        // text that is too short and returns true, so only text of at least the minimum length
        // goes on to showEmailError. Example: with minLength 3, "ab" gets the length message and
        // "abcd" goes on to the email check.
        if (inputText.isBlank()) {
            view?.onPhotoAdded(input, invalidMessageId)

        } else if (!inputText.validateLength(input)) {
            inputText.showEmailError(input)
        }
    }

    override fun onRecommendChanged(
        includeCityPhoto: Boolean,
        starValue: Float,
        includeTagSelection: Boolean
    ) {
        updateSubmitButton(includeCityPhoto, starValue, includeTagSelection)
    }

    override fun onRatingChanged(
        includeTitleSelection: Boolean,
        starValue: Float,
        includeTagSelection: Boolean
    ) {
        updateSubmitButton(includeTitleSelection, starValue, includeTagSelection)
    }

    override fun submitReview(
        givenTitle: String,
        givenReviewText: String,
        givenNickname: String,
        givenEmail: String,
        rating: Float,
        cityTag: String?,
        enableRecommendation: Boolean?
    ) {
        // Without a bound product or a service there is nothing to submit, so the form is cleared
        // and no request is sent.
        val submissionId = productId ?: run {
            view?.clearForm()
            return
        }
        val repository = submissionRepository ?: run {
            view?.clearForm()
            return
        }

        // showSuccess runs before the request is sent; the real outcome is handled in the callback
        // below.
        view?.showSuccess()
        // rating.toInt() truncates, so 4.5 stars is sent as 4; a blank vintage year is sent as
        // null.
        val submission = ReviewSubmissionData(
            productId = submissionId,
            rating = rating.toInt(),
            title = givenTitle,
            reviewText = givenReviewText,
            userEmail = givenEmail,
            nickname = givenNickname,
            isRecommended = enableRecommendation,
            vintageYear = cityTag?.takeUnless { it.isBlank() }
        )

        repository.searchProducts(submission) { result ->
            view?.showLoading()

            // On success the form closes and the submission is logged without a reason. On failure
            // per-field errors are shown and the error message is logged as the rejection reason.
            when (result) {
                is Result.Success -> {
                    view?.dismissDialog()
                    view?.close()
                    trackSubmission()
                }
                is Result.Failure -> {
                    view?.clearForm()
                    showValidationErrors(result.error)
                    trackSubmission(result.error.message)
                }
            }
        }
    }

    override fun onAttributeChanged(
        input: WriteReviewActivity.Input,
        inputText: String,
        includeTitleSelection: Boolean,
        starValue: Float,
        includeTagSelection: Boolean
    ) {
        // Marks the field as empty or filled first. Text under the minimum length or an email that
        // fails the format check forces the disabled state with 0.3; otherwise the usual submit
        // rule applies.
        view?.setTagSelected(input, inputText.isEmpty())

        when {
            inputText.length < input.minLength -> view?.setRecommended(false, 0.3f)
            !input.validateInput(inputText) -> {
                view?.setRecommended(false, 0.3f)
            }
            else -> updateSubmitButton(includeTitleSelection, starValue, includeTagSelection)
        }
    }

    /**
     * Acts only for the EMAIL field; other inputs pass without a message.
     */
    private fun String.showEmailError(input: WriteReviewActivity.Input) {
        val isInvalidEmail = input == WriteReviewActivity.Input.EMAIL && !isValidEmail()
        if (isInvalidEmail) {
            view?.setRatingCount(invalidMessageId)
        }
    }

    /**
     * Emoji and duplicate nicknames both mark the nickname field but report the message through
     * different view calls; other rejections are ignored.
     */
    private fun ReviewRejection.showNicknameError() {
        when (this) {
            ReviewRejection.EMOJI -> {
                view?.onTagAdded(WriteReviewActivity.Input.NICKNAME)
                view?.showError(invalidMessageId)
            }

            ReviewRejection.DUPLICATE -> {
                view?.onTagAdded(WriteReviewActivity.Input.NICKNAME)
                view?.setSelectedStar(invalidMessageId)
            }

            else -> Unit
        }
    }

    /**
     * Returns true when the trimmed text is under the minimum, after reporting it, so the caller's
     * negation continues only for text that is long enough. Example: "  ab " trims to "ab", so
     * with minLength 3 it returns true.
     */
    private fun String.validateLength(input: WriteReviewActivity.Input): Boolean {
        // surrounding whitespace does not count towards the minimum length
        val emptyText = this.trim()
        return if (emptyText.length < input.minLength) {
            view?.onTagRemoved(input, invalidMessageId)
            true
        } else false
    }

    private fun showValidationErrors(e: Exception) {
        // Only validation exceptions carry per-field errors; any other failure leaves the fields
        // unmarked.
        if (e !is ReviewValidationException) return

        // Each field error is handled in turn, so one reply can mark several fields; only the
        // rejection kinds matched here produce a message.
        for (update in e.errors) {
            when (update.key) {
                ReviewField.TITLE -> when (update.value) {
                    ReviewRejection.EMOJI -> {
                        view?.onTagAdded(WriteReviewActivity.Input.TITLE)
                        view?.showProgress(invalidMessageId)
                    }
                    else -> Unit
                }
                ReviewField.TEXT -> when (update.value) {
                    ReviewRejection.EMOJI -> {
                        view?.onTagAdded(WriteReviewActivity.Input.BODY)
                        view?.showMessage(invalidMessageId)
                    }
                    else -> Unit
                }
                ReviewField.EMAIL -> when (update.value) {
                    ReviewRejection.INVALID -> {
                        view?.onTagAdded(WriteReviewActivity.Input.EMAIL)
                        view?.setRatingCount(invalidMessageId)
                    }
                    else -> Unit
                }
                ReviewField.NICKNAME -> {
                    update.value.showNicknameError()
                }
                else -> Unit
            }
        }
    }

    /**
     * Only EMAIL has a format rule; every other input passes once it is long enough.
     */
    private fun WriteReviewActivity.Input.validateInput(userInput: String): Boolean {
        return if (this == WriteReviewActivity.Input.EMAIL) {
            userInput.isValidEmail()
        } else true
    }

    companion object

    private fun trackSubmission(rejectionReason: String? = null) {
        // No analytics event is sent unless a draft was bound.
        val draft = draft ?: return
        val submission = ReviewSubmissionAction(
            productName = draft.productName,
            productId = draft.productId
        )
        // A reason marks a failed submission, which goes through trackPageDetails; a success goes
        // through setPage.
        if (rejectionReason != null) {
            analyticsProvider.trackPageDetails(submission, rejectionReason)
        } else analyticsProvider.setPage(submission)
    }

    private fun updateSubmitButton(
        includeTitleSelection: Boolean,
        starValue: Float,
        includeTagSelection: Boolean
    ) {
        // Enabled only with at least one star and both flags set. Example: 0.5 stars with both
        // flags true still gives the disabled state with 0.3.
        val shouldEnable = starValue >= 1f && includeTitleSelection && includeTagSelection

        view?.setRecommended(shouldEnable, if (shouldEnable) 1f else 0.3f)
    }
}
