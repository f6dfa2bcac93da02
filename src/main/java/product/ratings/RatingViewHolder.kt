/*
 * Holds the rating bar, review count, write-review link and rating container of a product rating
 * row. bindRating shows the average rating and the review count, and the two setters wire up the
 * tappable areas.
 */
package product.ratings

import android.view.View
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ProductRatingBinding
import app.reviews2.ProductDisplayPageReviewData

class RatingViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val binding = ProductRatingBinding.bind(view)
    private val ratingBar: RatingBar = binding.topRatingBar
    private val ratingCountText: TextView = binding.topRatingCount
    private val writeReviewText: TextView = binding.topWriteReview
    private val ratingContainer: LinearLayout = binding.topRatingContainer

    fun bindRating(data: ProductDisplayPageReviewData) {

        ratingBar.rating = data.averageRating.value
        // Only the display fields are set here. Click handlers come from the separate setters,
        // which the adapter calls after each bind.
        ratingCountText.text = data.totalReviews.formatCountLabel(itemView.context)
    }

    fun setRatingContainerClickListener(listener: View.OnClickListener?) {

        ratingContainer.setOnClickListener(listener)
    }

    fun setWriteReviewClickListener(listener: View.OnClickListener?) {

        writeReviewText.setOnClickListener(listener)
    }
}
