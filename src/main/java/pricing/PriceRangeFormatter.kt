/*
 * Picks the open-ended or the plain range string resource and fills in both amounts.
 */
package pricing

import android.content.Context
import com.dalnotra.lcbo.R

/**
 * Describes a price range in whole dollars, as "$10 - $50"; a range that reaches the product
 * type's ceiling is open-ended, as "$10 - $1000+".
 */
object PriceRangeFormatter {

    /**
     * Both formats get low and upper, in that order.
     */
    @JvmStatic
    fun get(context: Context, low: Int, upper: Int, atCeiling: Boolean): String =
        context.getString(
            if (atCeiling) R.string.price_range_open_ended else R.string.price_range,
            low,
            upper
        )
}
