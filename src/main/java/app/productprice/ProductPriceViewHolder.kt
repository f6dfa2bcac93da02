/*
 * Holder for the product price block, filling price, packaging, item number, purchase limit, sale
 * prices and loyalty points from values the delegate supplies. Each bind sets visibility
 * explicitly, so a recycled holder shows nothing stale.
 */
package app.productprice

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ProductDetailsInfoBinding
import app.extensions.isFrench
import app.text.FormatUtils
import app.text.TextUtils2
import com.dalnotra.lcbo.R
import java.math.BigDecimal
import java.util.Locale

class ProductPriceViewHolder(
    view: View
) : RecyclerView.ViewHolder(view) {
    private val binding = ProductDetailsInfoBinding.bind(view)

    private val priceTextView = binding.productDetailsPrice
    private val packagingTextView = binding.productDetailsPackagingTextView
    private val itemIdTextView = binding.productDetailsIdTextView
    private val limitTextView = binding.productDetailsLimitTextView
    /**
     * Templates are captured from the inflated layout text at construction, so every rebind fills
     * placeholders in the original template rather than in text already filled by an earlier item.
     */
    private val limitTemplate = limitTextView.text.toString()

    private val ltoContainer = binding.productLtoContainer
    private val nonSalePriceTextView = binding.productNonSalePriceTextView
    private val saveTextView = binding.productSaveTextView
    private val ltoExpiryTextView = binding.productDetailsLtoExpiryTextView
    private val ltoExpiryTemplate = ltoExpiryTextView.text.toString()

    private val loyaltyGroupView = binding.loyaltyGroupView
    private val loyaltyPointsTextView = binding.loyaltyPointsTextView
    private val loyaltyValidUntilTextView = binding.loyaltyValidUntilTextView
    private val loyaltyValidUntilTemplate = loyaltyValidUntilTextView.text.toString()

    private fun productSizeText(sellingPackage: String?, productSize: String): String {
        if (sellingPackage.isNullOrEmpty()) {
            return productSize
        }
        val unitSizeText = packagingTextView.context.getString(R.string.product_details_productsize_sellingpackage)
        val locale = Locale.getDefault()
        // The same string resource is filled in swapped order for French: with package "can" and
        // size "473 mL", English passes size then package, French package then size.
        return if (locale.isFrench()) {
            TextUtils2.fillPlaceholders(unitSizeText, sellingPackage, productSize)!!
        } else {
            TextUtils2.fillPlaceholders(unitSizeText, productSize, sellingPackage)!!
        }
    }

    fun bindLoyalty(points: BigDecimal?, endDate: String?) {
        if (points != null) {
            loyaltyGroupView.visibility = View.VISIBLE
            // BigDecimal.toInt drops any fraction, so 12.7 points show as 12.
            loyaltyPointsTextView.text = loyaltyPointsTextView.context.getString(R.string.loyalty_product_points, points.toInt())
            loyaltyValidUntilTextView.text = TextUtils2.fillPlaceholders(loyaltyValidUntilTemplate, FormatUtils.formatDate(endDate))
        } else {
            loyaltyGroupView.visibility = View.GONE
        }
    }

    fun bindLtoPrices(price: String?, ltoPrice: String?, ltoExpirationDate: String?, isLimitedTimeOffer: Boolean?) {
        val context = ltoContainer.context
        // A null ltoPrice hides the whole sale block and skips the rest; an empty string still
        // shows it.
        if (ltoPrice == null) {
            ltoContainer.visibility = View.GONE
            return
        }
        ltoContainer.visibility = View.VISIBLE
        // The "was" line shows ltoPrice as currency, and the save line passes price and ltoPrice
        // to FormatUtils.differenceString.
        nonSalePriceTextView.text = String.format("%s %s", context.getString(R.string.was_label), TextUtils2.formatCurrencyString(ltoPrice!!))
        saveTextView.text = String.format("%s %s", context.getString(R.string.save_label), FormatUtils.differenceString(price, ltoPrice))

        // The expiry line needs both a non-empty date and an explicit true flag; a null flag hides
        // it even when a date is present.
        if (ltoExpirationDate.isNullOrEmpty() || isLimitedTimeOffer != true) {
            ltoExpiryTextView.visibility = View.GONE
        } else {
            ltoExpiryTextView.visibility = View.VISIBLE
            ltoExpiryTextView.text = TextUtils2.fillPlaceholders(ltoExpiryTemplate, FormatUtils.formatDate(ltoExpirationDate))
        }
    }

    fun bindPackaging(sellingPackage: String?, productSize: String) {
        packagingTextView.text = productSizeText(sellingPackage, productSize)
    }

    fun bindPrice(price: String?) {
        priceTextView.text = FormatUtils.dollarSignSpan(TextUtils2.formatCurrencyString(price!!))
    }

    fun bindItemNumber(stockType: String?, itemNum: String) {
        val locale = Locale.getDefault()
        // With stockType "SKU" and item "123", English gives "SKU# 123" and French "SKU : 123".
        val itemNoStr = if (locale.isFrench()) " : " else "# "
        itemIdTextView.text = "$stockType$itemNoStr$itemNum"
    }

    /**
     * A null or negative quantity hides the limit line; zero and above show it.
     */
    fun bindMaxCartQuantity(quantity: Int?) {
        // Hidden first so that every path not reaching the visible branch leaves the line hidden,
        // even on a recycled holder.
        limitTextView.visibility = View.GONE
        if (quantity != null) {
            if (quantity >= 0) {
                limitTextView.visibility = View.VISIBLE
                limitTextView.text = TextUtils2.fillPlaceholders(limitTemplate, quantity.toString())
            }
        }
    }
}
