/*
 * Binds a ProductViewModel to a product card row. bind first wires the favourite, surface, swipe
 * and cart listeners, then fills the image, title, price, size, cart limit, multiples text,
 * favourite state, stock indicator and rating. The price is built as styled spans: either a bold
 * current price alone, or a savings line pairing the new price with a struck-through old one.
 * Stock is forced to out-of-stock when KillSwitchManager.isClickCollectKillSwitchOn() is true and
 * online inventory is empty. The delegate keeps no per-row state, so every value comes from the
 * model or from the listeners and providers given to the constructor.
 */
package app.product.list

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.CharacterStyle
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.view.View
import adapter.ItemAdapter as TypedItemDelegate
import app.extensions.hasMaxCartQuantity
import app.extensions.hasMultiQuantityIncrement
import app.listeners.LabelProvider
import app.listeners.ResourcesProvider
import killswitch.KillSwitchManager
import app.reviews2.AverageRating
import app.reviews2.TotalReviews
import shop.StockLevel
import app.text.FormatUtils
import app.text.TextUtils2
import com.daimajia.swipe.SwipeLayout
import com.dalnotra.api.swagger.models.ProductItem
import com.dalnotra.lcbo.R
import com.dalnotra.lcbo.common.items.product.ProductViewHolder
import com.dalnotra.lcbo.common.views.ValueListener

