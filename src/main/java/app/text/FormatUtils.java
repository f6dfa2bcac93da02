/*
 * Stateless static helpers that turn raw strings and numbers into display text. They subtract two
 * price strings, format ISO-style timestamps as long localized dates, put a superscript span on a
 * dollar sign, round to multiples of a step, and fill in a product URL template.
 */
package app.text;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;

import app.extensions.PriceFormatKt;
import app.extensions.TextHelpers;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Various formatting utilities
 */
public class FormatUtils {
    /**
     * Returns the formatted difference between two price strings ({@code endDate} minus {@code beginDate})
     *
     * @return display string
     */
    public static String differenceString(String beginDate, String endDate) {
        // Despite the parameter names, both values are parsed as prices and begin is subtracted
        // from end: "12.50" and "15.00" give 2.50 before formatting.
        return PriceFormatKt.formatPrice(TextHelpers.toBigDecimalPrice(endDate).subtract(TextHelpers.toBigDecimalPrice(beginDate)));
    }

    public static String formatDate(String date) {
        return formatDateInZone(date, null);
    }

    public static String formatDateInZone(String date, TimeZone timeZone) {
        try {
            DateFormat parseFormat = null;
            String dateFormat1 = "yyyy-MM-dd'T'HH:mm:ssZZZZZ";
            String dateFormat2 = "yyyy-MM-dd'T'HH:mm:ss'Z'";
            // The numeric-offset pattern is tried first, and the literal-'Z' pattern only if
            // strict parsing with the first fails.
            if (matchesDateFormat(date, dateFormat1)) {
                parseFormat = new SimpleDateFormat(dateFormat1, Locale.getDefault());
            } else if (matchesDateFormat(date, dateFormat2)) {
                parseFormat = new SimpleDateFormat(dateFormat2, Locale.getDefault());
            }

            // If neither pattern matches, no format is chosen and the method falls through to
            // return "".
            if (parseFormat != null) {
                // UTC applies to the literal-'Z' pattern, which has no zone field, so those
                // timestamps are read as UTC.
                parseFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

                Date then = parseFormat.parse(date);
                DateFormat outputFormat = DateFormat.getDateInstance(DateFormat.LONG, Locale.getDefault());
                // A null zone leaves the output in the device's default zone; formatDate always
                // passes null.
                if (timeZone != null) {
                    outputFormat.setTimeZone(timeZone);
                }
                if (then != null) {
                    return outputFormat.format(then);
                }
            }
        } catch (Exception _e) {
            // do nothing
        }
        // Unrecognized input, or any exception while parsing or formatting, yields an empty string
        // rather than an error.
        return "";
    }

    public static boolean matchesDateFormat(String str, String format) {
        SimpleDateFormat df = new SimpleDateFormat(format, Locale.getDefault());
        // Strict mode makes values such as month 13 fail instead of rolling over into the next
        // year.
        df.setLenient(false);
        try {
            // Only a ParseException is caught, so a null str throws NullPointerException from
            // trim() to the caller.
            df.parse(str.trim());
        } catch (ParseException pe) {
            return false;
        }
        return true;
    }

    /**
     * Applies a {@link ScaledSuperscriptSpan} to the first $ symbol (or the first character
     * if there is none) and returns the styled {@link Spannable}
     *
     * @param priceString price text, spaces are removed
     * @return Spannable result
     */
    public static Spannable dollarSignSpan(String priceString) {
        priceString = priceString.replace(" ", "");
        Spannable priceSpan = new SpannableString(priceString);
        int startIndex = priceSpan.toString().indexOf('$');
        // indexOf returns -1 when there is no '$', and this clamps it to 0 so that the first
        // character gets the span.
        if (startIndex <= 0) startIndex = 0;
        priceSpan.setSpan(
                new ScaledSuperscriptSpan(.35f),
                startIndex,
                startIndex + 1,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return priceSpan;
    }

    public static int roundDownTo(int step, int value) {
        // Floors the quotient before scaling: step 5 turns 12 into 10, and -3 into -5.
        int rounded = (int)Math.floor((double)value / step) * step;
        return rounded;
    }

    public static int roundUpTo(int step, int value) {
        // Ceils the quotient before scaling: step 5 turns 12 into 15 and leaves 10 as 10.
        int rounded = (int)Math.ceil((double)value / step) * step;
        return rounded;
    }

    public static String buildProductUrl(String productId) {
        // fillPlaceholders replaces the single {id} token with productId.
        return TextUtils2.fillPlaceholders("https://www.liquorstore.example/shop/product/sku/{id}.html", productId);
    }
}
