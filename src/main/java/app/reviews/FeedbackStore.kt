/*
 * Declares local storage for review data: a cached average rating and review total per product,
 * plus per-review flags for reported, helpful and unhelpful votes. Ratings can be read for many
 * products at once, as a map keyed by product id, or one at a time with a nullable result.
 */
package app.reviews

import app.reviews2.AverageRating
import app.reviews2.TotalReviews

/**
 * What this device keeps about reviews: cached product ratings, and the reviews the user voted on
 * or reported.
 */
interface FeedbackStore {
    fun getRatingsFor(productIds: List<String>): Map<String, Pair<AverageRating, TotalReviews>>

    fun putRating(productId: String, pair: Pair<AverageRating, TotalReviews>)

    fun getRating(productId: String): Pair<AverageRating, TotalReviews>?

    fun putAllRatings(ratingMap: MutableMap<String, Pair<AverageRating, TotalReviews>>)

    fun markReported(reviewId: String)

    fun isReported(reviewId: String): Boolean

    fun markHelpful(reviewId: String)

    fun markUnhelpful(reviewId: String)

    fun isHelpful(reviewId: String): Boolean

    fun isUnhelpful(reviewId: String): Boolean
}
