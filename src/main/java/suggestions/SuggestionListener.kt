/*
 * A single callback, given the suggestion that was picked.
 */
package suggestions

import com.dalnotra.api.swagger.models.LookaheadResult

/**
 * Told when a search suggestion shown beside a product list is picked.
 */
interface SuggestionListener {
    fun onLookaheadSelected(item: LookaheadResult)
}
