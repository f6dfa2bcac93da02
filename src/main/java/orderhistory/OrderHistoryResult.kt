/*
 * Carries a list of order history items, and init copies the message and status code into
 * ApiError's inherited fields.
 */
package orderhistory

import app.model.ApiError
import com.dalnotra.api.swagger.models.OrderHistoryListItem

class OrderHistoryResult(
    message: String?,
    val orderHistoryItems: List<OrderHistoryListItem>,
    code: Int
) : ApiError() {
    init {
        this.message = message
        this.code = code
    }
}
