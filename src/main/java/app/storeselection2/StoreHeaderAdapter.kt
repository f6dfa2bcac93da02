/*
 * Renders section header rows for store lists by copying each item's title into its holder; a null
 * holder is skipped and a null item clears the text.
 */
package app.storeselection2

import adapter.ItemAdapter
import android.view.View
import com.dalnotra.lcbo.R

class StoreHeaderAdapter : ItemAdapter<StoreHeaderItem, StoreHeaderViewHolder>(StoreHeaderItem::class.java) {

    override fun getLayoutId(): Int = R.layout.list_item_stores_header

    override fun createViewHolder(view: View): StoreHeaderViewHolder {
        return StoreHeaderViewHolder(view)
    }

    override fun bind(item: StoreHeaderItem?, viewHolder: StoreHeaderViewHolder?) {
        viewHolder?.setHeaderText(item?.title)
    }
}
