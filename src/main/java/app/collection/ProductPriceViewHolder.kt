/*
 * Builds the styled price line for a product row and passes it to the base holder before the base
 * binding runs. Unlike the card holder, it sets no title line limit. buildPriceText chooses the
 * format, and buildSavingsText styles the two-price case.
 */
package app.collection

import android.graphics.Typeface
import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.view.View

import app.products.adapters.ProductAdapter
import app.text.FormatUtils
import app.text.TextUtils2

import com.dalnotra.api.swagger.models.DetailedProductItem
import com.dalnotra.lcbo.R
import com.dalnotra.lcbo.common.models.ProductItemViewHolder
import com.dalnotra.lcbo.common.views.ValueListener

class ProductPriceViewHolder(
    itemView: View?,
    selectionListener: ValueListener<in DetailedProductItem>?,
    clickListener: ProductAdapter.ProductClickListener?
) : ProductItemViewHolder(itemView!!, selectionListener, clickListener) {
    /**
     * There are three cases. If both strings are non-empty it returns the savings text. If only
     * regularPrice is non-empty it returns that price in bold alone. If regularPrice is empty or
     * null it returns null, even when ltoPrice is set.
     */
    private fun buildPriceText(regularPrice: String?, ltoPrice: String?) : SpannedString? {
        return if (!regularPrice.isNullOrEmpty() && !ltoPrice.isNullOrEmpty()) {
            buildSavingsText(regularPrice = regularPrice, ltoPrice = ltoPrice)
        } else if (!regularPrice.isNullOrEmpty()) {
            val ssb = SpannableStringBuilder()
            val boldSpan = StyleSpan(Typeface.BOLD)
            // The builder is empty here, so the bold span starts at 0 and covers only the
            // formatted price.
            val boldSpanStart = ssb.length
            ssb.append(TextUtils2.formatCurrencyString(regularPrice))
            ssb.setSpan(boldSpan, boldSpanStart, ssb.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            SpannedString(ssb)
        } else {
            null
        }
    }

    /**
     * Bold, coloured [regularPrice] followed by the struck-through [ltoPrice] and the savings amount.
     */
    private fun buildSavingsText(regularPrice: String, ltoPrice: String): SpannedString {
        val resources = itemView.resources
        val savingsLabel = resources.getString(R.string.old_price_savings_label)
        val differenceStr = FormatUtils.differenceString(regularPrice, ltoPrice)
        val ssb = SpannableStringBuilder()

        val frontColor = resources.getColor(R.color.wine, null)
        val frontColorSpan = ForegroundColorSpan(frontColor)
        // Colour and bold both span from 0 to the end of the formatted regularPrice, leaving the
        // bracketed part unstyled.
        val frontColorSpanStart = ssb.length
        val boldFontSpan = StyleSpan(Typeface.BOLD)
        val boldFontSpanStart = ssb.length
        ssb.append(TextUtils2.formatCurrencyString(regularPrice))
        ssb.setSpan(boldFontSpan, boldFontSpanStart, ssb.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        ssb.setSpan(frontColorSpan, frontColorSpanStart, ssb.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        ssb.append(" (")

        val strikeThroughSpan = StrikethroughSpan()
        val strikeThroughSpanStart = ssb.length
        ssb.append(TextUtils2.formatCurrencyString(ltoPrice))
        // The strikethrough covers only the formatted ltoPrice, not the label or difference that
        // follow.
        ssb.setSpan(strikeThroughSpan, strikeThroughSpanStart, ssb.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        ssb.append(" ")
        ssb.append(savingsLabel)
        ssb.append(" ")
        ssb.append(differenceStr)
        ssb.append(")")
        // For example: formatted regularPrice, " (", struck formatted ltoPrice, space, savings
        // label, space, difference, ")".
        return SpannedString(ssb)
    }

    override fun bindProductItem(item: DetailedProductItem) {
        // item.price becomes the bold price and item.ltoRegularPrice the struck-through one.
        setPriceText(buildPriceText(item.price, item.ltoRegularPrice))
        super.bindProductItem(item)
    }

    companion object
}