class ProductCardDelegate(
    private var stringProvider: LabelProvider,
    private var swipeEnabled: Boolean,
    private var actionListener: ProductItemListener?,
    private var clickListener: ValueListener<in ProductItem>?,
    private var resourcesProvider: ResourcesProvider
) :
        TypedItemDelegate<ProductViewModel, ProductViewHolder>(ProductViewModel::class.java) {

    override fun bind(productViewModel: ProductViewModel, productViewHolder: ProductViewHolder) {
        val p = productViewModel.item
        val code: String = p.itemNumber
        // Favourite taps pass the raw ProductItem, not the view model, to clickListener, and do
        // nothing when that listener is null.
        productViewHolder.setFavouriteListener(View.OnClickListener {
            clickListener?.accept(p)
        })
        // Surface taps pass the whole view model to actionListener.
        productViewHolder.setSurfaceClickListener { actionListener?.onAction(productViewModel) }
        productViewHolder.setInCartCount(productViewModel.initialSelection, productViewModel.orderType)
        productViewHolder.setSwipeEnabled2(swipeEnabled)
        // The swipe listener, the cart listener and the holder's own bind are set only when
        // swiping is enabled.
        if (swipeEnabled) {
            productViewHolder.setSwipeListener(object : SwipeActionListener {
                override fun onStartOpen(layout: SwipeLayout) {
                    // Starting to open a swipe reports this holder to actionListener through
                    // onViewHolderBound.
                    actionListener?.onViewHolderBound(productViewHolder)
                }
                override fun onStartClose(layout: SwipeLayout) {}
                override fun onUpdate(layout: SwipeLayout, leftOffset: Int, topOffset: Int) {}
                override fun onHandRelease(layout: SwipeLayout, xVelocity: Float, yVelocity: Float) {}
                override fun onOpen(layout: SwipeLayout) {}
                override fun onClose(layout: SwipeLayout) {
                    // Closing the swipe resets the stepper to the product's quantity increment, so
                    // a qtyIncrement of 6 puts the stepper back at 6.
                    productViewHolder.setStepperValue(p.qtyIncrement.toInt())
                }

            })
            productViewHolder.setCartListener(actionListener)
            productViewHolder.bind(productViewModel)
        }
        productViewHolder.setProductImage(p.imageUrlThumb)
        productViewHolder.setProductTitle(p.itemName)
        productViewHolder.setProductPrice(buildPriceText(p.price, p.ltoRegularPrice))
        productViewHolder.setLoyaltyPoints(if (p.isLoyaltyOffer == true) p.loyaltyPoints else null)
        productViewHolder.setProductSize(buildProductSizeText(p.productSize, code))
        productViewHolder.setProductLimitText(getCartLimit(p))
        productViewHolder.setMultipleProductText(getMultiplesText(p))
        productViewHolder.setFavouriteState(productViewModel.selectedOption)
        val stockLevel: StockLevel =
            if (KillSwitchManager.isClickCollectKillSwitchOn() && p.onlineInventory.toInt() <= 0) {
            StockLevel.OUT_OF_STOCK
        } else {
            StockLevel.fromStockStatus(p.stockStatus)
        }
        productViewHolder.setStockIndicatorColor(stockLevel.colorRes)
        productViewHolder.setStockIndicatorText(stockLevel.labelRes)
        // The rating is bound only when both ratings and numberOfReviews are non-null.
        if (p.ratings != null && p.numberOfReviews != null) {
            productViewHolder.bindRating(AverageRating((p.ratings ?: 0f).toFloat()),
                TotalReviews((p.numberOfReviews ?: 0).toInt())
            )
        }
    }


    override fun getLayoutId(): Int {
        return R.layout.view_product_card_content
    }

    override fun createViewHolder(view: View): ProductViewHolder {
        return ProductViewHolder(view)
    }

    /**
     * Returns null unless the item has a multi-quantity increment. Otherwise the label's
     * placeholder is filled with qtyIncrement as a whole number, so an increment of 6 gives "6".
     */
    private fun getMultiplesText(item: ProductItem): String? {
        var multiplesText: String? = null
        if (item.hasMultiQuantityIncrement()) {
            multiplesText = TextUtils2.fillPlaceholders(
                stringProvider.getLabel(R.string.mcomm_multiples_of_6_text),
                Integer.toString(item.qtyIncrement.toInt())
            )
        }
        return multiplesText
    }

    /**
     * Returns a savings line when both arguments are non-empty, a bold price when only the first
     * is, and null when the first is null or empty, so originalPrice is never shown on its own.
     */
    private fun buildPriceText(name: String?, originalPrice: String?): SpannedString? {
        var content: SpannedString? = null
        when {
            !name.isNullOrEmpty() && !originalPrice.isNullOrEmpty() -> {
                content = buildSavingsText(name, originalPrice)
            }
            !name.isNullOrEmpty() -> {
                val b = SpannableStringBuilder()
                val nameStyle: CharacterStyle = StyleSpan(Typeface.BOLD)
                var start = b.length
                b.append(TextUtils2.formatCurrencyString(name))
                // The INCLUSIVE_EXCLUSIVE span covers exactly the formatted price; start is 0
                // because the builder is new.
                b.setSpan(nameStyle, start, b.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                content = SpannedString(b)
            }
        }
        return content
    }

    /**
     * Returns maxCartQuantity only when hasMaxCartQuantity() is true, so the holder receives null
     * when no limit applies.
     */
    private fun getCartLimit(item: ProductItem): Int? {
        val limit = item.maxCartQuantity
        return if (!item.hasMaxCartQuantity()) {
            null
        } else {
            limit
        }
    }

    /**
     * Size and item number are passed to the label's placeholders in that order.
     */
    private fun buildProductSizeText(productSize: String, itemNumber: String): String {
        return TextUtils2.fillPlaceholders(
            stringProvider.getLabel(R.string.product_results_productsize_sellingpackage),
            productSize,
            itemNumber
        )
    }

    /**
     * Builds "new (old label diff)": the new price is bold and coloured with R.color.wine, the old
     * price is struck through, and the savings label and the FormatUtils.differenceString result
     * follow inside the brackets.
     */
    private fun buildSavingsText(newPrice: String, oldPrice: String): SpannedString {
        val label = stringProvider.getLabel(R.string.old_price_savings_label)
        val diff = FormatUtils.differenceString(newPrice, oldPrice)
        val b = SpannableStringBuilder()
        val color =
            resourcesProvider.resources.getColor(R.color.wine, null)
        val colorSpan = ForegroundColorSpan(color)
        var start = b.length
        val nameStyle: CharacterStyle = StyleSpan(Typeface.BOLD)
        b.append(TextUtils2.formatCurrencyString(newPrice))
        b.setSpan(nameStyle, start, b.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        val fg: CharacterStyle = colorSpan
        b.setSpan(fg, start, b.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        b.append(" (")
        // start moves past " (" so that the strikethrough covers only the old price and not the
        // bracket.
        start = b.length
        b.append(TextUtils2.formatCurrencyString(oldPrice))
        val ss: CharacterStyle = StrikethroughSpan()
        b.setSpan(ss, start, b.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        b.append(" ")
        b.append(label)
        b.append(" ")
        b.append(diff)
        b.append(")")
        return SpannedString(b)
    }
}
