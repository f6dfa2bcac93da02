/*
 * Sort orders by date, by name and by price, each ascending or descending.
 */
package app.ui2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Available sort orders
 */
public enum SortOrder2 {
    DATE, ALPHA_ASCENDING, ALPHA_DESCENDING, PRICE_ASCENDING, PRICE_DESCENDING;

    /**
     * Kotlin EnumEntries view over values(), in declaration order.
     */
    private static final EnumEntries lookup = EnumEntriesKt.enumEntries(values());
}
