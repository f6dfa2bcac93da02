/*
 * Formats dates and times for display and works out store opening and closing times. When the
 * default locale is French it uses Canadian French patterns, otherwise English or Canadian
 * patterns. Store hours arrive as per-weekday strings: getOpenTime and getCloseTime pick the
 * string for a Calendar day, and applyHourMinute writes its hour and minute onto a clone of the
 * given calendar. getCloseTimeIfOpen compares the current minute against both results. Every
 * SimpleDateFormat is built fresh per call rather than shared, since that class is not
 * thread-safe.
 */
package app.text;

import android.annotation.SuppressLint;

import com.dalnotra.api.swagger.models.StoreResult;
import com.dalnotra.lcbo.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import app.extensions.LocaleKt;

public class DateFormats {
    /**
     * Indexed 0 for Sunday through 6 for Saturday, as dayLabel expects.
     */
    private static int[] dayLabelIds = {R.string.sunday_label, R.string.mon_label, R.string.tues_label,
            R.string.wed_label, R.string.thurs_label, R.string.fri_label, R.string.sat_label};

    /**
     * Return number of seconds between two time points
     * <p>
     * Construct millisecond resolution Time objects using
     * {@link System#currentTimeMillis()}, which returns the number of milliseconds
     * that have elapsed since midnight, January 1, 1970 UTC.
     *
     * @param from Time representing the earlier time point
     * @param to   Time representing the later time point
     * @return Integer number of seconds. Returns 1 if to == from
     */
    public static int secondsBetween(long from, long to) {
        // Each value is truncated to whole seconds before subtracting: from 1999 and to 2001 gives
        // 2 - 1 = 1, while from 1000 and to 1999 gives 0, which is returned as 1. The result is
        // negative when to is earlier than from.
        int result = (int) ((to / 1000) - (from / 1000));
        return result == 0 ? 1 : result;
    }

    /**
     * Formats a given time, in the French format for French locales and in the 12 hour format otherwise.
     * @param time time to format
     * @return String representation of time
     */
    public static String formatTime(Calendar time) {
        // French output reads like "14 h 05"; otherwise the same time appears as "2:05 PM".
        if (LocaleKt.isFrench(Locale.getDefault())) {
            return timeFormatFrench().format(time.getTime());
        } else {
            return timeFormat12h().format(time.getTime());
        }
    }

    /**
     * Determine the duration between two dates.
     *
     * @param startDate the starting Date
     * @param endDate the ending Date
     * @return the difference between two dates in the time unit specified
     */
    public static long durationIn(Date startDate, Date endDate, TimeUnit timeUnit) {
        //in milliseconds
        long diff = endDate.getTime() - startDate.getTime();

        // convert truncates toward zero, so a 90-minute difference in TimeUnit.HOURS gives 1, and
        // an end before the start gives a negative value.
        return timeUnit.convert(diff, TimeUnit.MILLISECONDS);
    }

    @SuppressLint("SimpleDateFormat")
    public static String formatMonthDay(String dateString) {
        // Z expects a numeric zone offset such as -0500. The parsed instant is then formatted in
        // the device's default time zone, which can move it to a neighbouring day.
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");

        try {
            Date date = dateFormat.parse(dateString);
            if (date != null) {
                if (LocaleKt.isFrench(Locale.getDefault())) {
                    return monthDayFormatFrench().format(date);
                } else {
                    return monthDayFormat().format(date);
                }
            }
        } catch (ParseException ignored) {

        }

        // Reached when parsing fails, so a malformed string yields null instead of an exception.
        return null;
    }

    @SuppressLint("SimpleDateFormat")
    public static String formatFullDate(String dateString) {
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");

        try {
            Date date = dateFormat.parse(dateString);
            if (date != null) {
                if (LocaleKt.isFrench(Locale.getDefault())) {
                    return fullDateFormatFrench().format(date);
                } else {
                    return fullDateFormat().format(date);
                }
            }
        } catch (ParseException ignored) {

        }

        // Malformed input yields null here, as in formatMonthDay.
        return null;
    }

    public static int dayLabel(int day) {
        // Accepts only 0 to 6, not Calendar.DAY_OF_WEEK values 1 to 7; anything outside returns 0
        // instead of a resource id.
        if (day < 0 || day > 6) {
            return 0;
        }

        return dayLabelIds[day];
    }

    /**
     * Returns a new instance of the time format used for 12 hour time formatting
     * @return SimpleDateFormat with the format "h:mm a"
     */
    static SimpleDateFormat timeFormat12h() {
        // Fixed to English so the AM/PM marker stays in English whatever the device locale.
        return new SimpleDateFormat("h:mm a", Locale.ENGLISH);
    }

    static SimpleDateFormat timeFormatFrench() {
        return new SimpleDateFormat("H 'h' mm", Locale.CANADA_FRENCH);
    }

    public static String formatDate(Calendar date) {
        if (LocaleKt.isFrench(Locale.getDefault())) {
            return fullDateFormatFrench().format(date.getTime());
        } else {
            return fullDateFormat().format(date.getTime());
        }
    }

    private static SimpleDateFormat fullDateFormat() {
        return new SimpleDateFormat("MMMM d, yyyy", Locale.CANADA);
    }

    private static SimpleDateFormat fullDateFormatFrench() {
        return new SimpleDateFormat("d MMMM yyyy", Locale.CANADA_FRENCH);
    }

