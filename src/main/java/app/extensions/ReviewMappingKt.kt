/*
 * Turns review SDK objects into view data, adding the user's own helpful or unhelpful votes from a
 * FeedbackStore to the server's counts.
 */
package app.extensions

import app.reviews.FeedbackStore
import app.reviews2.ReviewItemViewData
import com.bazaarvoice.bvandroidsdk.ContextDataValue
import com.bazaarvoice.bvandroidsdk.Review

/**
 * Adds one when the store marks this review helpful, so a server count of 4 shows as 5.
 */
fun Review.positiveFeedbackCount(dataSource: FeedbackStore): Int = if (dataSource.isHelpful(id)) totalPositiveFeedbackCount!!.toInt() + 1 else totalPositiveFeedbackCount!!.toInt()

fun Review.negativeFeedbackCount(dataSource: FeedbackStore): Int = if (dataSource.isUnhelpful(id)) totalNegativeFeedbackCount!!.toInt() + 1 else totalNegativeFeedbackCount!!.toInt()

fun Review.vintageValue(): String? = (contextDataValueList as? List<ContextDataValue>)?.find { it.id == "Vintage" }?.value

/**
 * Null text becomes empty, and the source shows the syndicating site's name or the Vintage context
 * value.
 */
fun Review.toReviewItem(dataSource: FeedbackStore): ReviewItemViewData {
	return ReviewItemViewData(
		id ?: "",
		title ?: "",
		userNickname ?: "",
		submissionDate.time,
		rating!!,
		reviewText ?: "",
		positiveFeedbackCount(dataSource),
		negativeFeedbackCount(dataSource),
		dataSource.isReported(id),
		if (syndicated == true) syndicatedSource.let { it?.name ?: "" }.toString() else vintageValue(),
		recommended,
		syndicated ?: false,
		dataSource.isHelpful(id) || dataSource.isUnhelpful(id)
	)
}

fun List<Review>.toReviewItems(dataSource: FeedbackStore): List<ReviewItemViewData> {
	return map { it.toReviewItem(dataSource) }
}
