package shop

import com.dalnotra.api.swagger.models.StockStatus
import com.dalnotra.lcbo.R

/**
 * Defines the possible stock levels for a product. This is a
 * normalized version of [StockStatus] and are converted
 * directly from that value.
 */
enum class StockLevel(val colorRes: Int, val labelRes: Int) {
    IN_STOCK(R.color.lcbo_green, R.string.in_stock_label),
    LOW_STOCK(R.color.warning_yellow, R.string.low_stock_label),
    /**
     * OUT_OF_STOCK and PRODUCT_UNAVAILABLE share a colour and differ only by label.
     */
    OUT_OF_STOCK(R.color.dove_gray, R.string.out_of_stock_label),
    PRODUCT_UNAVAILABLE(R.color.dove_gray, R.string.product_unavailable_label);

    companion object {

        /**
         * Converts a [status] into a [StockLevel].
         */
        fun fromStockStatus(status: StockStatus?): StockLevel {
            // This when is returned as a value, so it must cover every StockStatus and null. A new
            // status will not compile until it is mapped.
            return when (status) {
                StockStatus.IN_STOCK -> IN_STOCK
                StockStatus.LOW_STOCK -> LOW_STOCK
                StockStatus.OUT_OF_STOCK -> OUT_OF_STOCK
                StockStatus.PRODUCT_UNAVAILABLE -> PRODUCT_UNAVAILABLE
                // a missing status is treated as unavailable
                null -> PRODUCT_UNAVAILABLE
            }
        }
    }

}
