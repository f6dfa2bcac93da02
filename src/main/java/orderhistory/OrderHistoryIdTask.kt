/*
 * Fetches the details of one order history by its id and posts an OrderHistoryDetailsResult to
 * ApiScreen.sharedLog on the main thread. On success the result has code 200 with the details. On
 * failure it has the throwable's HTTP status and the error. A 401 posts nothing and calls
 * authorize() instead. If onAuthRequired runs, a code 10000 result is posted to
 * ApiHolder.settings.
 */
package orderhistory

import android.accounts.NetworkErrorException
import android.annotation.SuppressLint
import app.api.ApiHolder
import app.api.ApiScreen
import app.api.ReauthPresenter
import app.extensions.httpStatusCode
import app.rx.Schedulers
import retrofit2.HttpException

class OrderHistoryIdTask(private val orderHistoryId: String) : ReauthPresenter() {

    companion object {
        /**
         * A getter, so each post reads ApiScreen.sharedLog at that moment.
         */
        val eventBus get() = ApiScreen.sharedLog
        fun reauthorizeAndRetry(task: OrderHistoryIdTask) {
            task.authorize()
        }
    }

    @SuppressLint("CheckResult")
    override fun doExecute() {
        if(!ApiHolder.hasBaseUrl())
            // The call fails synchronously, before any request is made, when ApiHolder has no base
            // URL.
            throw IllegalArgumentException("API Token not set before calling GetOrderHistoryId")

        api.orderHistoryIdGet(orderHistoryId)
            .observeOn(Schedulers.mainThread())
            .subscribe({
                val result = OrderHistoryDetailsResult(
                    code = 200
                ).apply {
                    details = it
                }
                eventBus.post(result)
            }, {
                when {
                    // An unauthorised response posts no result here and leaves the retry to
                    // authorize().
                    it is HttpException && it.code() == 401 ->
                        reauthorizeAndRetry(this)
                    else -> {
                        val result =
                            OrderHistoryDetailsResult(
                                it.httpStatusCode()
                            ).apply { error = it }
                        eventBus.post(result)
                    }
                }
            })
    }

    /**
     * The result is posted to ApiHolder.settings rather than to eventBus, so sharedLog listeners
     * do not receive it.
     */
    override fun onAuthRequired() {
        val result = OrderHistoryDetailsResult(
            code = 10000
        ).apply {
            error = NetworkErrorException("Network Error reauthorizing GetOrderHistoryId.")
        }
        ApiHolder.settings.post(result)
    }
}
