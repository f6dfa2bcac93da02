/*
 * Supplies the layout, holder factory and binding step that the generic ItemAdapter needs for
 * DortetroItem rows. The item class passed to the superclass names the item type this adapter is
 * for.
 */
package app.dortetro

import android.view.View
import com.dalnotra.lcbo.R
import adapter.ItemAdapter

/**
 * Shows each DortetroItem as a single text row using product_wine_dortetro_view_holder.
 */
class DortetroAdapter : ItemAdapter<DortetroItem, DortetroViewHolder>(DortetroItem::class.java) {
    override fun getLayoutId(): Int {
        return R.layout.product_wine_dortetro_view_holder
    }

    override fun bind(item: DortetroItem, viewHolder: DortetroViewHolder) {
        viewHolder.setDortetroText(item.dortetroText)
    }

    override fun createViewHolder(view: View): DortetroViewHolder {
        return DortetroViewHolder(view)
    }
}
