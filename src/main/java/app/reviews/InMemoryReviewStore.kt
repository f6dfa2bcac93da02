/*
 * Keeps review data in memory for the store's lifetime. It holds ratings keyed by product id, the
 * set of reported review ids and at most one helpful or unhelpful vote per review. Nothing is
 * persisted.
 */
package app.reviews

import app.reviews2.AverageRating
import app.reviews2.TotalReviews

class InMemoryReviewStore : FeedbackStore {
  private enum class ReviewVote {
    HELPFUL, UNHELPFUL;
  }

  private val productRatings = mutableMapOf<String, Pair<AverageRating, TotalReviews>>()
  private val reportedReviews = mutableSetOf<String>()
  /**
   * Each review keeps one vote, and a later mark replaces the earlier one, so isHelpful and
   * isUnhelpful are never both true.
   */
  private val reviewVotes = mutableMapOf<String, ReviewVote>()

  override fun getRatingsFor(productIds: List<String>): Map<String, Pair<AverageRating, TotalReviews>> {
    // Requested ids that have no stored rating are left out of the result; they are not mapped to
    // null.
    return productRatings.filterKeys { ratingId -> productIds.contains(ratingId) }
  }

  override fun putRating(productId: String, pair: Pair<AverageRating, TotalReviews>) {
    productRatings[productId] = pair
  }

  override fun getRating(productId: String): Pair<AverageRating, TotalReviews>? {
    return productRatings[productId]
  }

  override fun putAllRatings(ratingMap: MutableMap<String, Pair<AverageRating, TotalReviews>>) {
    // Entries for ids already stored are overwritten.
    productRatings.putAll(ratingMap)
  }

  override fun markReported(reviewId: String) {
    reportedReviews.add(reviewId)
  }

  override fun isReported(reviewId: String): Boolean {
    return reportedReviews.contains(reviewId)
  }

  override fun markHelpful(reviewId: String) {
    reviewVotes[reviewId] = ReviewVote.HELPFUL
  }

  override fun markUnhelpful(reviewId: String) {
    reviewVotes[reviewId] = ReviewVote.UNHELPFUL
  }

  /**
   * Gives false when no vote is stored for the review.
   */
  override fun isHelpful(reviewId: String) = reviewVotes.containsKey(reviewId) && reviewVotes[reviewId] == ReviewVote.HELPFUL

  override fun isUnhelpful(reviewId: String) = reviewVotes.containsKey(reviewId) && reviewVotes[reviewId] == ReviewVote.UNHELPFUL
}
