package killswitch;

import app.checkout.AppPreferences;
import app.checkout.BusProvider;

import org.greenrobot.eventbus.Subscribe;

/**
 * Stores switch flags in AppPreferences; the active flag lives only in memory.
 */
public class KillSwitchManager {

    public static boolean isCommerceEnabled() {
        return AppPreferences.getInstance().isCncKillSwitchOn();
    }

    public static boolean isClickCollectEnabled() {
        return AppPreferences.getInstance().isKillSwitchOn();
    }

    public static boolean isLoyaltyEnabled() {
        return AppPreferences.getInstance().isHideInventoryKillSwitchOn();
    }

    public static void apply(boolean cnc, boolean clickCollect, boolean loyalty, boolean hideBA) {
        AppPreferences prefs = AppPreferences.getInstance();
        active = cnc;
        prefs.setKillSwitchOn(cnc);
        prefs.setCncKillSwitchOn(clickCollect);
        prefs.setLoyaltyKillSwitchOn(hideBA);
        prefs.setHideInventoryKillSwitchOn(loyalty);
    }

    /**
     * Cleared by reset() and only set again by apply().
     */
    private static boolean active;

    public KillSwitchManager() {
    }

    /**
     * Stays false until a result has been applied in this process, whatever preferences hold.
     */
    public static boolean isAvailable() {
        return isClickCollectEnabled() && active;
    }

    public static void reset() {
        active = false;
    }

    public void start() {
        // Registers before the task starts so its result cannot arrive unheard.
        BusProvider.getApiBus().register(this);
        new KillSwitchTask()
                .execute();
    }

    @Subscribe
    public void onKillSwitchResult(KillSwitchState event) {
        apply(event.isCommerce(), event.isClickCollect(), event.isKillSwitch(), event.isLoyalty());

        // Unregisters after the first result, so each start() applies exactly one result.
        BusProvider.getApiBus().unregister(this);
    }
}
