/*
 * Row delegate for StoreResult items: inflates list_item_product_list_store and writes only the
 * store's location name.
 */
package delegates

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import adapter.ItemAdapter
import com.dalnotra.api.swagger.models.StoreResult
import com.dalnotra.lcbo.R

/**
 * A store row of a product list: the store the list's stock is shown for.
 */
class StoreItemDelegate : ItemAdapter<StoreResult, StoreItemDelegate.ViewHolder>(StoreResult::class.java) {

    override fun getLayoutId(): Int = R.layout.list_item_product_list_store

    override fun createViewHolder(view: View) = ViewHolder(view)

    override fun bind(item: StoreResult, holder: ViewHolder) {
        // Other StoreResult fields are not shown.
        holder.name.text = item.locationName
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * requireViewById throws when the holder is built if the layout lacks the id.
         */
        val name: TextView = view.requireViewById(R.id.product_list_store_name)
    }
}
