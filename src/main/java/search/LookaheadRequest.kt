/*
 * Built through Builder with only the term. doExecute starts the call, switches to the main thread
 * and posts a LookaheadEvent for the answer: status 200 with the results, or the HTTP status with
 * the error attached.
 */
package search

import android.annotation.SuppressLint
import app.api.ApiScreen
import app.extensions.httpStatusCode
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Looks up the search suggestions for a term and posts them as a LookaheadEvent on the API
 * bus, with the search analytics event the backend gives for the lookup.
 */
class LookaheadRequest private constructor(private val searchTerm: String) : ApiScreen() {

    class Builder(private val searchTerm: String) {
        fun build() = LookaheadRequest(searchTerm)
    }

    @SuppressLint("CheckResult")
    override fun doExecute() {
        // The Disposable is not kept, so the lookup can't be cancelled.
        api.lookAheadGet(searchTerm, true)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ wrapper ->
                sharedLog.post(LookaheadEvent(searchTerm, 200, wrapper.lookaheadList.orEmpty(), wrapper.analytics))
            }, { error ->
                sharedLog.post(LookaheadEvent(searchTerm, error.httpStatusCode()).also { it.error = error })
            })
    }
}
