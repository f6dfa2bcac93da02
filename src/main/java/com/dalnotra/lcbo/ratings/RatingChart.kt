/*
 * Shows how a set of reviews splits across one to five stars, as five rows that each pair a
 * progress bar with a count label. The init block inflates the row layout into this view and then
 * looks up the ten child views, so the inflate must run before the lookups. setRatingDistribution
 * adds up the five counts and uses that sum as the max of every bar. Each star count then sets its
 * own bar's progress and its label, so the bar lengths show shares of the same total.
 */
package com.dalnotra.lcbo.ratings

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.reviews2.RatingDistribution
import com.dalnotra.lcbo.R

class RatingChart @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

	/**
	 * Bars and labels are kept per star level, and setRatingDistribution wires each level by hand,
	 * five to one.
	 */
	private val progressStar5: ProgressBar
	private val progressStar4: ProgressBar
	private val progressStar3: ProgressBar
	private val progressStar2: ProgressBar
	private val progressStar1: ProgressBar

	private val countStar5: TextView
	private val countStar4: TextView
	private val countStar3: TextView
	private val countStar2: TextView
	private val countStar1: TextView

	init {
		LayoutInflater.from(context).inflate(R.layout.item_rating_chart_row, this, true)

		progressStar5 = requireViewById(R.id.rating_chart_row_progress_5)
		progressStar4 = requireViewById(R.id.rating_chart_row_progress_4)
		progressStar3 = requireViewById(R.id.rating_chart_row_progress_3)
		progressStar2 = requireViewById(R.id.rating_chart_row_progress_2)
		progressStar1 = requireViewById(R.id.rating_chart_row_progress_1)

		countStar5 = requireViewById(R.id.rating_chart_row_star_rating_count_5)
		countStar4 = requireViewById(R.id.rating_chart_row_star_rating_count_4)
		countStar3 = requireViewById(R.id.rating_chart_row_star_rating_count_3)
		countStar2 = requireViewById(R.id.rating_chart_row_star_rating_count_2)
		countStar1 = requireViewById(R.id.rating_chart_row_star_rating_count_1)
	}

	/**
	 * Max is set before progress because ProgressBar clamps progress to the current max, and an
	 * older, smaller max would cut the new value short.
	 */
	private fun updateBar(bar: ProgressBar, max: Int, progress: Int) {
		bar.max = max
		bar.progress = progress
	}

	fun setRatingDistribution(ratingDistribution: RatingDistribution) {

		// Example: counts of 1, 0, 2, 3, 4 for one to five stars give a total of 10, so the
		// five-star bar fills 4/10. If every count is 0, all bars get max 0 and progress 0 and
		// show empty.
		val totalReviews = (ratingDistribution.oneStarCount +
			ratingDistribution.twoStarsCount +
			ratingDistribution.threeStarsCount +
			ratingDistribution.fourStarsCount +
			ratingDistribution.fiveStarsCount)

		ratingDistribution.oneStarCount.let {
			countStar1.text = it.toString()
			updateBar(progressStar1, totalReviews, it)
		}

		ratingDistribution.twoStarsCount.let {
			countStar2.text = it.toString()
			updateBar(progressStar2, totalReviews, it)
		}

		ratingDistribution.threeStarsCount.let {
			countStar3.text = it.toString()
			updateBar(progressStar3, totalReviews, it)
		}

		ratingDistribution.fourStarsCount.let {
			countStar4.text = it.toString()
			updateBar(progressStar4, totalReviews, it)
		}

		ratingDistribution.fiveStarsCount.let {
			countStar5.text = it.toString()
			updateBar(progressStar5, totalReviews, it)
		}

	}
}
