/*
 * Lists four error kinds: none, not logged in, no items and generic.
 */
package app.home;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ErrorType {
    NONE,
    NOT_LOG_IN,
    NO_ITEMS,
    GENERIC_ERROR;

    private static final EnumEntries descriptor = EnumEntriesKt.enumEntries(values());
}
