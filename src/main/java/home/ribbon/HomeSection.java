package home.ribbon;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Enum class to determine home row type.
 */

public enum HomeSection {
    MAIN,
    SEE_ALL;

    /**
     * Built once from values(), so it includes every constant declared above.
     */
    private static final EnumEntries<HomeSection> byName = EnumEntriesKt.enumEntries(HomeSection.values());
}
