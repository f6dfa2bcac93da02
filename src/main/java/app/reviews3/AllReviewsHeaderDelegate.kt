/*
 * Supplies the header row type. It inflates the header layout and binds AllReviewsHeaderData
 * through AllReviewsHeaderViewHolder, which gets the star-rating callback so that rating bar
 * changes reach the caller.
 */
package app.reviews3

import android.view.View
import adapter.ItemAdapter as AdapterDelegate
import com.dalnotra.lcbo.R

class AllReviewsHeaderDelegate(
        private val starRatingProvider: (Float) -> Unit
) : AdapterDelegate<AllReviewsHeaderData, AllReviewsHeaderViewHolder>(AllReviewsHeaderData::class.java) {

    override fun getLayoutId() = R.layout.list_item_all_reviews_data

    override fun bind(data: AllReviewsHeaderData, viewholder: AllReviewsHeaderViewHolder) {
        viewholder.bind(data)
    }

    override fun createViewHolder(view: View) =
            AllReviewsHeaderViewHolder(view, starRatingProvider)
}
