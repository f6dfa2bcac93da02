/*
 * Reads and stores the app's kill switch flags in AppPreferences. start subscribes this object to
 * the API bus and runs KillSwitchTask; the resulting KillSwitchState event is written to
 * preferences through apply, and the subscription is then dropped. The in-memory active flag is
 * set only by apply and cleared by reset, so isAvailable is true only when the stored commerce
 * flag is on and apply has run since the last reset.
 */
package killswitch;

import app.checkout.AppPreferences;
import app.checkout.BusProvider;

import org.greenrobot.eventbus.Subscribe;

public class KillSwitchManager {

    public static boolean isClickCollectKillSwitchOn() {
        return AppPreferences.getInstance().isCncKillSwitchOn();
    }

    public static boolean isCommerceKillSwitchOn() {
        return AppPreferences.getInstance().isKillSwitchOn();
    }

    public static boolean isHideInventoryKillSwitchOn() {
        return AppPreferences.getInstance().isHideInventoryKillSwitchOn();
    }

    public static void apply(boolean commerce, boolean clickCollect, boolean hideInventory, boolean loyalty) {
        AppPreferences prefs = AppPreferences.getInstance();
        active = commerce;
        prefs.setKillSwitchOn(commerce);
        prefs.setCncKillSwitchOn(clickCollect);
        prefs.setLoyaltyKillSwitchOn(loyalty);
        prefs.setHideInventoryKillSwitchOn(hideInventory);
    }

    private static boolean active;

    public KillSwitchManager() {
    }

    public static boolean isAvailable() {
        return isCommerceKillSwitchOn() && active;
    }

    public static void reset() {
        active = false;
    }

    public void start() {
        // Registering before the task runs puts the subscriber in place before the result can be
        // posted.
        BusProvider.getApiBus().register(this);
        new KillSwitchTask()
                .execute();
    }

    @Subscribe
    public void onKillSwitchResult(KillSwitchState event) {
        // The event's killSwitch flag is passed as hideInventory, so it ends up in the
        // hide-inventory preference.
        apply(event.isCommerce(), event.isClickCollect(), event.isKillSwitch(), event.isLoyalty());

        // Unregistering after the first result means a later refresh needs another start call.
        BusProvider.getApiBus().unregister(this);
    }
}
