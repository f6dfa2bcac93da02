package com.dalnotra.lcbo.common.views;

import of.a_2;
import of.b_2;

/**
 * Same values as CheckState plus HIDDEN.
 */
public enum ToggleState {
    CHECKED,
    UNCHECKED,
    IN_PROGRESS,
    HIDDEN;

    private static final a_2 entries = b_2.a(values());
}
