package app.text;

import android.annotation.SuppressLint;
import android.text.TextPaint;
import android.text.style.SuperscriptSpan;

/**
 * Helper class to implement a superscript span that adjusts in size with the text
 * on which it is used, instead of taking a fixed baseline shift. This will align
 * the fraction in all cases more nicely if the text is on a single line, as using the
 * default spans or just changing the alignment assumption would not align in all
 * font sizes.
 */
@SuppressLint("ParcelCreator")
public class ScaledSuperscriptSpan extends SuperscriptSpan {

    /**
     * Shrink quotient
     */
    protected int shrinkDivisor = 2;

    /**
     * Ratio to shift the shifted span. Default to 0 to use the default superscript shift.
     */
    protected float shiftRatio = 0;

    /**
     * Only values strictly between 0 and 1 are taken. Anything else leaves shiftRatio at 0.
     */
    public ScaledSuperscriptSpan(float shiftRatio) {
        if (shiftRatio > 0 && shiftRatio < 1) {
            this.shiftRatio = shiftRatio;
        }
    }

    /**
     * Measure and draw must apply the same change, or the measured layout would not match the
     * drawn text.
     */
    @Override
    public void updateMeasureState(TextPaint textPaint) {
        // Same for both state changes, just use the draw state method
        updateDrawState(textPaint);
    }

    /**
     * Ascent is negative, so the difference moves the baseline up. For example, ascent -20 halved
     * to -10 with ratio 0 shifts by -10, and with ratio 0.5 by (-20+10)-(-10+5) = -5. This method
     * changes the paint's text size, so it must run once per paint.
     */
    @Override
    public void updateDrawState(TextPaint textPaint) {
        // Store off the original ascent
        float originalAscent = textPaint.ascent();

        // Make the new font size smaller
        textPaint.setTextSize(textPaint.getTextSize() / shrinkDivisor);

        // Get the new ascent and see how far we shifted in either direction
        float newAscent = textPaint.getFontMetrics().ascent;

        // Add the remaining shift to the base line shift value. If the user has an existing
        // value, then it will get added to, as it should. This accounts for the size change,
        // aligning the ending baselines so it appears the text is on the same line.
        textPaint.baselineShift += (originalAscent - (originalAscent * shiftRatio)) -
            (newAscent - (shiftRatio * newAscent));
    }
}
