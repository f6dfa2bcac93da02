/*
 * A failed load carries its status and an empty list; a successful one carries 200.
 */
package search

import app.model.ApiError
import com.dalnotra.api.swagger.models.LookaheadResult

/**
 * The searches most made lately, or the error that stopped loading them.
 */
class PopularSearchesEvent(statusCode: Int, val popularList: List<LookaheadResult> = emptyList()) : ApiError() {

    init {
        code = statusCode
    }
}
