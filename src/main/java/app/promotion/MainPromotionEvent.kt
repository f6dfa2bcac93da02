/*
 * Reports the main promotion request, copying its HTTP status into the inherited error code.
 */
package app.promotion

import app.model.ApiError
import com.dalnotra.api.swagger.models.PromotionResponse

data class MainPromotionEvent(val httpStatusCode: Int,
                      val promotionResponse: PromotionResponse? = null): ApiError() {
    init {
        code = httpStatusCode
    }
}
