/*
 * Renders one review row and sends the user's expand, vote and report actions back through a
 * listener. bind stores the review data and listener, then fills the rating, title, nickname with
 * time since posting, body, recommendation, attribution and feedback controls. The body starts
 * with the read-more CTA hidden. Once a layout pass gives a line count, the CTA is shown in the
 * passed expansion state, but only if the body is longer than the condensed line limit. Click
 * handlers set in init read the reviewData and listener fields, so they always act on the most
 * recently bound review. Votes and reports update that copy locally before the listener is told.
 */
package com.dalnotra.lcbo.ratings

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.view.ViewCompat
import app.extensions.animateMaxLines
import app.extensions.timeSinceReview
import app.reviews2.ReviewExpansion
import app.reviews2.ReviewItemViewData
import app.reviews2.buildSourceAttribution
import app.text.DialogFactory
import app.text.TextUtils2.fillPlaceholders
import time.DateTimeClock
import app.ui.hide
import app.ui.onThrottledClick
import app.ui.show
import com.dalnotra.lcbo.R

class ReviewItemView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
	/**
	 * Callbacks to the host: the new expansion state keyed by review id, and the updated review
	 * data with the feedback action that changed it.
	 */
	interface ReviewItemListener2 {
		fun onReviewStateChanged(id: String, state: ReviewExpansion)
		fun onReviewFeedback(data: ReviewItemViewData, vote: FeedbackAction)
	}

	/**
	 * Null until the first bind; the vote and report handlers skip their data update and listener
	 * call while it is null.
	 */
	private var reviewData: ReviewItemViewData? = null
	private var listener: ReviewItemListener2? = null

	private val ratingBar: RatingBar
	private val titleView: TextView
	private val nicknameTimeView: TextView
	private val bodyView: TextView
	private val readMoreCta: TextView
	private val recommendedText: TextView
	private val recommendedIcon: ImageView
	private val recommendedGroup: Group
	private val extraAttributionView: TextView
	private val feedbackGroup: Group
	private val helpfulYesCta: TextView
	private val helpfulNoCta: TextView
	private val reportCta: TextView

	init {
		LayoutInflater.from(context).inflate(R.layout.list_item_review, this, true)
		ratingBar = requireViewById(R.id.review_item_rating_bar)
		titleView = requireViewById(R.id.review_item_title)
		nicknameTimeView = requireViewById(R.id.review_item_nickname_time)

		bodyView = requireViewById(R.id.review_item_body)

		readMoreCta = requireViewById<TextView>(R.id.review_item_read_more_less_cta).also {
			it.onThrottledClick {
				// The CTA's tag holds the ReviewExpansion it currently shows, written in
				// setInitialReviewTextAndCtaState.
				applyReadMoreState(it.tag as ReviewExpansion)
			}
		}

		recommendedText = requireViewById(R.id.review_item_recommended_text)
		recommendedIcon = requireViewById(R.id.review_item_recommended_icon)
		recommendedGroup = requireViewById(R.id.review_item_recommended_group)
		extraAttributionView = requireViewById(R.id.review_item_extra_attribution)

		feedbackGroup = requireViewById(R.id.review_item_feedback_group)
		helpfulYesCta = requireViewById<TextView>(R.id.review_item_helpful_yes_cta).also {
			it.onThrottledClick { applyHelpfulVoteFromCta(true) }
		}
		helpfulNoCta = requireViewById<TextView>(R.id.review_item_helpful_no_cta).also {
			it.onThrottledClick {applyHelpfulVoteFromCta(false)  }
		}
		reportCta = requireViewById<TextView>(R.id.review_item_report_cta).also {
			it.onThrottledClick {
				// When the dialog calls back, the CTA switches to its reported look first. Then a
				// copy of the data with hasReported = true replaces reviewData and goes to the
				// listener as INAPPROPRIATE.
				DialogFactory.reportReviewDialog(context) {
					setReportCta(true)
					reviewData?.let { data ->
						val updated = data.copy(hasReported = true)
						reviewData = updated
						listener?.onReviewFeedback(updated, FeedbackAction.INAPPROPRIATE)
					}
				}.show()
			}
		}
	}

	/**
	 * Puts the number into the placeholder of the given string resource; used for the yes and no
	 * vote labels.
	 */
	private fun formatCount(@StringRes resourceId: Int, value: Int) = fillPlaceholders(
		context.getString(resourceId), value.toString()
	)


	/**
	 * Flips the state the CTA shows: a tap on CONDENSED animates to EXPANDED and back. The
	 * listener gets the review id with the new state, the same type bind accepts as
	 * currentCtaState.
	 */
	private fun applyReadMoreState(currentCtaState: ReviewExpansion ) {
		val next: ReviewExpansion = when (currentCtaState) {
			ReviewExpansion.EXPANDED -> ReviewExpansion.CONDENSED
			ReviewExpansion.CONDENSED -> ReviewExpansion.EXPANDED
		}
		bodyView.animateMaxLines(readMoreCta, next)
		reviewData?.id?.let { listener?.onReviewStateChanged(it, next) }
	}

	/**
	 * Both buttons are disabled once feedback is given, so after one vote neither can be pressed
	 * again for this binding.
	 */
	private fun updateHelpfulCounts(helpful: Int, unhelpful: Int, hasGivenFeedback: Boolean) {
		helpfulNoCta.text = formatCount(R.string.no_label_count, unhelpful)
		helpfulNoCta.isEnabled = !hasGivenFeedback
		helpfulYesCta.text = formatCount(R.string.yes_label_count, helpful)
		helpfulYesCta.isEnabled = !hasGivenFeedback
	}

	/**
	 * Example: helpful 5 and unhelpful 2, then a tap on No gives 5 and 3 with vote UNHELPFUL. The
	 * listener gets the updated copy before the labels refresh.
	 */
	private fun applyHelpfulVoteFromCta(selectedHelpful: Boolean) {
		val data = reviewData ?: return
		val newHelpful = if (selectedHelpful) data.helpfulCount + 1 else data.helpfulCount
		val newUnhelpful = if (selectedHelpful) data.unhelpfulCount else data.unhelpfulCount + 1
		val vote = if (selectedHelpful) FeedbackAction.HELPFUL else FeedbackAction.UNHELPFUL
		val updated = data.copy(
			helpfulCount = newHelpful,
			unhelpfulCount = newUnhelpful,
			hasGivenFeedback = true,
		)
		reviewData = updated
		listener?.onReviewFeedback(updated, vote)
		updateHelpfulCounts(newHelpful, newUnhelpful, true)
	}

	/**
	 * Both changes are posted, so they run after the current call returns. That includes the
	 * layout-change callback in bind. The line limit comes from the integer resource the expansion
	 * state names.
	 */
	private fun setInitialReviewTextAndCtaState(currentCtaState: ReviewExpansion) {
		bodyView.post {
			bodyView.maxLines = resources.getInteger(currentCtaState.maxLines)
			bodyView.ellipsize = currentCtaState.ellipsize
		}
		readMoreCta.post {
			readMoreCta.tag = currentCtaState
			readMoreCta.setText(currentCtaState.labelResId)
			readMoreCta.show()
		}
	}

	/**
	 * A reported review shows the reported label and the CTA is disabled; otherwise the report
	 * label is shown and the CTA is enabled.
	 */
	private fun setReportCta(hasReportedReview: Boolean) {
		reportCta.setText(
			if (hasReportedReview) R.string.reported_label else R.string.report_label
		)
		reportCta.isEnabled = !hasReportedReview
	}

	/**
	 * A null attribution hides the view instead of showing empty text.
	 */
	private fun setupExtraAttribution(extraAttribution: CharSequence?) {
		if (extraAttribution != null) {
			extraAttributionView.show()
			extraAttributionView.text = extraAttribution
		} else {
			extraAttributionView.hide()
		}
	}

	/**
	 * Syndicated reviews hide the whole feedback group and skip the count and report updates;
	 * other reviews refresh both from the bound data.
	 */
	private fun setupFeedbackGroup(data: ReviewItemViewData) {
		if (data.isSyndicated) {
			feedbackGroup.hide()
		} else {
			feedbackGroup.show()
			updateHelpfulCounts(data.helpfulCount, data.unhelpfulCount, data.hasGivenFeedback)
			setReportCta(data.hasReported)
		}
	}

	/**
	 * Tri-state: null hides the group, while true or false picks the matching icon and label.
	 */
	private fun setupRecommendedGroup(hasRecommended: Boolean?) {
		if (hasRecommended != null) {
			recommendedGroup.show()
			recommendedIcon.setImageResource(
				if (hasRecommended) R.drawable.ic_icon_recommend
				else R.drawable.ic_icon_would_not_recommend
			)
			recommendedText.setText(
				if (hasRecommended) R.string.product_recommended_label
				else R.string.product_not_recommended_label
			)
		} else {
			recommendedGroup.hide()
		}
	}

	@SuppressLint("SetTextI18n")
	fun  bind(
		reviewItemViewData: ReviewItemViewData,
		timeNow: DateTimeClock,
		currentCtaState: ReviewExpansion = ReviewExpansion.CONDENSED,
		listener: ReviewItemListener2? = null
	) {

		// reset previous cells binding state
		this.listener = listener

		// update view state for new cells
		reviewData = reviewItemViewData
		ratingBar.rating = reviewItemViewData.rating.toFloat()
		titleView.text = reviewItemViewData.title

		nicknameTimeView.text =
			"${reviewItemViewData.nickname.trim()} - ${timeNow.timeSinceReview(context, reviewItemViewData.postedTime)}"

		// Hide CTA until the number of lines is known
		bodyView.text = reviewItemViewData.reviewText
		bodyView.ellipsize = null
		readMoreCta.hide()

		// TextView does not pre-compute the number of lines until the next layout pass
		// So we check for a posted layout pass to ensure the number of lines is up to date
		// before continuing validation of line count

		when {


			// if the view has been laid out and no layout is requested
			ViewCompat.isLaidOut(bodyView) && !bodyView.isLayoutRequested -> {
				// initialize based on current number of lines
				if ((bodyView.layout?.lineCount ?: 0) > resources.getInteger(
						ReviewExpansion.CONDENSED.maxLines
					)
				) {
					// The view is already measured, so the line count is current and the CTA can
					// be set up at once.
					setInitialReviewTextAndCtaState(currentCtaState)
				}
			}

			// has not been laid out yet
			else -> {
				// The listener removes itself on its first call, so it runs once for this bind. If
				// the body has no layout yet, the line count is taken as 0 and the CTA stays
				// hidden.
				bodyView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
					override fun onLayoutChange(
						v: View, left: Int, top: Int, right: Int,
						bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int,
					) {
						v.removeOnLayoutChangeListener(this)

						if ((bodyView.layout?.lineCount ?: 0) > resources.getInteger(
								ReviewExpansion.CONDENSED.maxLines
							)
						) {
							setInitialReviewTextAndCtaState(currentCtaState)
						}
					}
				}

				)
			}
		}

		// These run at once in both branches above; they do not wait for the body's layout.
		setupRecommendedGroup(reviewItemViewData.hasRecommended)
		setupExtraAttribution(reviewItemViewData.buildSourceAttribution(context))
		setupFeedbackGroup(reviewItemViewData)
	}

	/**
	 * HELPFUL and UNHELPFUL come from the vote buttons, INAPPROPRIATE from the report dialog.
	 */
	enum class FeedbackAction {HELPFUL, UNHELPFUL, INAPPROPRIATE }


}
