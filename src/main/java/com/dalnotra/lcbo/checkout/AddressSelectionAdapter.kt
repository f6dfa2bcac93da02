/*
 * Lists saved checkout addresses as radio-style rows: setItems replaces the adapter's own list and
 * redraws, each bound row shows its address and checked state, and a tap sends that row's address
 * to the listener.
 */
package com.dalnotra.lcbo.checkout

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import app.checkout2.SavedAddressSelectionItem
import app.checkout2.SavedAddressViewHolder
import com.dalnotra.api.swagger.models.AddressResult
import com.dalnotra.lcbo.R

class AddressSelectionAdapter : RecyclerView.Adapter<SavedAddressViewHolder>() {

    private var items : ArrayList<SavedAddressSelectionItem> = ArrayList()
    /**
     * Taps are ignored until setListener runs.
     */
    private var listener : AddressSelectionAdapter.AddressSelectionListener? = null

    init {
        setItems(items)
    }

    interface AddressSelectionListener {
        fun onAddressSelected2(address: AddressResult?)
    }

    /**
     * Clears first, so each call replaces the list rather than appending to it.
     */
    fun setItems(items: ArrayList<SavedAddressSelectionItem>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    fun setListener(listener: AddressSelectionAdapter.AddressSelectionListener) {
        this.listener = listener
    }
    private @LayoutRes fun getLayoutRes() = R.layout.list_item_checkout_radio_selection

    override fun onBindViewHolder(holder: SavedAddressViewHolder, position: Int) {
        val item : Any = items[position]
        if (item is SavedAddressSelectionItem) {
            holder.bindAddress(item.address)
            // isChecked is never changed here; to move the selection, the listener's owner must
            // pass updated items to setItems.
            holder.itemView.setOnClickListener {
                listener?.onAddressSelected2(item.address)
            }
            holder.setSelectedState(item.isChecked)
        }
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SavedAddressViewHolder {
        // viewType is ignored; every row uses the same layout.
        val itemView = LayoutInflater.from(parent.context).inflate(getLayoutRes(),parent, false)
        return SavedAddressViewHolder(itemView)
    }
}
