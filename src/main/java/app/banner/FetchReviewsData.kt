/*
 * Holds one page of review items plus the overall result count.
 */
package app.banner

import app.reviews2.ReviewItemViewData

data class FetchReviewsData(val paginatedResult: List<ReviewItemViewData>, val totalResults: Int)
