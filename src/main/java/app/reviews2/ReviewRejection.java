package app.reviews2;

public enum ReviewRejection {
    /**
     * Declaration order fixes ordinal() and the order of values() handed to LOOKUP.
     */
    DUPLICATE,
    EMOJI,
    INVALID;

    private static final of.a_2 LOOKUP = of.b_2.a(ReviewRejection.values());
}
