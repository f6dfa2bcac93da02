/*
 * Immutable event carrying four kill switch flags. It extends ApiError, and KillSwitchManager
 * receives it through its subscriber method.
 */
package killswitch;

import app.model.ApiError;

public class KillSwitchState extends ApiError {

    private final boolean killSwitch;
    private final boolean loyalty;
    private final boolean commerce;
    private final boolean clickCollect;

    /**
     * Parameter names differ from the fields: cnc is stored as commerce and hideBA as killSwitch,
     * so arguments must follow this order.
     */
    public KillSwitchState(boolean cnc, boolean clickCollect, boolean hideBA, boolean loyalty) {
        this.commerce = cnc;
        this.clickCollect = clickCollect;
        this.killSwitch = hideBA;
        this.loyalty = loyalty;
    }

    public boolean isClickCollect() {
        return clickCollect;
    }

    public boolean isCommerce() {
        return commerce;
    }

    public boolean isKillSwitch() {
        return killSwitch;
    }

    public boolean isLoyalty() {
        return loyalty;
    }

}
