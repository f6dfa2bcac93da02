/*
 * Fetches the kill switch response from the API and delivers it on the Android main thread;
 * storing is a no-op that completes at once.
 */
package app.di2

import app.error.ErrorHandler
import app.extensions.handleErrors
import com.dalnotra.api.swagger.DefaultApi
import com.dalnotra.api.swagger.models.KillSwitchResponse
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.android.schedulers.AndroidSchedulers

class KillSwitchRemoteSource(private val api: DefaultApi, private val errorHandler: ErrorHandler) : KillSwitchService {

    override fun checkKillSwitch(data: KillSwitchResponse): Completable {
        return Completable.complete()
    }

    override fun killSwitchStream(): Maybe<KillSwitchResponse> {
        // Fails unless the API call emits exactly one response.
        return api.killSwitchGet()
                .singleOrError()
                .toMaybe()
                .handleErrors(errorHandler)
                .observeOn(AndroidSchedulers.mainThread())
    }
}
