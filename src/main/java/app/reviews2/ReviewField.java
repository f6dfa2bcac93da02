package app.reviews2;

public enum ReviewField {
    /**
     * Declaration order fixes ordinal() and the order of values() handed to LOOKUP.
     */
    TITLE,
    TEXT,
    NICKNAME,
    EMAIL;

    private static final of.a_2 LOOKUP = of.b_2.a(ReviewField.values());
}
