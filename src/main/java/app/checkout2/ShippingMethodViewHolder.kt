/*
 * Shows one shipping method as a selectable card: a bold name line with price and tax text, the
 * carrier title as detail, and a radio icon and card border that track selection. bind fills the
 * text through bindMethod and bindCarrier. setSelectedState is called separately and changes only
 * drawables.
 */
package app.checkout2

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.StyleSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SelectableListItemBinding
import app.extensions.formatPrice
import com.dalnotra.api.swagger.models.ShippingMethodItem
import com.dalnotra.lcbo.R

class ShippingMethodViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val binding = SelectableListItemBinding.bind(itemView)

    private var selected = false

    /**
     * Appends methodTitle, the dash string, the formatted amount and the tax string into one
     * builder. The bold span runs from the start to the final length, so all four parts are bold.
     */
    private fun buildMethodLabel(method: ShippingMethodItem): SpannedString {
        val spannable = SpannableStringBuilder()
        val boldSpan = StyleSpan(Typeface.BOLD)

        val start = spannable.length
        spannable.append(method.methodTitle)
        spannable.append(binding.root.resources.getString(R.string.dash_with_space))
        spannable.append(method.amount.formatPrice())
        spannable.append(binding.root.resources.getString(R.string.tax))
        spannable.setSpan(boldSpan, start, spannable.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        return SpannedString(spannable)
    }

    private fun bindMethod(method: ShippingMethodItem) {
        binding.nameLabel.text = buildMethodLabel(method)
        bindCarrier(method)
    }

    private fun bindCarrier(method: ShippingMethodItem) {
        binding.detailLabel.text = method.carrierTitle
    }

    /**
     * False sets the default radio icon and the plain border; true sets the selected icon and the
     * selected border. Each call replaces both drawables, so a recycled row shows the state from
     * the latest call.
     */
    fun setSelectedState(selected: Boolean) {
        this.selected = selected
        if (!selected) {
            binding.selectionIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    itemView.context,
                    R.drawable.ic_radio_button_default_on_dark
                )
            )
            binding.cardView.foreground = ContextCompat.getDrawable(
                itemView.context,
                R.drawable.bg_checkout_card_border
            )
        } else {
            binding.selectionIcon.setImageDrawable(
                ContextCompat.getDrawable(itemView.context, R.drawable.ic_radio_button_selected)
            )
            binding.cardView.foreground = ContextCompat.getDrawable(
                itemView.context,
                R.drawable.bg_checkout_card_selected_border
            )
        }
    }

    fun bind(method: ShippingMethodItem?) {
        // A null method leaves the text from any earlier bind.
        method?.let {
            bindMethod(it)
        }
    }
}
