package app.di2;

import com.dalnotra.api.swagger.models.KillSwitchResponse;

import io.reactivex.b_2;
import io.reactivex.h_2;

/**
 * KillSwitchRepository takes two instances of this service, in a fixed order.
 */
public interface KillSwitchService {
  h_2<KillSwitchResponse> killSwitchStream();

  b_2 checkKillSwitch(KillSwitchResponse killSwitches);
}
