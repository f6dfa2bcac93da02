/*
 * Names the four input fields of a review form.
 */
package app.reviews2;

public enum ReviewField {
    TITLE,
    TEXT,
    NICKNAME,
    EMAIL;

    private static final kotlin.enums.EnumEntries<ReviewField> LOOKUP = kotlin.enums.EnumEntriesKt.enumEntries(ReviewField.values());
}
