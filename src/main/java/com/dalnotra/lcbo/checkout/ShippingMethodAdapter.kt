/*
 * Lists shipping methods as radio-style rows: setItems swaps in a new list and redraws all rows,
 * each bound row shows its method and checked state, and tapping a row passes that method to the
 * listener.
 */
package com.dalnotra.lcbo.checkout

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import app.checkout2.ShippingMethodSelectionItem
import app.checkout2.ShippingMethodViewHolder
import com.dalnotra.api.swagger.models.ShippingMethodItem
import com.dalnotra.lcbo.R

class ShippingMethodAdapter : RecyclerView.Adapter<ShippingMethodViewHolder>() {

    private var items : ArrayList<ShippingMethodSelectionItem> = ArrayList()
    /**
     * Stays null until setListener is called, so earlier taps do nothing.
     */
    private var listener : ShippingMethodAdapter.ShippingMethodListener? = null

    init {
        setItems(items)
    }

    interface ShippingMethodListener {
        fun onShippingMethodSelected(shippingMethod: ShippingMethodItem)
    }

    fun setItems(items: ArrayList<ShippingMethodSelectionItem>) {
        // The list is cleared before copying in, so each call replaces the rows.
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    fun setListener(listener: ShippingMethodAdapter.ShippingMethodListener) {
        this.listener = listener
    }
    private @LayoutRes fun getLayoutRes() = R.layout.list_item_checkout_radio_selection

    override fun onBindViewHolder(holder: ShippingMethodViewHolder, position: Int) {
        val item : Any = items[position]
        if (item is ShippingMethodSelectionItem) {
            holder.bind(item.method)
            // Selection is not updated here; the listener's owner must call setItems with new
            // isChecked values for the tapped row to appear selected.
            holder.itemView.setOnClickListener {
                listener?.onShippingMethodSelected(item.method)
            }
            holder.setSelectedState(item.isChecked)
        }
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShippingMethodViewHolder {
        // Uses the same radio-selection layout as the saved-address list, whatever the viewType.
        val itemView = LayoutInflater.from(parent.context).inflate(getLayoutRes(),parent, false)
        return ShippingMethodViewHolder(itemView)
    }
}
