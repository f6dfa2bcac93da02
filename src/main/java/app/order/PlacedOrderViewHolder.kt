/*
 * Holds the view binding of one placed order row for PlacedOrderAdapter.
 */
package app.order

import androidx.recyclerview.widget.RecyclerView
import app.databinding.OrderConfirmationOrderBinding

class PlacedOrderViewHolder(val binding: OrderConfirmationOrderBinding) : RecyclerView.ViewHolder(binding.root)
