/*
 * Holds the header row's views, looked up once at construction, and fills them from
 * AllReviewsHeaderData on every bind.
 */
package app.reviews3

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.extensions.loadImageWithPlaceholder
import com.dalnotra.lcbo.R
import com.dalnotra.lcbo.ratings.ReviewStatisticsHeaderView

class AllReviewsHeaderViewHolder(
        itemView: View,
        private val starRatingProvider: (Float) -> Unit
) : RecyclerView.ViewHolder(itemView) {

    /**
     * requireViewById throws if the layout lacks this id, so a mismatched layout fails when the
     * holder is created.
     */
    private val productImage: ImageView = itemView.requireViewById(R.id.all_reviews_product_image)
    private val productName: TextView = itemView.requireViewById(R.id.all_reviews_product_name)
    private val headerView: ReviewStatisticsHeaderView = itemView.requireViewById(R.id.all_reviews_header_view)

    /**
     * The listener is set once per holder rather than on each bind. The fromUser flag is ignored,
     * so every change the bar reports is passed to starRatingProvider.
     */
    init {
        headerView.interactiveRatingBar.setOnRatingBarChangeListener { _, rating, _ ->
            starRatingProvider(rating)
        }
    }

    fun bind(allReviewsHeaderData: AllReviewsHeaderData) {
        productImage.loadImageWithPlaceholder(allReviewsHeaderData.productImageUrl)
        productName.text = allReviewsHeaderData.productName
        headerView.bindStatistics(
            allReviewsHeaderData.ratingDistribution,
            allReviewsHeaderData.totalReviews,
            allReviewsHeaderData.averageRating,
            allReviewsHeaderData.recommendedCount,
            allReviewsHeaderData.notRecommendedCount
            )
    }
}
