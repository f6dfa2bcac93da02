/*
 * Claims WineStyleItem rows for the item adapter, inflates a layout whose root must be a TextView,
 * and shows the wine style in it.
 */
package app.productdescription

import adapter.ItemAdapter
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalnotra.lcbo.R
import winestyle.WineStyleItem

/**
 * Shows the product's wine style as one text row of the product details list.
 */
class ProductDescriptionDelegate :
    ItemAdapter<WineStyleItem, ProductDescriptionDelegate.ViewHolder>(WineStyleItem::class.java) {

    override fun getLayoutId() = R.layout.product_wine_style_view_holder

    /**
     * The cast throws ClassCastException if the layout's root is not a TextView.
     */
    override fun createViewHolder(view: View) = ViewHolder(view as TextView)

    override fun bind(item: WineStyleItem, holder: ViewHolder) {
        holder.text.text = item.wineStyle
    }

    class ViewHolder(val text: TextView) : RecyclerView.ViewHolder(text)
}
