/*
 * Lets the item adapter show LoadingItem rows by inflating the loading layout into a plain holder.
 */
package app.delegates

import adapter.ItemAdapter
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.listitems.LoadingItem
import com.dalnotra.lcbo.R

/**
 * The loading row at the end of a store list while its next page loads.
 */
class StoreItemDelegate : ItemAdapter<LoadingItem, StoreItemDelegate.LoadingViewHolder>(LoadingItem::class.java) {

    override fun getLayoutId(): Int = R.layout.list_item_loading

    override fun createViewHolder(view: View): LoadingViewHolder = LoadingViewHolder(view)

    /**
     * There is nothing to bind, because the item carries no data and the layout alone makes the
     * row.
     */
    override fun bind(item: LoadingItem, holder: LoadingViewHolder) {}

    class LoadingViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
