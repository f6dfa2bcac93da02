/*
 * Renames the collection with the given id through the API and reports the outcome as a
 * ResponseEvent keyed by tag. observeOn moves handling to the Schedulers.mainThread() scheduler.
 * Success posts HTTP 200, and other failures post the extracted status with the error attached,
 * both to ApiScreen.sharedLog. A 401 calls authorize() instead, and onAuthRequired posts status
 * 10000 to BusProvider.getApiBus().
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

class UpdateCollectionTask(private var tag: String?, private var collectionId: String, private var name: String) : ReauthPresenter() {

    companion object {
        val eventBus: EventSubject
            get() = ApiScreen.sharedLog

        private fun postSuccess(task: UpdateCollectionTask) {
            eventBus.post(ResponseEvent(task.tag, HttpURLConnection.HTTP_OK))
        }
    }

    @SuppressLint("CheckResult")
    override fun doExecute() {
        // The request body holds only the new title; the collection id is passed separately as the
        // first argument.
        api.collectionsCollectionIdPut(collectionId, CollectionRequest().title(name))
                .observeOn(Schedulers.mainThread())
                .subscribe({ postSuccess(this) },
                        { error ->
                            when {
                                // Expired session: reauthorize instead of reporting the error
                                error is HttpException && error.code() == 401 -> authorize()
                                else -> eventBus.post(ResponseEvent(tag, error.httpStatusCode()).apply { this.error = error })
                            }
                        })
    }

    override fun onAuthRequired() {
        BusProvider.getApiBus().post(ResponseEvent(tag, 10000).apply {
            error = NetworkErrorException("Network Error reauthorizing UpdateCollection.")
        })
    }
}
