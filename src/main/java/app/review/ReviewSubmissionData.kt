package app.review

/**
 * Data class for review submission data.
 */
data class ReviewSubmissionData(
    val productId: String,
    val rating: Int,
    val title: String,
    val reviewText: String,
    val userEmail: String,
    val nickname: String,
    val isRecommended: Boolean?,
    val vintageYear: String?
)
