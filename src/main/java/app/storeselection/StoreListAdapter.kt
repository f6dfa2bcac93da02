/*
 * Shows StoreResult rows in a RecyclerView. setStores copies the given list into the adapter's own
 * list and redraws every row. onCreateViewHolder inflates one row layout for all rows.
 * onBindViewHolder binds each store and sends taps to the OnStoreClickListener.
 */
package app.storeselection

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalnotra.api.swagger.models.StoreResult
import com.dalnotra.lcbo.R
import com.dalnotra.lcbo.common.store.StoreViewHolder

open class StoreListAdapter : RecyclerView.Adapter<StoreViewHolder>() {

    private var listener: OnStoreClickListener? = null
    /**
     * The adapter owns this list. setStores replaces its contents instead of keeping the caller's
     * list, so later edits to the caller's list only show after another setStores call.
     */
    private var stores = ArrayList<StoreResult>()
    private var showMyStore = false
    private var showPrimary = false
    private var showFavourite = false

    init {
        setStores(stores)
    }

    private fun layoutId(): Int {
        return R.layout.list_item_stores
    }

    private fun notifyStoreClicked(adapter: StoreListAdapter, store: StoreResult, view: View) {
        // Taps that happen before setListener has been called are dropped.
        if (adapter.listener != null) {
            adapter.listener!!.onStoreClick(store)
        }
    }

    override fun onBindViewHolder(holder: StoreViewHolder, position: Int) {
        val store = stores[position]
        holder.setSelectable(showMyStore)
        holder.setSelectionMode(showFavourite, showPrimary)
        holder.bind(store)
        // The click handler is set again on every bind, so a recycled row reports the store it
        // shows now, not one it showed earlier.
        holder.itemView.setOnClickListener { notifyStoreClicked(this, store, it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoreViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(layoutId(), parent, false)
        return StoreViewHolder(view)
    }

    fun setStores(stores: List<StoreResult>) {
        this.stores.clear()
        this.stores.addAll(stores)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return stores.size
    }

    interface OnStoreClickListener {
        fun onStoreClick(store: StoreResult)
    }

    fun setListener(listener: OnStoreClickListener) {
        this.listener = listener
    }
}
