/*
 * Binds one ordered product row in an order summary: name, thumbnail, total price with the amount
 * in bold, quantity, a size and item-number label, and a rating fetched asynchronously. bindRow
 * drives the private helpers and wires taps on the image, the name and the write-review button to
 * the OrderProductListener passed in by the owner. The image and name taps pass the row's
 * productItem, and the button passes a ProductRatingItem built from the row. Promo price,
 * was-price and unavailable views are always hidden for these rows.
 */
package app.orderhistory.ui

import android.content.res.Resources
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.StyleSpan
import android.view.View
import app.databinding.OrderSummaryProductBinding
import app.extensions.loadImageWithPlaceholder
import app.review.ProductRatingItem
import app.text.TextUtils2
import app.ui.hide
import app.ui.show
import com.dalnotra.api.swagger.models.OrderHistoryProductItem
import com.dalnotra.api.swagger.models.OrderStatus
import com.dalnotra.lcbo.LCBOApplication
import com.dalnotra.lcbo.R
import ralletix.FeaturedProductItemRowData

class OrderProductViewHolder(
    itemView: View,
    private val listener: OrderProductListener
) : BaseOrderViewHolder<FeaturedProductItemRowData>(itemView) {

    val binding = OrderSummaryProductBinding.bind(itemView)

    /**
     * Appends the label, a space, then the formatted price, and bolds only the price. For example,
     * a 6-character label gives start 7, and a 6-character price gives end 13, so characters 7 to
     * 12 are bold. The builder is then copied into an immutable SpannedString.
     */
    private fun formatTotalPrice(totalPrice: String): SpannedString {
        val label = binding.root.resources.getString(R.string.total_price_label)
        val ss = SpannableStringBuilder()
        ss.append(label)
        ss.append(" ")
        val boldSpan = StyleSpan(Typeface.BOLD)
        val start = ss.length
        ss.append(TextUtils2.formatCurrencyString(totalPrice))
        val end = ss.length
        ss.setSpan(boldSpan, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        return SpannedString(ss)
    }

    /**
     * Fills the selling-package format string with the size first and the item number second, so
     * the argument order must match the placeholders in that resource.
     */
    private fun bindSizeLabel(resources: Resources, productSize: String, productId: String) {
        val sizeFormat = resources.getString(R.string.product_results_productsize_sellingpackage)
        binding.orderSummaryProductSizeSku.text =
            TextUtils2.fillPlaceholders(sizeFormat, productSize, productId)
    }

    /**
     * Asks the review service, when one exists, for the product's rating profile. The callback
     * sets the bar from the first value and the count text from the second. It shows the rating
     * group only when a profile arrives; with no service or a null profile, nothing is changed.
     */
    private fun loadRating(productId: String) {
        LCBOApplication.reviewService()?.fetchUserProfile(productId) { productProfile ->
            productProfile?.let {
                binding.orderSummaryProductRatingBar.rating =
                    it.first.roundedValue
                val ratingFormat = itemView.resources.getString(R.string.review_count)
                val ratingCnt = TextUtils2.fillPlaceholders(ratingFormat, it.second.value.toString())
                binding.orderSummaryProductRatingCount.text = ratingCnt
                binding.orderSummaryRatingGroup.show()
            }
        }
    }

    override fun bindRow(data: FeaturedProductItemRowData, orderStatus: OrderStatus) {
        loadRating(data.getItemNumber())
        // The write-review button builds a ProductRatingItem with a rating of 0 and hands it to
        // addToCart.
        binding.orderSummaryProductWriteReview.setOnClickListener {
            listener.addToCart(ProductRatingItem.create(
                                    data.getItemName(),
                                    data.getItemNumber(),
                                    data.getImageUrlThumb(),
                                    0f,
                                    data.getLiquorType()))
        }
        binding.orderSummaryProductImage.loadImageWithPlaceholder(data.getImageUrlThumb())
        binding.orderSummaryProductName.text = data.getItemName()
        binding.orderSummaryProductImage.setOnClickListener {
            listener.openProductImage(data.productItem)
        }
        binding.orderSummaryProductName.setOnClickListener {
            listener.openProductDetails(data.productItem)
        }
        binding.orderSummaryProductPrice.text = formatTotalPrice(data.getPrice())
        binding.orderSummaryProductQuantity.text = data.quantity.toString()
        bindSizeLabel(itemView.resources, data.getProductSize(), data.getItemNumber())

        binding.orderSummaryProductPromoPrice.hide()
        binding.orderSummaryProductWasPrice.hide()
        binding.orderSummaryProductUnavailable.visibility = View.GONE
    }

    interface OrderProductListener {

        fun openProductDetails(product: OrderHistoryProductItem)

        fun openProductImage(product: OrderHistoryProductItem)

        fun addToCart(item: ProductRatingItem)
    }
}
