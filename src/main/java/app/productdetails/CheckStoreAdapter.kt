/*
 * Supplies the check-stores row to an ItemAdapter list; binding ignores the item's contents and
 * only attaches the click listener given at construction to the row's button.
 */
package app.productdetails

import adapter.ItemAdapter
import android.view.View
import com.dalnotra.lcbo.R

class CheckStoreAdapter(private val ctaListener: View.OnClickListener) : ItemAdapter<CheckStoreItem, CheckStoreViewHolder>(CheckStoreItem::class.java) {

  override fun getLayoutId() = R.layout.item_product_details_check_store

  override fun createViewHolder(view: View): CheckStoreViewHolder = CheckStoreViewHolder(view)

  override fun bind(item: CheckStoreItem, viewHolder: CheckStoreViewHolder) {
    viewHolder.setCtaClickListener(ctaListener)
  }
}
