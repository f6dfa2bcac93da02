/*
 * Fetches the kill switch settings from the API and converts them into a KillSwitchState posted on
 * sharedLog, with handlers running on the main thread. A failed request posts a state with every
 * flag true, and any flag missing from the response also becomes true.
 */
package killswitch;

import android.annotation.SuppressLint;

import com.dalnotra.api.swagger.models.KillSwitchResponse;

import app.api.ApiScreen;

import app.rx.Schedulers;

public class KillSwitchTask extends ApiScreen {

    private static void handleError(final Throwable e) throws Exception {
        sharedLog.post(new KillSwitchState(true, true, true, true));
    }

    private static void handleResponse(final KillSwitchResponse response) throws Exception {
        // A missing flag defaults to true, so null becomes true, TRUE becomes true, and FALSE
        // becomes false; the same rule applies to the next three lines.
        boolean cnc = response.isCommerceKillswitch() != null ? Boolean.TRUE.equals(response.isCommerceKillswitch()) : true;
        boolean clickCollect = response.isClickCollectKillSwitch() != null ? Boolean.TRUE.equals(response.isClickCollectKillSwitch()) : true;
        boolean loyalty = response.isLoyaltyKillSwitch() != null ? Boolean.TRUE.equals(response.isLoyaltyKillSwitch()) : true;
        boolean hideBA = response.isKillswitch() != null ? Boolean.TRUE.equals(response.isKillswitch()) : true;
        sharedLog.post(new KillSwitchState(cnc, clickCollect, hideBA, loyalty));
    }

    @Override
    @SuppressLint("CheckResult")
    protected void doExecute() {
        // observeOn moves both handlers, and the post they make, onto the main thread.
        getApi().killSwitchGet()
                .observeOn(Schedulers.mainThread())
                .subscribe(KillSwitchTask::handleResponse, KillSwitchTask::handleError);
    }
}
