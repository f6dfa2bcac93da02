package com.dalnotra.lcbo.common.views;

import of.a_2;
import of.b_2;

/**
 * Three-valued check state; IN_PROGRESS is neither CHECKED nor UNCHECKED.
 */
public enum CheckState {
    CHECKED,
    UNCHECKED,
    IN_PROGRESS;

    private static final a_2 entries = b_2.a(values());
}
