/*
 * Event that carries search text tagged as either TEXT_CHANGE or SEARCH.
 */
package app.holders

import app.model.ApiError

class SearchEvent(val type: SearchEventType, val searchText: CharSequence) : ApiError() {
    enum class SearchEventType {
        TEXT_CHANGE,
        SEARCH,
    }
}
