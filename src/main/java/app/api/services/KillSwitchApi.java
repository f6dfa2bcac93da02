package app.api.services;

import com.dalnotra.api.swagger.models.KillSwitchResponse;

import io.reactivex.t_2;

public interface KillSwitchApi {
    /**
     * Both calls take the same flag; one returns the full response, the other a Boolean.
     */
    t_2<KillSwitchResponse> getKillSwitchStatus(boolean isEnableKillSwitch);

    t_2<Boolean> checkEnabled(boolean isEnableKillSwitch);
}
