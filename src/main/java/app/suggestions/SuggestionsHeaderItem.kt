package app.suggestions

import com.dalnotra.api.swagger.models.LookaheadResult

/**
 * Product list row offering search suggestions under a header text.
 */
class SuggestionsHeaderItem(val header: String?, val suggestions: List<LookaheadResult>)
