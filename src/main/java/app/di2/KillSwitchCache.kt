/*
 * Keeps the last kill switch response in memory: checkKillSwitch stores it once its Completable is
 * subscribed, and killSwitchStream emits it, or completes empty while nothing is stored.
 */
package app.di2

import com.dalnotra.api.swagger.models.KillSwitchResponse
import io.reactivex.Completable
import io.reactivex.Maybe

class KillSwitchCache : KillSwitchService {
    private var cachedResponse: KillSwitchResponse? = null

    override fun checkKillSwitch(data: KillSwitchResponse): Completable {
        return Completable.fromAction { cachedResponse = data }
    }

    override fun killSwitchStream(): Maybe<KillSwitchResponse> {
        return Maybe.fromCallable { cachedResponse }
    }
}
