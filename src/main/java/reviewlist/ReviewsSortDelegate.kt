/*
 * Binds a ReviewSort list item to a ReviewsSortByView: bind shows the current sort and hands the
 * view the same listener lambda on every bind. The layout named by getLayoutId must have a
 * ReviewsSortByView as its root, because createViewHolder casts the inflated view to that type.
 */
package reviewlist

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import adapter.ItemAdapter as AdapterDelegate
import app.reviews2.ReviewSort
import com.dalnotra.lcbo.R
import com.dalnotra.lcbo.ratings.ReviewsSortByView

/**
 * Sort selector row of the all-reviews list: shows the list's sort and hands the option picked in
 * its dialog to sortOptionSelectionListener.
 */
class ReviewsSortDelegate(
        private val sortOptionSelectionListener: (ReviewSort) -> Unit
) : AdapterDelegate<ReviewSort, ReviewsSortDelegate.ViewHolder>(ReviewSort::class.java) {

    override fun getLayoutId() = R.layout.list_item_all_reviews_sort

    override fun bind(data: ReviewSort, viewholder: ViewHolder) {
        viewholder.sortByView.sortSelection = data
        viewholder.sortByView.setOnSortOptionSelectionListener(sortOptionSelectionListener)
    }

    /**
     * A root of any other type throws ClassCastException here.
     */
    override fun createViewHolder(view: View) = ViewHolder(view as ReviewsSortByView)

    class ViewHolder(val sortByView: ReviewsSortByView) : RecyclerView.ViewHolder(sortByView)
}
