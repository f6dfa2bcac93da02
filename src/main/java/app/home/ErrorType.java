package app.home;

import enums.EnumLookup;
import enums.EnumLookup2;

public enum ErrorType {
    NONE,
    NOT_LOG_IN,
    NO_ITEMS,
    GENERIC_ERROR;

    /**
     * Built once from values() when the enum initialises.
     */
    private static final EnumLookup descriptor = EnumLookup2.create(values());
}
