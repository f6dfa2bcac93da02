/*
 * Creates a collection titled with the given name through the API and reports the outcome as a
 * StatusEvent keyed by tag. doExecute sends the request and handles the result on the
 * Schedulers.mainThread() scheduler. Success posts HTTP 200, and other failures post the extracted
 * status code with the throwable attached, both to ApiScreen.sharedLog. A 401 calls authorize()
 * instead, and onAuthRequired posts status 10000 to BusProvider.getApiBus(), a separate bus from
 * the one used for results.
 */
package app.collection2

import android.accounts.NetworkErrorException
import android.annotation.SuppressLint
import app.api.ApiScreen
import app.api.ReauthPresenter
import app.checkout.BusProvider
import app.extensions.httpStatusCode
import com.dalnotra.api.swagger.models.CollectionRequest
import org.greenrobot.eventbus.EventBus as EventSubject
import java.net.HttpURLConnection
import retrofit2.HttpException
import app.rx.Schedulers

class CreateCollectionTask(private var tag: String?, private var name: String) : ReauthPresenter() {
    companion object {
        val eventBus: EventSubject
            get() = ApiScreen.sharedLog

        private fun postSuccess(task: CreateCollectionTask) {
            eventBus.post(StatusEvent(task.tag, HttpURLConnection.HTTP_OK))
        }
    }

    @SuppressLint("CheckResult")
    override fun doExecute() {
        // The returned Disposable is discarded, so the request cannot be cancelled from this
        // class.
        api.collectionsPost(CollectionRequest().title(name))
                .observeOn(Schedulers.mainThread())
                .subscribe({ postSuccess(this) },
                        { error ->
                            when {
                                // Expired session: reauthorize instead of reporting the error
                                error is HttpException && error.code() == 401 -> authorize()
                                else -> eventBus.post(StatusEvent(tag, error.httpStatusCode()).apply { this.error = error })
                            }
                        })
    }

    override fun onAuthRequired() {
        BusProvider.getApiBus().post(StatusEvent(tag, 10000).apply {
            error = NetworkErrorException("Network Error reauthorizing CreateCollection.")
        })
    }
}
