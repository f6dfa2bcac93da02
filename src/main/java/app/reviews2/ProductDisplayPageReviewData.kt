package app.reviews2

/**
 * Data class representing complete review data for a product
 */
data class ProductDisplayPageReviewData(
    val averageRating: AverageRating,
    val totalReviews: TotalReviews,
    val reviewItemViewDataList: List<ReviewItemViewData>,
    val ratingDistribution: RatingDistribution? = null,
    val recommendedCount: Int = 0,
    val notRecommendedCount: Int = 0,
    val sortOrder: ReviewSort = ReviewSort.MOST_RECENT,
    val totalReviewsWithContent: Int = totalReviews.value
)
