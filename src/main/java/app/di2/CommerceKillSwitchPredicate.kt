/*
 * Maps a kill switch response to its commerce kill switch flag.
 */
package app.di2

import com.dalnotra.api.swagger.models.KillSwitchResponse

internal object CommerceKillSwitchPredicate : (KillSwitchResponse) -> Boolean {
    override fun invoke(it: KillSwitchResponse) = it.isCommerceKillswitch()
}
