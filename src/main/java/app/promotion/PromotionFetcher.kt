package app.promotion

import android.annotation.SuppressLint
import app.api.ApiScreen
import app.extensions.ErrorHelpers

open class PromotionFetcher : ApiScreen() {

    @SuppressLint("CheckResult")
    protected override fun doExecute() {

        // Success is always recorded as status 200; a failure takes its status from the error and
        // keeps the throwable.
        api.mainPromotionGet()
            .observeOn(yd.a_2.a())
            .subscribe({ response ->
                        val event = MainPromotionEvent(200, response)
                        sharedLog.k(event)
                    }, { e ->
                        val event = MainPromotionEvent(ErrorHelpers.httpStatusCode(e!!))
                        event.setError(e)
                        sharedLog.k(event)
                    })
    }

}
