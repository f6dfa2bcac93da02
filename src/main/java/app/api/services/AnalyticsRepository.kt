/*
 * Sends analytics fire-and-forget: sendAnalytics runs the blocking call on the RxJava io scheduler
 * and ignores both the response and any error.
 */
package app.api.services

import android.annotation.SuppressLint
import app.text.AnalyticsClient
import com.dalnotra.api.swagger.models.Analytics
import io.reactivex.Single
import okhttp3.Response
import io.reactivex.schedulers.Schedulers as RxSchedulers

class AnalyticsRepository {

    private fun executeRequest(
            params: Analytics,
            clientId: String
    ): Response = AnalyticsClient.newAnalyticsCall(params, clientId).execute()

    /**
     * The Disposable is dropped, so a started request cannot be cancelled.
     */
    @SuppressLint("CheckResult")
    fun sendAnalytics(params: Analytics, clientId: String) {
        Single.fromCallable {
            executeRequest(params, clientId)
        }.subscribeOn(RxSchedulers.io()).subscribe({}, {})
    }
}
