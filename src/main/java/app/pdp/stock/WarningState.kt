/*
 * Lists the warnings a product-status row can render, each with optional header and body string
 * resources; DISPLAY has neither and means no warning.
 */
package app.pdp.stock

import androidx.annotation.StringRes
import com.dalnotra.lcbo.R

enum class WarningState(@StringRes val headerRes: Int? = null, @StringRes val bodyRes: Int? = null) {
    UNAVAILABLE(R.string.pdp_product_not_available_header, R.string.pdp_product_not_available_body),
    UNAVAILABLE_FOR_SDP(R.string.pdp_no_sdp_warning_header, R.string.pdp_no_sdp_warning_body),
    OUT_OF_STOCK(R.string.pdp_out_of_stock_header, R.string.pdp_out_of_stock_body),
    DISPLAY; // state representing normal PDP behaviour (no stock warnings)
}
