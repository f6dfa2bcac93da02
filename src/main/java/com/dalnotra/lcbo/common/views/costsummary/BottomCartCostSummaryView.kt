/*
 * Displays the cart's grand total and total savings as two label/value rows, each hidden when its
 * value is missing. setCostSummary fills both rows from CartCostSummaryData. setRedemptionAmount
 * reads the grand total already on screen, subtracts the redemption and shows the
 * pre-authorization block, so it must run after setCostSummary.
 */
package com.dalnotra.lcbo.common.views.costsummary

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.databinding.CartCostSummaryBottomBinding
import app.extensions.decimalPriceText
import app.extensions.localizedPriceText
import app.text.TextUtils2
import com.dalnotra.lcbo.R
import shop.CartCostSummaryData

/**
 * Shows the grand total and the total savings of the cart.
 */
class BottomCartCostSummaryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: CartCostSummaryBottomBinding = CartCostSummaryBottomBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    init {
        orientation = VERTICAL
    }

    /**
     * Null or empty text hides both the label and the value. Any other text is formatted with
     * TextUtils2.formatCurrencyString, and then both views are shown.
     */
    private fun setOptionalText(label: TextView, value: TextView, text: String?) {
        if (text.isNullOrEmpty()) {
            value.visibility = View.GONE
            label.visibility = View.GONE
        } else {
            value.text = TextUtils2.formatCurrencyString(text)
            value.visibility = View.VISIBLE
            label.visibility = View.VISIBLE
        }
    }

    fun setRedemptionAmount(amount: Float) {
        if (amount == 0F) {
            binding.layoutPreAuth.visibility = GONE
        } else {
            // Reads the total as currently displayed, so the result depends on setCostSummary
            // having filled it. A second call subtracts from the already reduced figure.
            val total = binding.grandTotalNumber.text.toString()
            binding.preAuthCopy.text = context.getString(R.string.pre_auth_copy, total)

            val resultTotalStr = total.decimalPriceText().localizedPriceText()
            // toFloat needs the converted string to be a plain number. For example, a total
            // converting to "50.0" with an amount of 12.5 gives "37.5", which setOptionalText
            // formats back into currency.
            val resultTotalFloat = resultTotalStr.toFloat()

            setOptionalText(binding.grandTotalText, binding.grandTotalNumber, (resultTotalFloat - amount).toString())
            binding.layoutPreAuth.visibility = View.VISIBLE
        }
    }

    fun setCostSummary(data: CartCostSummaryData) {
        setOptionalText(binding.grandTotalText, binding.grandTotalNumber, data.total)
        setOptionalText(binding.totalSavingsText, binding.totalSavingsNumber, data.totalSavings)
    }
}
