/*
 * Static text helpers for counting digits, lowercasing the first character, formatting percentages
 * and Canadian currency by locale, and loading the EULA HTML without its head section. They also
 * parse query strings, validate emails and Canadian postal codes, and fill placeholders. The only
 * shared state is the compiled postal-code pattern.
 */
package app.text;

import android.content.Context;
import android.text.Spanned;
import android.util.Patterns;

import androidx.core.text.HtmlCompat;

import app.extensions.LocaleKt;
import app.extensions.TextHelpers;

import com.dalnotra.lcbo.R;

import java.net.URLDecoder;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextUtils2 {
    /**
     * Canadian postal-code shape letter-digit-letter, then an optional space or hyphen, then
     * digit-letter-digit, case-insensitive: the lookahead rejects D, F, I, O, Q and U anywhere,
     * and the first letter cannot be W or Z, so "K1A 0B1" matches.
     */
    private static final Pattern postalCodePattern =
            Pattern.compile("^(?!.*[DFIOQU])[A-VXY][0-9][A-Z][ -]?[0-9][A-Z][0-9]$", Pattern.CASE_INSENSITIVE);

    /**
     * Counts the number of digits in a {@link String}
     *
     * @param searchString {@link String} to search
     * @return number of digits
     */
    public static int countDigits(String searchString) {
        int digitCount = 0;
        // Character.isDigit also counts non-ASCII Unicode digits.
        for (int i = 0, len = searchString.length(); i < len; i++) {
            if (Character.isDigit(searchString.charAt(i))) {
                digitCount++;
            }
        }
        return digitCount;
    }

    public static String decapitalize(String string) {
        char[] ch = string.toCharArray();
        // An empty string throws ArrayIndexOutOfBoundsException here.
        ch[0] = Character.toLowerCase(ch[0]);
        return new String(ch);
    }


    public static String formatPercent(double value) {
        NumberFormat format;
        if (LocaleKt.isFrench(Locale.getDefault())) {
            format = NumberFormat.getPercentInstance(Locale.CANADA_FRENCH);
        } else {
            format = NumberFormat.getPercentInstance(Locale.CANADA);
        }
        format.setMaximumFractionDigits(1);
        // The input is in percent units and is divided by 100 for the percent formatter, so 12.34
        // is shown as 12.3% with one fraction digit.
        return format.format(value / 100.0);
    }

    /**
     * Formats a {@code float} to a price in $$$.$$ format
     * @return {@link String} formatted price
     */
    public static String formatCurrency(float amount) {
        if (LocaleKt.isFrench(Locale.getDefault())) {
            // workaround: remove "CA" from french currency
            return NumberFormat.getCurrencyInstance(Locale.CANADA_FRENCH).format(amount).replaceAll("\\sCA", "").trim();
        } else {
            return NumberFormat.getCurrencyInstance(Locale.CANADA).format(amount);
        }
    }

    /**
     * Formats a {@link String} into a price in $$$.$$ format.
     * @return {@link String} formatted price
     */
    public static String formatCurrencyString(String amount) {
        return formatCurrency(TextHelpers.toFloatPrice(amount));
    }

    public static Spanned loadEulaHtml(Context context) {
        String eula =
                context.getString(R.string.eula_html_android1)
                        + context.getString(R.string.eula_html_android2);
        // The two indexes mark where "<head>" starts and where "</head>" ends (7 is that tag's
        // length), so the whole head section is cut out before parsing.
        int cssEndIndex = eula.indexOf("<head>");
        if (cssEndIndex > -1) {
            int cssStartIndex = eula.indexOf("</head>") + 7;
            if (cssStartIndex > -1) {
                eula = eula.substring(0, cssEndIndex) + eula.substring(cssStartIndex);
            }
        }
        return fromHtml(eula);
    }

    public static Map<String, String> parseQueryString(String query) {
        // Keys are not decoded, and a repeated key keeps its last value.
        String[] pairs = query.split("&");
        Map<String, String> result = new HashMap<>();
        for (String pair : pairs) {
            String key = pair.split("=")[0];
            String value = "";
            try {
                // A pair with no '=' makes [1] throw, which is caught, so the value stays "". With
                // "a=b=c", only "b" is kept.
                value = URLDecoder.decode(pair.split("=")[1], "UTF-8");
            } catch (Exception ignored) {
            }
            result.put(key, value);
        }
        return result;
    }

    public static boolean isValidEmail(CharSequence target) {
        // Uses Android's built-in email address pattern, and the whole input must match.
        return Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    public static boolean isValidPostalCode(CharSequence target) {
        return postalCodePattern.matcher(target).matches();
    }

    public static Spanned fromHtml(String text) {
        return HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY);
    }

    public static String fillPlaceholders(String format, String... values) {
        // Tokens are braces around letters, digits or spaces, and the name inside is ignored.
        // Values fill the tokens in order, and more tokens than values throws
        // ArrayIndexOutOfBoundsException.
        Pattern p = Pattern.compile("\\{[A-Z a-z0-9]+\\}");
        Matcher m = p.matcher(format);
        StringBuffer b = new StringBuffer();
        int idx = 0;
        while(m.find()) {
            // quoteReplacement makes '$' and '\' in a value appear literally instead of being read
            // as group references.
            m.appendReplacement(b, Matcher.quoteReplacement(values[idx++]));
        }
        m.appendTail(b);
        return b.toString();
    }
}
