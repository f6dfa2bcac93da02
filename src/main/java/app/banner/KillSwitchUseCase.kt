/*
 * Wraps the kill-switch API as a use case: execute forwards its Boolean argument unchanged to
 * getKillSwitchStatus and returns that Single as is.
 */
package app.banner

import com.dalnotra.api.swagger.models.KillSwitchResponse

import app.api.services.KillSwitchApi
import app.rx2.UseCase

import io.reactivex.Single

class KillSwitchUseCase(
    private val killSwitchRepository: KillSwitchApi
) : UseCase<Boolean, KillSwitchResponse>() {
    override fun execute(params: Boolean): Single<KillSwitchResponse> {
        return killSwitchRepository.getKillSwitchStatus(params)
    }
}
