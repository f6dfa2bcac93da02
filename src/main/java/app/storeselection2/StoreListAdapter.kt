/*
 * Renders store rows from StoreSelectionItem, with selection, rating and address behaviour fixed
 * by constructor flags, so every row in one list is configured alike.
 */
package app.storeselection2

import adapter.ItemAdapter
import android.view.View
import app.listeners2.StoreResultListener
import com.dalnotra.lcbo.R
import com.dalnotra.lcbo.common.store.StoreViewHolder

internal class StoreListAdapter(
  private val callbacks: StoreResultListener?,
  private val showSelectors: Boolean,
  private val showRating: Boolean,
  private val showAddress: Boolean
) : ItemAdapter<StoreSelectionItem, StoreViewHolder>(
    StoreSelectionItem::class.java) {

  override fun getLayoutId(): Int = R.layout.list_item_stores

  override fun createViewHolder(view: View): StoreViewHolder {
    return StoreViewHolder(view)
  }

  /**
   * Each bind resets all of the row's state because holders are reused; the address flag sets
   * selectability, and click listeners are attached only when callbacks were given.
   */
  override fun bind(storeSelectionItem: StoreSelectionItem, viewHolder: StoreViewHolder) {
    viewHolder.setSelectable(showAddress)
    viewHolder.setSelectionMode(showSelectors, showRating)
    viewHolder.bind(storeSelectionItem.storeData)
    viewHolder.setItemSelected(storeSelectionItem.isChecked)
    callbacks?.let {
      viewHolder.setClickListeners(it, false)
    }
  }
}
