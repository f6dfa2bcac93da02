/*
 * Stateless singleton that turns an add-to-cart volume and quantity into two formatted values and
 * hands them as a map to AnalyticsManager.
 */
package app.analytics;

import java.math.BigDecimal;

import app.checkout.AnalyticsManager;
import app.extensions.IntegerKt;
import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class AnalyticsTracker {
    public static final AnalyticsTracker INSTANCE = new AnalyticsTracker();

    private AnalyticsTracker() {
    }

    public final void trackAddToCart(BigDecimal volume, int quantity) {
        if (volume == null) {
            return;
        }
        // intValue drops any fraction, so a volume of 2.7 becomes 2, and with quantity 3 the total
        // sent is 6; a truncated value of -1 or 0 sends nothing.
        int intVolume = volume.intValue();
        if (intVolume == -1 || intVolume == 0) {
            return;
        }
        AnalyticsManager.trackAeroplanBonusAddToCart(MapsKt.hashMapOf(
                new Pair<>("app.aeroplanbonusaddtocartvalue", IntegerKt.formatNumber(intVolume)),
                new Pair<>("app.aeroplanbonusaddtocarttotal", IntegerKt.formatNumber(intVolume * quantity))
        ));
    }
}
