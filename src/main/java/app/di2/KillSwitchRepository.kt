/*
 * Combines a memory and a network KillSwitchService: the memory source is read first, the network
 * only when memory is empty, and any response found is written back to the memory source.
 */
package app.di2

import app.api.services.KillSwitchApi
import com.dalnotra.api.swagger.models.KillSwitchResponse
import io.reactivex.Maybe
import io.reactivex.Single

class KillSwitchRepository(
        private val networkSource: KillSwitchService,
        private val memorySource:  KillSwitchService
) : KillSwitchApi {
    /**
     * Gives true when no response arrives or anything fails, so the commerce kill switch then
     * counts as on.
     */
    override fun checkEnabled(forceRefresh: Boolean): Single<Boolean> {
        return memorySource.killSwitchStream()
                .switchIfEmpty(networkSource.killSwitchStream())
                .flatMap { memorySource.checkKillSwitch(it).andThen(Maybe.just(it)) }
                .doOnSuccess { memorySource.checkKillSwitch(it) }
                .map(CommerceKillSwitchPredicate)
                .toSingle(true)
                .onErrorResumeNext(Single.just(true))
    }

    /**
     * If both sources are empty, the resulting Single fails with NoSuchElementException.
     */
    override fun getKillSwitchStatus(forceRefresh: Boolean): Single<KillSwitchResponse> {
        return sourceOrEmpty(memorySource.killSwitchStream(), forceRefresh)
                .switchIfEmpty(networkSource.killSwitchStream())
                .flatMapSingle { memorySource.checkKillSwitch(it).andThen(Single.just(it)) }
    }

    // A forced refresh skips the given source so the network is queried.
    private fun <T> sourceOrEmpty(source: Maybe<T>, forceRefresh: Boolean): Maybe<T> {
        return if (forceRefresh) Maybe.empty() else source
    }
}
