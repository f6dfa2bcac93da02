package com.dalnotra.lcbo.common.views;

import of.a_2;
import of.b_2;

/**
 * Save indicator state; HIDDEN is a separate value from SAVED and FAILED.
 */
public enum SaveState {
    HIDDEN,
    SAVED,
    FAILED;

    private static final a_2 entries = b_2.a(values());
}
