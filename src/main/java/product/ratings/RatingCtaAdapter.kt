/*
 * Binds RatingCtaItem rows into RatingViewHolder. It passes the item's review data to the holder
 * and reattaches the two click listeners given at construction, so every row shares the same
 * container and write-review handlers.
 */
package product.ratings

import android.view.View
import adapter.ItemAdapter
import com.dalnotra.lcbo.R

class RatingCtaAdapter(
    private val ratingContainerClickListener: View.OnClickListener,
    private val writeReviewClickListener: View.OnClickListener,
) : ItemAdapter<RatingCtaItem, RatingViewHolder>(RatingCtaItem::class.java) {

    override fun getLayoutId() = R.layout.product_ratingbar_cta_view_holder

    override fun createViewHolder(view: View) = RatingViewHolder(view)

    override fun bind(item: RatingCtaItem, holder: RatingViewHolder) {

        holder.bindRating(item.data)
        holder.setRatingContainerClickListener(ratingContainerClickListener)
        holder.setWriteReviewClickListener(writeReviewClickListener)
    }
}
