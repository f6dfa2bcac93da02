/*
 * NONE lets an empty selection be a constant rather than null.
 */
package app.listing

/**
 * The hours buttons of the store hours filter: none chosen, open now, before 11 am, after 6 pm,
 * after 9 pm.
 */
enum class HoursOption {
    NONE,
    OPEN_NOW,
    BEFORE_11,
    AFTER_6,
    AFTER_9
}
