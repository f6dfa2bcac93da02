/*
 * Adapter delegate for ProductNameItem rows. It inflates product_name_view_holder, wraps each view
 * in a ProductNameViewHolder, and binds by passing the item's name to showName.
 */
package app.product.name

import android.view.View

import com.dalnotra.lcbo.R

import adapter.ItemAdapter as ItemViewDelegate

class ProductNameDelegate
    : ItemViewDelegate<ProductNameItem, ProductNameViewHolder>(ProductNameItem::class.java) {

    override fun getLayoutId() = R.layout.product_name_view_holder

    override fun bind(item: ProductNameItem, viewHolder: ProductNameViewHolder) {
        viewHolder.showName(item.name)
    }

    override fun createViewHolder(view: View) = ProductNameViewHolder(view)
}
