/*
 * Requests the main promotion and posts the outcome to the shared log as a MainPromotionEvent.
 */
package app.promotion

import android.annotation.SuppressLint
import app.api.ApiScreen
import app.extensions.httpStatusCode
import io.reactivex.android.schedulers.AndroidSchedulers

open class PromotionFetcher : ApiScreen() {

    @SuppressLint("CheckResult")
    protected override fun doExecute() {

        api.mainPromotionGet()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                        val event = MainPromotionEvent(200, response)
                        sharedLog.post(event)
                    }, { e ->
                        val event = MainPromotionEvent(e!!.httpStatusCode())
                        event.setError(e)
                        sharedLog.post(event)
                    })
    }

}
