package app.ui2;

import enums.EnumLookup;
import enums.EnumLookups;

/**
 * Available sort orders
 */
public enum SortOrder2 {
    DATE, ALPHA_ASCENDING, ALPHA_DESCENDING, PRICE_ASCENDING, PRICE_DESCENDING;

    /**
     * Built from values(), so newly added constants are included automatically.
     */
    private static final EnumLookup lookup = EnumLookups.of(values());
}
