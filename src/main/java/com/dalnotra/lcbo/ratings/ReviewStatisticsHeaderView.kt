/*
 * Builds the summary header for a product's reviews from precomputed statistics. bindStatistics
 * shows the statistics group, passes the star distribution to the embedded RatingChart, and fills
 * in the total count, the average as text and as stars. It shows the recommendation line only when
 * at least one reviewer recommended. showAddFirstReview only swaps the add-review header text.
 * interactiveRatingBar hands the add-review rating bar to code in the same module.
 */
package com.dalnotra.lcbo.ratings

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RatingBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import extensions.recommendedPercent
import app.reviews2.AverageRating
import app.reviews2.RatingDistribution
import app.reviews2.TotalReviews
import app.text.TextUtils2.fillPlaceholders
import app.ui.show
import com.dalnotra.lcbo.R

class ReviewStatisticsHeaderView @JvmOverloads constructor(
	context : Context,
	attrs : AttributeSet? = null,
	defStyleAttr : Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

	private val ratingChart : RatingChart
	private val averageText : TextView
	private val countText : TextView
	private val averageRatingBar : RatingBar
	private val recommendedText: TextView
	private val recommendedGroup: Group

	private val addReviewHeader: TextView
	private val availableGroup : Group
	private val addReviewRatingBar: RatingBar

	init {
		LayoutInflater.from(context).inflate(R.layout.view_review_statistics_header, this, true)
		ratingChart = requireViewById(R.id.review_statistics_header_rating_chart)
		averageText = requireViewById(R.id.review_statistics_header_rating_average)
		countText = requireViewById(R.id.review_statistics_header_rating_count)
		averageRatingBar = requireViewById(R.id.review_statistics_header_rating_bar)
		recommendedText = requireViewById(R.id.review_statistics_header_recommended_text)
		recommendedGroup = requireViewById(R.id.review_statistics_header_info_recommended_group)

		addReviewHeader = requireViewById(R.id.review_statistics_header_add_review_header)
		availableGroup = requireViewById(R.id.review_statistics_header_info_available_group)
		addReviewRatingBar = requireViewById(R.id.review_statistics_header_add_review_rating_bar)
	}

	/**
	 * Fills the placeholders in order: recommended count, total, then the percent from
	 * recommendedPercent.
	 */
	private fun buildRecommendedText(
		context : Context, recommended : Int, total : Int
	) : String {
		val percent = recommendedPercent(recommended, total)
		return fillPlaceholders(
			context.getString(R.string.all_reviews_total_recommendations), recommended.toString(),
			total.toString(), percent.toString()
		)
	}

	fun showAddFirstReview() {
		addReviewHeader.setText(R.string.add_first_review_label)
	}

	fun bindStatistics(
		ratingDistribution : RatingDistribution,
		totalReviews : TotalReviews,
		averageRating : AverageRating,
		recommendedCount : Int,
		notRecommendedCount : Int,
	) {
		availableGroup.show()
		ratingChart.setRatingDistribution(ratingDistribution)

		countText.text = totalReviews.formatCountLabel(context)
		averageText.text = averageRating.formatValue()
		averageRatingBar.rating = averageRating.roundedValue

		// Total counts both answers: 3 recommended and 1 not recommended give a total of 4. With
		// no recommendations this branch does nothing to the group.
		if (recommendedCount > 0) {
			recommendedGroup.show()
			val total = notRecommendedCount + recommendedCount
			recommendedText.text = buildRecommendedText(context, recommendedCount, total)
		}
	}

	/**
	 * The add-review bar is private; this getter is how code in the same module reaches it.
	 */
	internal val interactiveRatingBar : RatingBar get() = addReviewRatingBar
}
