/*
 * Binds picker rows into a list, showing a letter header only on country rows, and hands each tap
 * to one listener the screen sets. The row's item is captured when the row is bound, so a tap
 * reports the code and id of what that row shows.
 */
package com.dalnotra.lcbo.cart.billing.dialogs.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalnotra.lcbo.R
import picker.PickerItem

/**
 * Rows of the country or region picker. A tap reports the row's code and id: countries are picked
 * by code, regions by id.
 */
class CountryStateProvinceAdapter(
    private val items: List<PickerItem>,
    private val isCountryList: Boolean
) : RecyclerView.Adapter<CountryStateProvinceAdapter.RowHolder>() {

    /**
     * Null until setListener is called; taps before then do nothing.
     */
    private var listener: ((code: String, id: Int) -> Unit)? = null

    fun setListener(listener: (code: String, id: Int) -> Unit) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder {
        // Inflated without attaching; the RecyclerView adds the row itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_country_state_province, parent, false)
        return RowHolder(view)
    }

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        val item = items[position]
        holder.header.text = item.headerText
        // Countries are listed under letter headers; regions show only their names.
        holder.header.visibility = if (isCountryList && item.headerText.isNotEmpty()) View.VISIBLE else View.GONE
        holder.label.text = item.text
        holder.label.isSelected = item.selected
        holder.itemView.setOnClickListener { listener?.invoke(item.code, item.id) }
    }

    override fun getItemCount(): Int = items.size

    class RowHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * requireViewById throws at creation if the row layout lacks either id.
         */
        val header: TextView = view.requireViewById(R.id.header)
        val label: TextView = view.requireViewById(R.id.label)
    }
}
