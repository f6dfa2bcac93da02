/*
 * Three display states for a save indicator, plus a Kotlin entries list built from values().
 */
package com.dalnotra.lcbo.common.views;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SaveState {
    HIDDEN,
    SAVED,
    FAILED;

    private static final EnumEntries<SaveState> entries = EnumEntriesKt.enumEntries(values());
}
