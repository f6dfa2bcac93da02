/*
 * Delegate for StoreResultsAdapter that claims SecondaryFilterItem rows, inflating the secondary
 * filter layout and filling in its name and count.
 */
package app.callbacks

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import adapter.ItemAdapter
import com.dalnotra.lcbo.R

/**
 * Shows a secondary filter (a sub-category of the shop page) with its product count; a tapped
 * row is reported to the callback.
 */
class ResultDelegate(private val callback: ResultCallback) :
    ItemAdapter<SecondaryFilterItem, ResultDelegate.ViewHolder>(SecondaryFilterItem::class.java) {

    override fun getLayoutId(): Int = R.layout.list_item_secondary_filter

    override fun createViewHolder(view: View) = ViewHolder(view)

    override fun bind(item: SecondaryFilterItem, holder: ViewHolder) {
        holder.name.text = item.name
        holder.total.text = item.total.toString()
        // Set on every bind, so a recycled row reports the item it now shows.
        holder.itemView.setOnClickListener { callback.onResult(item) }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * requireViewById throws at holder creation if the layout lacks either view.
         */
        val name: TextView = view.requireViewById(R.id.secondary_filter_name)
        val total: TextView = view.requireViewById(R.id.secondary_filter_total)
    }
}
