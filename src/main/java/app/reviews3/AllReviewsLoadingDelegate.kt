/*
 * Supplies the placeholder row shown while a page of reviews is fetched. The row carries no data,
 * so bind does nothing.
 */
package app.reviews3

import android.view.View
import adapter.ItemAdapter as AdapterDelegate
import com.dalnotra.lcbo.R

class AllReviewsLoadingDelegate : AdapterDelegate<LoadingItem, AllReviewsLoadingViewHolder>(LoadingItem::class.java) {

    override fun getLayoutId() = R.layout.list_item_all_reviews_loading

    override fun bind(data: LoadingItem, viewholder: AllReviewsLoadingViewHolder) { }

    override fun createViewHolder(view: View) = AllReviewsLoadingViewHolder(view)
}
