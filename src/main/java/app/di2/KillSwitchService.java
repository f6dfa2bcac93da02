/*
 * Declares a kill-switch source: a Maybe stream of responses and a Completable check against a
 * given response.
 */
package app.di2;

import com.dalnotra.api.swagger.models.KillSwitchResponse;

import io.reactivex.Completable;
import io.reactivex.Maybe;

public interface KillSwitchService {
  Maybe<KillSwitchResponse> killSwitchStream();

  Completable checkKillSwitch(KillSwitchResponse killSwitches);
}
