/*
 * An ApiError carrying the response code from construction; details start null and are filled in
 * by whoever loads the order.
 */
package orderhistory

import app.model.ApiError
import com.dalnotra.api.swagger.models.OrderHistoryDetails

/**
 * The outcome of loading one order: its details on success (code 200), else the error.
 */
class OrderHistoryDetailsResult(code: Int) : ApiError() {
    var details: OrderHistoryDetails? = null

    init {
        this.code = code
    }
}
