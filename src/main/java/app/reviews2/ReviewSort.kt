/*
 * Lists the review sorts, pairing each label resource with the Bazaarvoice SDK's sort field and
 * direction.
 */
package app.reviews2

import androidx.annotation.StringRes
import com.bazaarvoice.bvandroidsdk.ReviewOptions
import com.bazaarvoice.bvandroidsdk.SortOrder
import com.dalnotra.lcbo.R

/**
 * The review sorts offered, in the order the sort dialog lists them, with the reviews service's
 * sort field and direction for each.
 */
enum class ReviewSort(@StringRes val labelRes: Int, val sortField: ReviewOptions.Sort, val sortOrder: SortOrder) {
    MOST_RECENT(R.string.review_sort_most_recent, ReviewOptions.Sort.SubmissionTime, SortOrder.DESC),
    MOST_HELPFUL(R.string.review_sort_most_helpful, ReviewOptions.Sort.Helpfulness, SortOrder.DESC),
    /**
     * Highest and lowest rated share the Rating field and differ only in direction: DESC puts the
     * highest ratings first, ASC the lowest.
     */
    HIGHEST_RATED(R.string.review_sort_highest_rated, ReviewOptions.Sort.Rating, SortOrder.DESC),
    LOWEST_RATED(R.string.review_sort_lowest_rated, ReviewOptions.Sort.Rating, SortOrder.ASC)
}
