/*
 * Deletes a collection by the id of the given item and reports the outcome as a
 * CollectionItemResult that carries both tag and item, so listeners know which item was affected.
 * Success posts HTTP 200, and other failures post the extracted status with the error attached,
 * both to ApiScreen.sharedLog. A 401 calls authorize() instead of posting. onAuthRequired posts
 * status 10000 to BusProvider.getApiBus(), not to sharedLog.
 */
package app.collection2

import android.accounts.NetworkErrorException
import android.annotation.SuppressLint
import app.api.ApiScreen
import app.api.ReauthPresenter
import app.checkout.BusProvider
import app.extensions.httpStatusCode
import com.dalnotra.api.swagger.models.CollectionItem
import org.greenrobot.eventbus.EventBus as EventSubject
import java.net.HttpURLConnection.HTTP_OK
import java.net.HttpURLConnection.HTTP_UNAUTHORIZED
import retrofit2.HttpException
import app.rx.Schedulers

class DeleteCollectionTask(
    private val tag: String?,
    private val collectionItem: CollectionItem)
    : ReauthPresenter() {

    companion object {
        val eventBus: EventSubject
            get() = ApiScreen.sharedLog

        /**
         * Lives in the companion, so it reads tag and item from the task instance passed in rather
         * than from this.
         */
        private fun postSuccess(task: DeleteCollectionTask) {
            eventBus.post(CollectionItemResult(task.tag, task.collectionItem, HTTP_OK))
        }
    }

    @SuppressLint("CheckResult")
    override fun doExecute() {
        api.collectionsCollectionIdDelete(collectionItem.id)
                .observeOn(Schedulers.mainThread())
                .subscribe({ postSuccess(this) },
                        { error ->
                            when {
                                // Expired session: reauthorize instead of reporting the error
                                error is HttpException && error.code() == HTTP_UNAUTHORIZED -> authorize()
                                else -> eventBus.post(CollectionItemResult(tag, collectionItem, error.httpStatusCode()).apply { this.error = error })
                            }
                        })
    }

    override fun onAuthRequired() {
        BusProvider.getApiBus().post(CollectionItemResult(tag, collectionItem, 10000).apply {
            error = NetworkErrorException("Network Error reauthorizing DeleteCollection.")
        })
    }
}
