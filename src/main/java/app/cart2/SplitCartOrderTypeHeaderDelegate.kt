/*
 * Adapter delegate that inflates the split-cart header layout, creates its holder and copies each
 * header item's fields into it.
 */
package app.cart2

import adapter.ItemAdapter as ItemViewDelegate
import android.view.View
import com.dalnotra.lcbo.R

class SplitCartOrderTypeHeaderDelegate : ItemViewDelegate<SplitCartOrderTypeHeader, SplitCartHeaderViewHolder>(
    SplitCartOrderTypeHeader::class.java) {

    override fun getLayoutId(): Int {
        return R.layout.item_split_cart_header
    }

    override fun bind(headerItem: SplitCartOrderTypeHeader, viewHolder: SplitCartHeaderViewHolder) {
        viewHolder.setTitle(headerItem.title)
        viewHolder.setIcon(headerItem.icon)
        viewHolder.setStoreName(headerItem.storeName)
        viewHolder.setStoreDataVisible(headerItem.showStoreData)
        // A click listener is always attached, replacing any from a previously bound item; with a
        // null changeStoreListener a click does nothing.
        viewHolder.setOnHeaderClickListener { headerItem.changeStoreListener?.invoke() }
    }

    override fun createViewHolder(view: View): SplitCartHeaderViewHolder {
        return SplitCartHeaderViewHolder(view)
    }

}
