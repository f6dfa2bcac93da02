package app.banner

import app.reviews2.ReviewItemViewData

/**
 * One page of a product's reviews, and how many reviews the product has in all.
 */
data class ReviewsPage(val reviews: List<ReviewItemViewData>, val totalResults: Int)
