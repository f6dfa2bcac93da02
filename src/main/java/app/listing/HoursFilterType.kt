/*
 * The constants hold only the kind of filter, with no day or hour.
 */
package app.listing

/**
 * The store hours filter: any time, open now, open at this hour on another day, or open at a
 * chosen day and hour.
 */
enum class HoursFilterType {
    ANY_TIME,
    OPEN_NOW,
    OPEN_NOW_DIFFERENT_DAY,
    SPECIFIED_TIME
}