    private static SimpleDateFormat monthDayFormat() {
        return new SimpleDateFormat("MMMM d", Locale.CANADA);
    }

    private static SimpleDateFormat monthDayFormatFrench() {
        return new SimpleDateFormat("d MMMM", Locale.CANADA_FRENCH);
    }

    public static String formatMonthYear(Calendar date) {
        if (LocaleKt.isFrench(Locale.getDefault())) {
            return new SimpleDateFormat("MMMM yyyy", Locale.CANADA_FRENCH).format(date.getTime());
        } else {
            return new SimpleDateFormat("MMMM yyyy", Locale.CANADA).format(date.getTime());
        }
    }

    public static String formatShortDate(Date date) {
        if (LocaleKt.isFrench(Locale.getDefault())) {
            return new SimpleDateFormat("MMM d, yyyy", Locale.CANADA_FRENCH).format(date);
        } else {
            return new SimpleDateFormat("MMM d, yyyy", Locale.CANADA).format(date);
        }
    }

    /**
     * currentDay is a Calendar.DAY_OF_WEEK value; any value not matched by a case, Saturday
     * included, falls to the Saturday hours.
     */
    public static Calendar getCloseTime(Calendar today, StoreResult store, int currentDay) {
        String time;

        switch (currentDay) {
            case Calendar.SUNDAY:
                time = store.getSundayCloseHour();
                break;
            case Calendar.MONDAY:
                time = store.getMondayCloseHour();
                break;
            case Calendar.TUESDAY:
                time = store.getTuesdayCloseHour();
                break;
            case Calendar.WEDNESDAY:
                time = store.getWednesdayCloseHour();
                break;
            case Calendar.THURSDAY:
                time = store.getThursdayCloseHour();
                break;
            case Calendar.FRIDAY:
                time = store.getFridayCloseHour();
                break;
            default:
                time = store.getSaturdayCloseHour();
                break;
        }

        // Cloning leaves the caller's calendar untouched; only the hour and minute of the copy
        // change.
        return applyHourMinute((Calendar) today.clone(), time);
    }

    public static Calendar getTodayCloseTimeIfOpen(StoreResult store) {
        // Uses the Toronto zone so the store hours are compared in that zone, whatever zone the
        // device is set to.
        return getCloseTimeIfOpen(Calendar.getInstance(TimeZone.getTimeZone("America/Toronto")), store);
    }

    static Calendar getCloseTimeIfOpen(Calendar today, StoreResult store) {

        // strip out seconds & milliseconds
        today.set(Calendar.SECOND, 0);
        // Zeroing seconds and milliseconds makes the check minute-granular; this mutates the
        // caller's calendar. At 21:00:30 with a close time of "21:00", now equals the close time
        // and the store still counts as open.
        today.set(Calendar.MILLISECOND, 0);

        int currentDay = today.get(Calendar.DAY_OF_WEEK);

        long todeMillis = today.getTimeInMillis();
        long openMillis = getOpenTime(today, store, currentDay).getTimeInMillis();
        Calendar closeTime = getCloseTime(today, store, currentDay);
        long closeMillis = closeTime.getTimeInMillis();

        // Both bounds are inclusive. If an hour string is missing or unparsable, that bound equals
        // now, so the check can pass; with both missing, the returned close time is simply the
        // current minute.
        if (todeMillis >= openMillis && todeMillis <= closeMillis) {
            return closeTime;
        }

        return null;
    }

    public static Calendar getOpenTime(Calendar today, StoreResult store, int currentDay) {
        String time;

        switch (currentDay) {
            case Calendar.SUNDAY:
                time = store.getSundayOpenHour();
                break;
            case Calendar.MONDAY:
                time = store.getMondayOpenHour();
                break;
            case Calendar.TUESDAY:
                time = store.getTuesdayOpenHour();
                break;
            case Calendar.WEDNESDAY:
                time = store.getWednesdayOpenHour();
                break;
            case Calendar.THURSDAY:
                time = store.getThursdayOpenHour();
                break;
            case Calendar.FRIDAY:
                time = store.getFridayOpenHour();
                break;
            default:
                time = store.getSaturdayOpenHour();
                break;
        }

        return applyHourMinute((Calendar) today.clone(), time);
    }

    public static String toDisplayTime(String time) {
        if (LocaleKt.isFrench(Locale.getDefault())) {
            return time;
        }

        try {
            // "H:mm" accepts a one-digit hour, so "9:00" and "21:00" both parse; "21:00" is shown
            // as "9:00 PM". French locales and unparsable strings get the input back unchanged.
            Date businessTime = new SimpleDateFormat("H:mm", Locale.ENGLISH).parse(time);
            if (businessTime != null) {
                return DateFormats.timeFormat12h().format(businessTime);
            }
        } catch (ParseException ignored) {

        }

        return time;
    }

    public static Calendar applyHourMinute(Calendar today, String time) {

        // accommodate potentially no time
        if (time != null) {
            try {
                // "HH" requires two digits, so "9:00" fails to parse here and the calendar keeps
                // its existing time.
                LocalTime parsedTime = LocalTime.parse(time, DateTimeFormatter.ofPattern("HH:mm"));
                if (parsedTime != null) {
                    today.set(Calendar.HOUR_OF_DAY, parsedTime.getHour());
                    today.set(Calendar.MINUTE, parsedTime.getMinute());
                }
            } catch (Exception ignored) {

            }
        }

        // Returns the same calendar it was given, now mutated, so callers pass in a clone.
        return today;
    }

}
