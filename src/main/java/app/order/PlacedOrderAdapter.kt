/*
 * Binds each placed order to a row showing its order number and a header with an icon and label
 * for its delivery mode. Rows are clickable only when the adapter is built with a listener, so all
 * rows of one adapter share that choice.
 */
package app.order

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import app.databinding.OrderConfirmationOrderBinding
import com.dalnotra.api.swagger.models.OrderTypeCode
import com.dalnotra.api.swagger.models.PlacedOrderItem
import com.dalnotra.lcbo.R

class PlacedOrderAdapter(
        private val items: List<PlacedOrderItem>,
        private val listener: ((placedOrder: PlacedOrderItem) -> Unit)? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = OrderConfirmationOrderBinding.inflate(LayoutInflater.from(parent.context))
        return PlacedOrderViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is PlacedOrderViewHolder) {
            val binding = holder.binding
            val placedOrder = items[position]
            val mode = placedOrder.deliveryMode
            // The divider sits between rows, so the first row has none.
            binding.divider.visibility = if (position == 0) View.GONE else View.VISIBLE
            // The label string is followed directly by the order number, with nothing in between.
            binding.orderNumberText.text = binding.root.context.getString(R.string.order_number_label) + placedOrder.orderNumber
            // The listener is fixed for the adapter, so a recycled row never holds a click
            // listener it should not have.
            if (listener != null) {
                binding.root.setOnClickListener { listener.invoke(placedOrder) }
            }
            @DrawableRes val drawableRes: Int
            @StringRes val stringRes: Int
            when (mode) {
                OrderTypeCode.SAME_DAY_PICKUP -> {
                    drawableRes = R.drawable.ic_same_day_pickup_sla
                    stringRes = R.string.sameday_pickup_label
                }
                OrderTypeCode.SHIP_TO_STORE -> {
                    drawableRes = R.drawable.ic_ship_to_store_sla
                    stringRes = R.string.pickup_at_store_later_label
                }
                OrderTypeCode.SHIP_TO_HOME -> {
                    drawableRes = R.drawable.ic_ship_to_home_sla
                    stringRes = R.string.home_delivery_label
                }
                else -> {
                    // 0 stands for any other mode, and the checks below then leave the header's
                    // icon and text as they are.
                    drawableRes = 0
                    stringRes = 0
                }
            }
            if (drawableRes != 0) {
                binding.headerText.setCompoundDrawablesRelativeWithIntrinsicBounds(drawableRes, 0, 0, 0)
            }
            if (stringRes != 0) {
                binding.headerText.setText(stringRes)
            }
        }
    }
}
