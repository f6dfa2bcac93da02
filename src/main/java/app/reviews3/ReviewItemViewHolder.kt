/*
 * Holds a review row and its ReviewItemView, into which AllReviewsAdapter binds each review.
 */
package app.reviews3

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dalnotra.lcbo.R
import com.dalnotra.lcbo.ratings.ReviewItemView

class ReviewItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val reviewItemView: ReviewItemView = itemView.requireViewById(R.id.all_reviews_single_review_item)
}
