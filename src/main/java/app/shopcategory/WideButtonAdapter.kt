/*
 * Adapts WideImageButtonItem rows for the generic ItemAdapter, filling each holder's image or
 * title and forwarding taps to the given listener.
 */
package app.shopcategory

import android.view.View
import com.dalnotra.lcbo.R
import adapter.ItemAdapter

class WideButtonAdapter(
        private val listener: WideButtonListener
) : ItemAdapter<WideImageButtonItem, WideButtonViewHolder>(WideImageButtonItem::class.java) {

    override fun getLayoutId(): Int {
        return R.layout.list_item_shop_category_wide_button
    }

    override fun createViewHolder(view: View): WideButtonViewHolder {
        return WideButtonViewHolder(view)
    }

    override fun bind(item: WideImageButtonItem, holder: WideButtonViewHolder) {
        holder.setImageOrTitle(item.imageRes, item.titleRes)
        // The listener is set again on every bind, so a reused holder reports the item it now
        // shows.
        holder.setOnClickListener(View.OnClickListener { listener.onTileTap(item) })
    }
}
