/*
 * Extension functions on DetailedProductItem that build a labelled, multi-line description and
 * answer yes/no questions about wish-list membership, units, stock, price and cart limits. The
 * description is built by chaining private SpanTextBuilder helpers that skip blank values. The
 * wish-list checks query WishListManager by item number.
 */
package app.extensions

import android.content.Context
import android.text.SpannableStringBuilder
import androidx.annotation.StringRes
import app.checkout.WishListManager
import app.text.FormatUtils
import app.text.SpanTextBuilder
import app.text.TextUtils2
import com.dalnotra.api.swagger.models.DetailedProductItem
import com.dalnotra.api.swagger.models.StockStatus
import com.dalnotra.lcbo.R
import com.dalnotra.lcbo.common.views.ToggleState

/**
 * Appends the value plus a comma separator, so the country appended after it follows on the same
 * line; a null or blank subregion or region adds nothing and leaves no stray comma.
 */
private fun SpanTextBuilder.appendPart(s: String?) = apply {
    if (s.isNullOrBlank()) return@apply
    append(s).append(", ")
}

private fun SpanTextBuilder.appendLabel(context: Context, @StringRes id: Int) = apply {
    append("${context.getString(id)} ")
}

/**
 * Writes a whole "label value" line only when the value is non-blank.
 */
private fun SpanTextBuilder.appendLabeledLine(context: Context, @StringRes id: Int, s: String?) = apply {
    if (s.isNullOrBlank()) return@apply
    appendLabel(context, id).append("$s\n")
}

/**
 * Each section appears only when its data is present; e.g. subregion null, region "X", country "Y"
 * yields the made-in label followed by "X, Y" on one line.
 */
fun DetailedProductItem.buildDescription(context: Context): SpannableStringBuilder = SpanTextBuilder().apply {
    if (!producingCountry.isNullOrBlank()) {
        appendLabel(context, R.string.product_made_in)
            .appendPart(producingSubregion)
            .appendPart(producingRegion)
            .append(producingCountry)
            .append("\n")
    }
    if (!releaseDate.isNullOrBlank()) {
        appendLabel(context, R.string.product_release)
            .append("${FormatUtils.formatDate(releaseDate)}\n")
    }
    appendLabeledLine(context, R.string.product_made_by, producer)
    if (alcoholPercentage.toDouble() > 0.0) {
        appendLabel(context, R.string.product_alcohol_percent)
            .append("${TextUtils2.formatPercent(alcoholPercentage.toDouble())}\n")
    }
    appendLabeledLine(context, R.string.product_style, wineStyle)
    appendLabeledLine(context, R.string.product_sugar_content, sugarContent)
    appendLabeledLine(context, R.string.product_sweetness_des, sweetnessDescriptor)
    if (isVqa) appendLabel(context, R.string.product_vqa_true).append("\n")
    if (isKosher) appendLabel(context, R.string.product_kosher)
}.build()

fun DetailedProductItem.getCheckState(): ToggleState {
    return if (WishListManager.isItemInCollections(itemNumber)) ToggleState.CHECKED else ToggleState.UNCHECKED
}

/**
 * A null uomNumber counts as single-unit; only values above 1 after integer conversion return
 * true.
 */
fun DetailedProductItem.isMultiUnit(): Boolean {
    return uomNumber?.toInt()?.let { it > 1 } ?: false
}

/**
 * Store stock counts only above the threshold: 5 in store with a threshold of 5 gives 0, so this
 * returns false.
 */
fun DetailedProductItem.hasStoreStock(): Boolean {
    return (storeQuantity - outOfStockThreshold.toInt()) > 0
}

fun DetailedProductItem.isItemNumberListed(): Boolean {
    return WishListManager.isItemInCollections(itemNumber)
}

fun DetailedProductItem.isPriceZero(): Boolean {
    return price.toFloatPrice() == 0.00f
}

/**
 * True if the status marks the product out of stock or unavailable, or if neither the online nor
 * the store quantity is positive, whatever the status says.
 */
fun DetailedProductItem.isUnavailable(): Boolean {
    return stockStatus == StockStatus.OUT_OF_STOCK
        || stockStatus == StockStatus.PRODUCT_UNAVAILABLE
        || (onlineProductQuantity.toInt() <= 0 && storeQuantity.toInt() <= 0)
}

fun DetailedProductItem.hasMaxCartLimit(): Boolean {
    // A null or non-positive maxCartQuantity means there is no limit.
    return maxCartQuantity != null && (maxCartQuantity.toInt() > 0)
}
