/*
 * Binds one cart product to a summary row: title, image, size, a bold quantity caption, a price
 * caption and an optional purchase-limit line. The price caption takes one of two forms built with
 * SpannableStringBuilder. It is either a bold line total or, when the product carries an
 * ltoRegularPrice, a highlighted line total followed by a struck-through LTO line total and the
 * savings between them. Each builder is copied into an immutable SpannedString before it reaches
 * the view holder.
 */
package app.checkout2

import adapter.ItemAdapter as ItemBinder
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.view.View
import app.extensions.formatPrice
import app.extensions.hasMaxCartLimit
import app.extensions.toBigDecimalPrice
import app.listeners.LabelProvider
import app.listeners.ResourcesProvider
import app.ui.replaceBraces
import com.dalnotra.api.swagger.models.CartResponseProduct
import com.dalnotra.lcbo.R

class CartProductAdapter(
    private val stringProvider: LabelProvider,
    private val resourcesProvider: ResourcesProvider
) : ItemBinder<CartResponseProduct, CartProductViewHolder>(CartResponseProduct::class.java) {
    override fun getLayoutId() = R.layout.item_cart_summary_product

    override fun createViewHolder(view: View) = CartProductViewHolder(view)

    /**
     * Both prices are parsed with toBigDecimalPrice and multiplied by quantity before formatting,
     * so the captions show line totals. Example: a price parsing to 10, an ltoRegularPrice parsing
     * to 12 and a quantity of 3 give 30 and 36, with savings of 36 minus 30, which is 6.
     */
    private fun buildPriceText(
        regularPrice: String,
        ltoRegularPrice: String?,
        quantity: Int
    ): SpannedString {
        val lineBigDecimalPrice = regularPrice.toBigDecimalPrice().multiply(quantity.toBigDecimal())
        // A null or blank ltoRegularPrice selects the plain total caption.
        return if (ltoRegularPrice.isNullOrBlank()) {
            val totalCaption = stringProvider.getLabel(R.string.total_price_label)
            val caption = with(SpannableStringBuilder()) {
                append(totalCaption)
                append(" ")
                val boldSpan = StyleSpan(Typeface.BOLD)
                // The span start is taken after the caption and the space, so only the amount is
                // bold.
                val spanStart = length
                append(lineBigDecimalPrice.formatPrice())
                setSpan(boldSpan, spanStart, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                SpannedString(this)
            }
            caption
        } else {
            val lineBigDecimalLTOPrice =
                ltoRegularPrice.toBigDecimalPrice().multiply(quantity.toBigDecimal())
            buildSavingsText(
                lineBigDecimalPrice.formatPrice(),
                lineBigDecimalLTOPrice.formatPrice(),
                lineBigDecimalLTOPrice.subtract(lineBigDecimalPrice).formatPrice()
            )
        }
    }

    private fun buildQuantityText(quantity: Int): SpannedString {
        val quantityCaption = stringProvider.getLabel(R.string.quantity_label)
        val caption = with(SpannableStringBuilder()) {
            append(quantityCaption)
            append(" ")
            val boldSpan = StyleSpan(Typeface.BOLD)
            val spanStart = length
            append(quantity.toString())
            setSpan(boldSpan, spanStart, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            SpannedString(this)
        }
        return caption
    }

    override fun bind(viewModel: CartResponseProduct, viewHolder: CartProductViewHolder) {
        val product = viewModel.product
        viewHolder.setTitle(product.itemName)
        viewHolder.setImage(product.imageUrl)
        viewHolder.setSizeText(product.productSize)
        viewHolder.setQuantityText(
            buildQuantityText(viewModel.cartItemQty.toInt())
        )
        viewHolder.setPriceText(
            buildPriceText(
                product.price,
                product.ltoRegularPrice,
                viewModel.cartItemQty.toInt()
            )
        )
        // Passing null when there is no cart limit makes the view holder hide the limit text and
        // its divider.
        viewHolder.setLimitText(
            if (product.hasMaxCartLimit()) {
                val template = stringProvider.getLabel(R.string.product_limit_label)
                template.replaceBraces(product.maxCartQuantity.toInt().toString())
            } else {
                null
            }
        )
    }

    /**
     * Renders the total caption, oldPrice, then in parentheses oldPriceOld, the savings label and
     * savings. oldPrice receives the regular line total, shown bold and tinted with R.color.wine.
     * oldPriceOld receives the LTO line total, struck through. savings is appended without
     * styling.
     */
    private fun buildSavingsText(
        oldPrice: String,
        oldPriceOld: String,
        savings: String
    ): SpannedString {
        val totalCaption = stringProvider.getLabel(R.string.total_price_label)
        val oldCaption = stringProvider.getLabel(R.string.old_price_savings_label)
        val caption = with(SpannableStringBuilder()) {
            append(totalCaption)
            append(" ")

            // Save this location
            val warmBlueForegroundSpan = ForegroundColorSpan(
                resourcesProvider.getResources().getColor(R.color.wine, null)
            )
            // Both spans start at the same position and end after oldPrice, so the colour and the
            // bold cover exactly that amount.
            val warmBlueForegroundSpanStart = length

            val boldSpan = StyleSpan(Typeface.BOLD)
            var spanStart = length
            append(oldPrice)
            setSpan(boldSpan, spanStart, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            setSpan(warmBlueForegroundSpan, warmBlueForegroundSpanStart, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

            append(" (")
            val strikeThroughSpan = StrikethroughSpan()
            spanStart = length
            append(oldPriceOld)
            setSpan(strikeThroughSpan, spanStart, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            append(" ")

            append(oldCaption)
            append(" ")
            append(savings)
            append(")")
            SpannedString(this)
        }
        return caption
    }
}
