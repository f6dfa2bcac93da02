/*
 * Three states a checkable view can show, plus a Kotlin entries list built from values().
 */
package com.dalnotra.lcbo.common.views;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CheckState {
    CHECKED,
    UNCHECKED,
    IN_PROGRESS;

    private static final EnumEntries<CheckState> entries = EnumEntriesKt.enumEntries(values());
}
