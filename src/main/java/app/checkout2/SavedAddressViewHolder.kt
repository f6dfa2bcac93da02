/*
 * Shows one saved address as a selectable card: a name line, a three-line detail block, and a
 * radio icon and card border that reflect selection. bindAddress fills the text through bindName,
 * which then calls bindAddressLines. setSelectedState is separate and swaps drawables only.
 */
package app.checkout2

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SelectableListItemBinding
import com.dalnotra.api.swagger.models.AddressResult
import com.dalnotra.lcbo.R

class SavedAddressViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val binding = SelectableListItemBinding.bind(itemView)

    private var selected = false

    private fun bindAddressLines(address: AddressResult) {
        with(binding) {
            // Safe calls skip any view that the binding holds as null.
            detailLabel?.text = with(StringBuilder()) {
                // A null address2 becomes an empty string, which leaves the comma and space after
                // address1. The lines are separated by newline characters, with the phone number
                // last.
                append("${address.address1}, ${address.address2 ?: ""}\n")
                append("${address.city}, ${address.province} ${address.postalCode}\n")
                append(address.phoneNumber)
                toString()
            }
        }
    }

    private fun bindName(address: AddressResult) {
        binding.nameLabel?.text = with(StringBuilder()) {
            append("${address.firstName} ${address.lastName}")
            toString()
        }

        bindAddressLines(address)
    }

    fun bindAddress(address: AddressResult?) {
        // A null address leaves the views with whatever an earlier bind put there.
        address?.let {
            bindName(it)
        }
    }

    fun setSelectedState(selected: Boolean) {
        this.selected = selected
        if (!selected) {
            binding.selectionIcon?.setImageDrawable(
                ContextCompat.getDrawable(
                    itemView.context,
                    R.drawable.ic_radio_button_default_on_dark
                )
            )
            binding.cardView?.foreground = ContextCompat.getDrawable(
                itemView.context,
                R.drawable.bg_checkout_card_border
            )
        } else {
            binding.selectionIcon?.setImageDrawable(
                ContextCompat.getDrawable(itemView.context, R.drawable.ic_radio_button_selected)
            )
            binding.cardView?.foreground = ContextCompat.getDrawable(
                itemView.context,
                R.drawable.bg_checkout_card_selected_border
            )
        }
    }
}
