/*
 * Adapter delegate for FilterHeaderItem rows: it inflates view_refine_header, wraps it in a
 * RibbonViewHolder, and on each bind hands the item and the shared FilterEventListener to the
 * holder.
 */
package app.product.list

import android.view.View
import adapter.ItemAdapter as TypedItemDelegate
import app.ribbon.FilterEventListener
import app.ribbon.FilterHeaderItem
import app.ribbon.RibbonViewHolder
import com.dalnotra.lcbo.R

class RefineHeaderDelegate(
    private val refineHeaderListener: FilterEventListener) :
        TypedItemDelegate<FilterHeaderItem, RibbonViewHolder>(
                FilterHeaderItem::class.java) {
    override fun bind(item: FilterHeaderItem, holder: RibbonViewHolder) {
        holder.bind(item, refineHeaderListener)
    }


    override fun getLayoutId(): Int {
        return R.layout.view_refine_header
    }

    override fun createViewHolder(view: View): RibbonViewHolder {
        return RibbonViewHolder(view)
    }
}
