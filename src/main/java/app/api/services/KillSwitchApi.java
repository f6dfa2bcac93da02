/*
 * Exposes the kill switch status as a full response or as a Boolean, each taking a flag.
 */
package app.api.services;

import com.dalnotra.api.swagger.models.KillSwitchResponse;

import io.reactivex.Single;

public interface KillSwitchApi {
    Single<KillSwitchResponse> getKillSwitchStatus(boolean isEnableKillSwitch);

    Single<Boolean> checkEnabled(boolean isEnableKillSwitch);
}
