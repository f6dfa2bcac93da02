/*
 * Renders the upper part of the cart cost breakdown: pickup, subtotal, shipping, shipping tax and
 * a redemption line, each as a label/value pair. bindSummary passes the four cost strings through
 * setSummaryLine. That helper hides a pair when its value is empty, shows the localized free label
 * as is, and currency-formats anything else. setRedemptionAmount uses the same helper for a
 * negative redemption line, while setRewardsHidden and setExpanded toggle the header and the whole
 * view.
 */
package com.dalnotra.lcbo.common.views.costsummary

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import app.databinding.CartCostSummaryTopBinding
import app.text.TextUtils2
import app.ui.hide
import app.ui.show
import com.dalnotra.api.swagger.models.PromoCodeItem
import com.dalnotra.lcbo.R
import shop.CartCostSummaryData

/**
 * Shows the pickup, subtotal, shipping, shipping tax and redemption lines of the cart.
 */
class TopCartCostSummaryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: CartCostSummaryTopBinding = CartCostSummaryTopBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    init {
        orientation = VERTICAL
    }

    private fun setSummaryLine(label: TextView, value: TextView, text: String?) {
        when {
            text.isNullOrEmpty() -> {
                label.visibility = GONE
                value.visibility = GONE
            }
            // A value equal to the free label is shown unchanged, because it is text rather than
            // an amount to format.
            text == context.getString(R.string.free_label) -> {
                value.text = text
                label.visibility = VISIBLE
                value.visibility = VISIBLE
            }
            else -> {
                value.text = TextUtils2.formatCurrencyString(text)
                label.visibility = VISIBLE
                value.visibility = VISIBLE
            }
        }
    }

    /**
     * This only hides. Passing false leaves the title and divider as they are.
     */
    fun setRewardsHidden(hidden: Boolean) {
        if (hidden) {
            binding.titleText.visibility = GONE
            binding.headerDivider.visibility = GONE
        }
    }

    @JvmOverloads
    fun bindSummary(data: CartCostSummaryData, promoCodes: List<PromoCodeItem>? = null) {

        setSummaryLine(binding.pickupText, binding.pickupNumber, data.pickupCost)
        setSummaryLine(binding.subtotalText, binding.subtotalNumber, data.subTotal)
        setSummaryLine(binding.shippingText, binding.shippingNumber, data.shipping)
        setSummaryLine(binding.shippingTaxText, binding.shippingTaxNumber, data.shippingTax)
    }

    /**
     * Shows the summary lines when expanded and hides them when collapsed.
     */
    fun setExpanded(expanded: Boolean) {
        visibility = if (expanded) VISIBLE else GONE
    }

    /**
     * Zero hides the redemption row and its divider. Any other amount is placed in the
     * prefix_minus string, so 5.0 fills that template with "5.0". setSummaryLine then
     * currency-formats it, since it doesn't match the free label.
     */
    fun setRedemptionAmount(amount: Float) {
        if (amount == 0F) {
            binding.txtRedemption.hide()
            binding.txtRedemptionAmount.hide()
            binding.aeroplanDivider.hide()
        } else {
            binding.aeroplanDivider.show()
            setSummaryLine(
                binding.txtRedemption,
                binding.txtRedemptionAmount,
                context.getString(R.string.prefix_minus, amount.toString()))
        }
    }
}
