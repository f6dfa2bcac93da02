/*
 * doExecute starts the call, moves to the main thread and posts a PopularSearchesEvent: status 200
 * with the list, or the HTTP status with the error attached.
 */
package search

import android.annotation.SuppressLint
import app.api.ApiScreen
import app.extensions.httpStatusCode
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Loads the popular searches and posts them as a PopularSearchesEvent on the API bus.
 */
class PopularSearchesRequest : ApiScreen() {

    @SuppressLint("CheckResult")
    override fun doExecute() {
        // Its Disposable is dropped, so the load can't be cancelled.
        api.popularSearchesGet()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ list ->
                sharedLog.post(PopularSearchesEvent(200, list))
            }, { error ->
                sharedLog.post(PopularSearchesEvent(error.httpStatusCode()).also { it.error = error })
            })
    }
}
