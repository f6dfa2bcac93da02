/*
 * Lists three rejection kinds in declaration order: duplicate, emoji and invalid.
 */
package app.reviews2;

public enum ReviewRejection {
    DUPLICATE,
    EMOJI,
    INVALID;

    private static final kotlin.enums.EnumEntries<ReviewRejection> LOOKUP = kotlin.enums.EnumEntriesKt.enumEntries(ReviewRejection.values());
}
