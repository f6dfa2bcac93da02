/*
 * Success and failure share this class: a failed lookup carries its HTTP status and an empty list,
 * and a successful one carries 200 and the results.
 */
package search

import app.model.ApiError
import com.dalnotra.api.swagger.models.Analytics
import com.dalnotra.api.swagger.models.LookaheadResult

/**
 * The suggestions found for a search term, or the error that stopped the lookup. The term is
 * kept so that answers for a term the user has since changed can be told apart.
 */
class LookaheadEvent(
    val searchTerm: String,
    val statusCode: Int,
    val lookaheadList: List<LookaheadResult> = emptyList(),
    private val searchAnalytics: Analytics? = null
) : ApiError() {

    /**
     * Copies the status into ApiError's code.
     */
    init {
        code = statusCode
    }

    /** The search analytics event the backend gave for this lookup (an empty one if none). */
    val analytics: Analytics
        get() = searchAnalytics ?: Analytics()
}
