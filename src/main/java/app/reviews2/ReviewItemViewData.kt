/*
 * Holds one review's display values; extraAttribution and hasRecommended may be null, and the rest
 * are required.
 */
package app.reviews2

/**
 * Data class equality compares all thirteen properties, so two items with the same id but
 * different counts or flags are not equal.
 */
data class ReviewItemViewData(val id: String,
                              val title: String,
                              val nickname: String,
                              val postedTime: Long,
                              val rating: Int,
                              val reviewText: String,
                              val helpfulCount: Int,
                              val unhelpfulCount: Int,
                              val hasReported: Boolean,
                              val extraAttribution: String?,
                              val hasRecommended: Boolean?,
                              val isSyndicated: Boolean,
                              val hasGivenFeedback: Boolean)
