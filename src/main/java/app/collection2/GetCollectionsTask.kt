/*
 * Loads the user's collections and posts them to ApiScreen.sharedLog as a CollectionsResultEvent
 * keyed by tag. Signed-out callers receive an HTTP 200 event with an empty list, so listeners
 * handle both cases through the same success path. API failures post the extracted status with the
 * error attached, except 401, which calls authorize(). onAuthRequired then reports status 10000 on
 * ApiHolder.settings instead.
 */
package app.collection2

import android.accounts.NetworkErrorException
import android.annotation.SuppressLint
import app.api.ApiHolder
import app.api.ApiScreen
import app.api.ReauthPresenter
import app.extensions.httpStatusCode
import org.greenrobot.eventbus.EventBus as EventSubject
import java.net.HttpURLConnection.HTTP_OK
import java.net.HttpURLConnection.HTTP_UNAUTHORIZED
import retrofit2.HttpException
import app.rx.Schedulers

class GetCollectionsTask(private var tag: String?) : ReauthPresenter() {
    companion object {
        val eventBus: EventSubject
            get() = ApiScreen.sharedLog
    }

    @SuppressLint("CheckResult")
    override fun doExecute() {
        // Signed-out users get an empty list without calling the API
        if (!isLoggedIn) {
            CollectionsResultEvent(tag, HTTP_OK).apply {
                collections = ArrayList()
            }.run {
                eventBus.post(this)
            }

            // Returning here keeps a signed-out call from also hitting the API and posting a
            // second event.
            return
        }

        api.collectionsGet()
                .observeOn(Schedulers.mainThread())
                .subscribe({
                    CollectionsResultEvent(tag, HTTP_OK).apply {
                        collections = it
                    }.run {
                        eventBus.post(this)
                    }
                }, {
                    when {
                        // Expired session: reauthorize instead of reporting the error
                        it is HttpException && it.code() == HTTP_UNAUTHORIZED -> authorize()
                        else -> eventBus.post(CollectionsResultEvent(tag, it.httpStatusCode()).apply { error = it })
                    }
                })
    }

    override fun onAuthRequired() {
        // Posted to ApiHolder.settings rather than sharedLog, so subscribers need that bus to see
        // this failure.
        ApiHolder.settings.post(CollectionsResultEvent(tag, 10000).apply {
            error = NetworkErrorException("Network Error reauthorizing GetCollections.")
        })
    }
}
