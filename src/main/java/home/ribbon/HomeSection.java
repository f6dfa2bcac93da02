package home.ribbon;

import enums.EnumLookup;
import enums.EnumLookup2;

/**
 * Enum class to determine home row type.
 */

public enum HomeSection {
    MAIN,
    SEE_ALL;

    /**
     * Built once from values(), so it includes every constant declared above.
     */
    private static final EnumLookup<HomeSection> byName = EnumLookup2.create(HomeSection.values());
}
