/*
 * Enum of four page keys, each holding a fixed label string; three labels keep literal
 * angle-bracket placeholders, and nothing in this enum fills them in.
 */
package app.analytics;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AnalyticsPage {
    PDP("product details: <product name> (<product SKU>)"),
    ORDER_SUMMARY("account: order summary"),
    ALL_REVIEWS("product details: all reviews: <product name> (<product SKU>)"),
    WRITE_REVIEW("write a review overlay: <product name> (<product SKU>)");

    private static final EnumEntries VALUES_LOOKUP = EnumEntriesKt.enumEntries(values());
    private final String label;

    AnalyticsPage(String label) {
        this.label = label;
    }

    public final String getLabel() {
        return this.label;
    }
}
