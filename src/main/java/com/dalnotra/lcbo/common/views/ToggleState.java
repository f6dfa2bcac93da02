package com.dalnotra.lcbo.common.views;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Same values as CheckState plus HIDDEN.
 */
public enum ToggleState {
    CHECKED,
    UNCHECKED,
    IN_PROGRESS,
    HIDDEN;

    private static final EnumEntries<ToggleState> entries = EnumEntriesKt.enumEntries(values());
}
