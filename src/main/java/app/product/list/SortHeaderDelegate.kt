/*
 * Adapter delegate for SortHeaderItem rows: it inflates view_sort_header and builds a
 * SortOptionsViewHolder from the delegate's sort options and selection listener, then binds each
 * item to it.
 */
package app.product.list

import android.view.View
import adapter.ItemAdapter as TypedItemDelegate
import app.collection.SortOptionsViewHolder
import app.listeners.ItemSelectionListener
import com.dalnotra.lcbo.R

class SortHeaderDelegate(
    private var sortOptions: List<Int>,
    private val spinnerListener: ItemSelectionListener) :
        TypedItemDelegate<SortHeaderItem, SortOptionsViewHolder>(SortHeaderItem::class.java) {
    public override fun bind(item: SortHeaderItem, holder: SortOptionsViewHolder) {
        holder.bind(item)
    }



    override fun getLayoutId(): Int {
        return R.layout.view_sort_header
    }

    /**
     * The options and the listener reach the holder only here, at creation, which is why bind
     * passes just the item.
     */
    override fun createViewHolder(view: View): SortOptionsViewHolder {
        return SortOptionsViewHolder(view, sortOptions, spinnerListener)
    }
}
