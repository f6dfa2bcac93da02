package app.text;

import android.text.ParcelableSpan;
import android.text.Spannable;
import android.text.SpannableStringBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds strings with {@link ParcelableSpan}s applied.
 *
 * The string is collected in chunks, each along with the spans associated with that
 * part of the string, and the spans are applied when the result is built.
 *
 * {@code
 * String one = "ONE";
 * String two = "TWO";
 *
 * SpanTextBuilder builder = new SpanTextBuilder();
 * ParcelableSpan redSpan = new ForegroundColorSpan(Color.RED)
 * ParcelableSpan blueSpan = new ForegroundColorSpan(Color.BLUE)
 * ParcelableSpan yellowSpan = new ForegroundColorSpan(Color.YELLOW)
 * builder.append(one, redSpan, blueSpan);
 * builder.append(two, yellowSpan);
 *
 * String concatenated = builder.toString()
 *
 * SpannableStringBuilder styledText = builder.build()
 * }
 * @see ParcelableSpan
 * @see SpannableStringBuilder
 * @see SpannableString
 * @see Spannable
 */
public class SpanTextBuilder {

    /**
     * Wraps a string with some {@link ParcelableSpan}s which can be applied
     * to a {@link Spannable}
     */
    private static class SpanEntry {
        private final ParcelableSpan[] spans;
        private final String text;
        /**
         * Offset of this chunk within the full text, captured when it was appended.
         */
        private final int start;

        public SpanEntry(String text, int start, ParcelableSpan... spans) {
            this.spans = spans;
            this.text = text;
            this.start = start;
        }

        /**
         * Every span in the entry covers the same range. Text inserted at the start boundary joins
         * the span, but text inserted at the end does not.
         */
        public void applySpans(SpannableStringBuilder builder) {
            if (builder == null)
                return;
            for (ParcelableSpan span : spans) {
                // Appending "ONE" and then "TWO" gives the second entry the range 3 to 6.
                int startIndex = start;
                builder.setSpan(
                        span,
                        startIndex,
                        startIndex + text.length(),
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }
    }

    private StringBuilder text = new StringBuilder();
    private List<SpanEntry> spanEntries = new ArrayList<SpanEntry>();

    /**
     * Appends some text, along with associated spans.
     */
    public SpanTextBuilder append(String text, ParcelableSpan... spans) {
        // The start offset must be read before the text is appended. Text without spans adds no
        // entry, and a null text with spans makes build throw.
        if (spans != null && spans.length > 0) {
            spanEntries.add(
                    new SpanEntry(
                            text,
                            this.text.length(),
                            spans));
        }
        this.text.append(text);
        return this;
    }

    /**
     * Builds the result, applying all spans.
     */
    public SpannableStringBuilder build() {
        // Builds a fresh builder on each call, so build can run repeatedly. A span object reused
        // across appends ends up on the last range set.
        SpannableStringBuilder builder = new SpannableStringBuilder(text.toString());
        for (SpanEntry entry : spanEntries) {
            entry.applySpans(builder);
        }
        return builder;
    }

    /**
     * Returns as raw string, without spans applied.
     */
    public String toString() {
        return text.toString();
    }
}
