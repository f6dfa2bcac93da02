/*
 * Pairs each review display state with an integer resource for its line limit, a string resource
 * for its toggle label and an ellipsize setting. CONDENSED truncates at the end, and EXPANDED has
 * no ellipsize.
 */
package app.reviews2;

import android.text.TextUtils;

import com.dalnotra.lcbo.R;

public enum ReviewExpansion {
    EXPANDED(R.integer.review_max_lines_when_expanded, R.string.read_less_cta, null),
    CONDENSED(R.integer.review_max_lines_when_condensed, R.string.read_more_cta, TextUtils.TruncateAt.END);

    private final int labelResId;
    private final TextUtils.TruncateAt ellipsize;
    private final int maxLines;

    ReviewExpansion(int maxLines, int labelResId,
                    TextUtils.TruncateAt ellipsize) {
        this.maxLines = maxLines;
        this.labelResId = labelResId;
        this.ellipsize = ellipsize;
    }

    public final int getLabelResId() {
        return labelResId;
    }

    /**
     * Returns the R.integer resource id, not a line count, so callers have to resolve it through
     * resources.
     */
    public final int getMaxLines() {
        return maxLines;
    }

    public final TextUtils.TruncateAt getEllipsize() {
        return ellipsize;
    }

    private static final kotlin.enums.EnumEntries<ReviewExpansion> LOOKUP = kotlin.enums.EnumEntriesKt.enumEntries(ReviewExpansion.values());
}
