/*
 * Resolves the look of a badge by merging two sources: values already set in a SavedState and, for
 * anything that object leaves unset, attributes read from a badge XML style, theme attributes and
 * dimension resources. The constructor fills the private state object field by field. The caller's
 * SavedState is kept as overrides, so later changes such as setAlpha are written to both and
 * survive being parceled. Package-private getters read only the resolved state. SavedState is also
 * the parcelable form, and its writeToParcel and Parcel constructor must keep the same field
 * order.
 */
package badge;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;

import androidx.annotation.AttrRes;
import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.PluralsRes;
import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;

import com.google.android.material.internal.ThemeEnforcement;

import res.Dimens;
import res.Plurals;
import res.Strings;
import res.Styleables;
import res.Styles;
import resources.ColorResources;
import resources.TextAppearance;
import xml.XmlAttributes;

import java.util.Locale;

public final class BadgeState {
    /**
     * Pixel sizes read once at construction from the badge style, falling back to the library
     * dimension resources; SavedState does not hold them, so they are re-read from the style each
     * time a BadgeState is built.
     */
    final float badgeRadius;
    final float badgeWidth;
    final float badgeHeight;
    /**
     * The SavedState passed in, or a new one when none was given, with its resId possibly replaced
     * by badgeResId; setters write here so their values can be parceled again.
     */
    private final SavedState overrides;
    /**
     * Fully resolved values; every getter reads from here.
     */
    private final SavedState state;

    /**
     * For each field a value set in savedState wins, then the style attribute, then a fixed
     * default. Unset is marked by null for the boxed fields, by 0 for resource ids and by -2 for
     * alpha, number and maxCharacterCount.
     */
    BadgeState(
            @NonNull Context context,
            @StyleRes int badgeResId,
            @AttrRes int defStyleAttr,
            @StyleRes int defStyleRes,
            @Nullable SavedState savedState) {

        state = new SavedState();

        if (savedState == null) {
            savedState = new SavedState();
        }
        // A nonzero badgeResId replaces the saved style id, so an explicit style wins over a
        // restored one; 0 keeps the saved id.
        if (badgeResId != 0) {
            savedState.resId = badgeResId;
        }

        // This must come after resId is settled, because the style to read is taken from
        // savedState.resId.
        TypedArray a = obtainTypedArray(context, savedState.resId, defStyleAttr, defStyleRes);

        Resources res = context.getResources();

        badgeWidth = a.getDimensionPixelSize(Styleables.Badge_badgeWidth, res.getDimensionPixelSize(Dimens.mtrl_badge_size));
        badgeHeight = a.getDimensionPixelSize(Styleables.Badge_badgeHeight, res.getDimensionPixelSize(Dimens.mtrl_large_badge_size));
        badgeRadius = a.getDimensionPixelSize(Styleables.Badge_badgeRadius, res.getDimensionPixelSize(Dimens.mtrl_badge_radius));

        // -2 marks a value that was not set in the saved state
        state.alpha = savedState.alpha == -2 ? 255 : savedState.alpha;
        // With no saved description, the string for a badge without a number is used.
        state.contentDescription = savedState.contentDescription == null ? context.getString(Strings.mtrl_badge_numberless_content_description) : savedState.contentDescription;
        state.textAppearance = savedState.textAppearance == 0 ? Plurals.mtrl_badge_content_description : savedState.textAppearance;
        state.reserved = savedState.reserved == 0 ? Strings.mtrl_exceed_max_badge_number_content_description : savedState.reserved;
        Boolean savedSatVisible = savedState.visible;
        // A null flag counts as visible; only an explicit false hides the badge.
        state.visible = (savedSatVisible == null || savedState.visible) ? true : false;
        // With no saved value, the style's maxCharacterCount is used, defaulting to 4.
        state.maxCharacterCount = savedState.maxCharacterCount == -2 ? a.getInt(Styleables.Badge_maxCharacterCount, 4) : savedState.maxCharacterCount;

        // Three cases in order: a saved number, then the style's number attribute, then -1.
        // Example: nothing saved and no Badge_number in the style gives -1, so hasNumber() returns
        // false.
        if (savedState.number != -2) {
            state.number = savedState.number;
        } else if (a.hasValue(Styleables.Badge_number)) {
            state.number = a.getInt(Styleables.Badge_number, 0);
        } else {
            // -1 means the badge shows no number
            state.number = -1;
        }

        state.backgroundColor = savedState.backgroundColor == null ? readColor(context, a, Styleables.Badge_backgroundColor) : savedState.backgroundColor;

        // Text color order: saved value, then the badge text color attribute, then the default
        // color of the badge text appearance style.
        if (savedState.textColor != null) {
            state.textColor = savedState.textColor;
        } else if (a.hasValue(Styleables.Badge_badgeTextColor)) {
            state.textColor = readColor(context, a, Styleables.Badge_badgeTextColor);
        } else {
            TextAppearance textAppearance = new TextAppearance(context, Styles.TextAppearance_MaterialComponents_Badge);
            state.textColor = textAppearance.getTextColor().getDefaultColor();
        }

        // 8388661 is top | end gravity
        state.gravity = savedState.gravity == null ? a.getInt(Styleables.Badge_badgeGravity, 8388661) : savedState.gravity;
        state.horizontalOffset =
                savedState.horizontalOffset == null
                        ? a.getDimensionPixelOffset(Styleables.Badge_horizontalOffset, 0) : savedState.horizontalOffset;
        state.verticalOffset =
                savedState.horizontalOffset == null ? a.getDimensionPixelOffset(Styleables.Badge_verticalOffset, 0) : savedState.verticalOffset;
        // Expanded offsets default to the plain offsets resolved just above, so these lines must
        // follow them; for example, a horizontalOffset of 4px and no horizontalOffsetWithText
        // attribute give an expanded horizontal offset of 4px.
        state.expandedHorizontalOffset = savedState.expandedHorizontalOffset == null ? a.getDimensionPixelOffset(Styleables.Badge_horizontalOffsetWithText, state.horizontalOffset) : savedState.expandedHorizontalOffset;
        state.expandedVerticalOffset =
                savedState.expandedVerticalOffset == null
                        ? a.getDimensionPixelOffset(Styleables.Badge_verticalOffsetWithText, state.verticalOffset)
                        : savedState.expandedVerticalOffset;


        // Insets are never read from the style; unset means 0.
        state.horizontalInset = savedState.horizontalInset == null ? 0 : savedState.horizontalInset;
        state.verticalInset = savedState.verticalInset == null ? 0 : savedState.verticalInset;

        // Every read from the TypedArray has to come before this recycle; the locale below does
        // not use it.
        a.recycle();

        // With no saved locale, the default FORMAT locale at build time is used.
        if (savedState.locale == null) {
            state.locale = Locale.getDefault(Locale.Category.FORMAT);
        } else {
            state.locale = savedState.locale;
        }

        // The caller's object itself is kept, so later setter calls also change the SavedState the
        // caller holds.
        this.overrides = savedState;
    }

    /**
     * A nonzero themeRes is parsed as an XML resource with a badge tag, and its style attribute is
     * used. With no themeRes, or no style attribute, defStyleRes is used instead. The parsed
     * attribute set, or null, is then resolved against Styleables.Badge and defStyleAttr.
     */
    private TypedArray obtainTypedArray(
            Context context, @StyleRes int themeRes, @AttrRes int defStyleAttr, @StyleRes int defStyleRes) {
        AttributeSet attributeSet = null;
        int style = 0;

        if (themeRes != 0) {
            attributeSet = XmlAttributes.parse(context, themeRes, "badge");
            style = attributeSet.getStyleAttribute();
        }

        if (style == 0) {
            style = defStyleRes;
        }

        return ThemeEnforcement.obtainStyledAttributes(
                context,
                attributeSet, Styleables.Badge, defStyleAttr,
                style);
    }

    /**
     * Resolves the attribute as a color state list and keeps only its default color, so per-state
     * colors are dropped.
     */
    @ColorInt
    private static int readColor(Context context, TypedArray a, int index) {
        return ColorResources.getColorStateList(context, a, index).getDefaultColor();
    }

    int getHorizontalInset() {
        return state.horizontalInset;
    }

    int getVerticalInset() {
        return state.verticalInset;
    }

    int getAlpha() {
        return state.alpha;
    }

    int getBackgroundColor() {
        return state.backgroundColor;
    }

    int getGravity() {
        return state.gravity;
    }

    int getTextColor() {
        return state.textColor;
    }

    /**
     * Returns the string resource held in reserved, which defaults to the exceeded-max-number
     * description.
     */
    int getContentDescriptionResId() {
        return state.reserved;
    }

    CharSequence getContentDescription() {
        return state.contentDescription;
    }

    /**
     * Returns the plurals resource held in textAppearance, defaulting to the badge content
     * description plurals.
     */
    int getTextAppearance() {
        return state.textAppearance;
    }

    int getExpandedHorizontalOffset() {
        return state.expandedHorizontalOffset;
    }


    int getHorizontalOffset() {
        return state.horizontalOffset;
    }

    int getMaxCharacterCount() {
        return state.maxCharacterCount;
    }

    int getNumber() {
        return state.number;
    }

    Locale getLocale() {
        return state.locale;
    }

    int getExpandedVerticalOffset() {
        return state.expandedVerticalOffset;
    }


    int getVerticalOffset() {
        return state.verticalOffset;
    }

    /**
     * -1 is the no-number marker set in the constructor; any other value, including 0, counts as a
     * number.
     */
    boolean hasNumber() {
        return state.number != -1;
    }

    boolean isVisible() {
        return state.visible;
    }

    /**
     * Written to both objects: to state so getAlpha sees it at once, and to overrides so it is
     * kept when that SavedState is parceled and passed back in.
     */
    void setAlpha(int alpha) {
        overrides.alpha = alpha;
        state.alpha = alpha;
    }

    /**
     * Holds only values set by a caller or restored from a parcel; its defaults tell the
     * BadgeState constructor which fields are unset, except alpha, which starts at 255 rather than
     * the -2 marker.
     */
    public static final class SavedState implements Parcelable {
        @StyleRes
        private int resId;
        private int alpha = 255;
        @Nullable
        private CharSequence contentDescription;
        @PluralsRes
        private int textAppearance;
        @StringRes
        private int reserved;
        @ColorInt
        private Integer backgroundColor;
        @ColorInt
        private Integer textColor;
        /**
         * -2 marks unset here, while -1 stands for a badge shown without a number.
         */
        private int number = -2;
        private int maxCharacterCount = -2;
        private Boolean visible = true;
        @Nullable
        private Integer horizontalOffset;
        @Nullable
        private Integer verticalOffset;
        @Nullable
        private Integer expandedHorizontalOffset;
        @Nullable
        private Integer expandedVerticalOffset;
        @Nullable
        private Integer horizontalInset;
        @Nullable
        private Integer verticalInset;
        @Nullable
        private Integer gravity;
        @Nullable
        private Locale locale;

        public SavedState() {
        }

        /**
         * Reads fields in exactly the order writeToParcel writes them; changing one side without
         * the other mixes the values up.
         */
        SavedState(@NonNull Parcel in) {
            resId = in.readInt();
            // Boxed fields go through readSerializable, so a null written for an unset value comes
            // back as null.
            backgroundColor = (Integer) in.readSerializable();
            textColor = (Integer) in.readSerializable();
            alpha = in.readInt();
            number = in.readInt();
            maxCharacterCount = in.readInt();
            contentDescription = in.readString();
            textAppearance = in.readInt();
            gravity = (Integer) in.readSerializable();
            horizontalOffset = (Integer) in.readSerializable();
            verticalOffset = (Integer) in.readSerializable();
            expandedHorizontalOffset = (Integer) in.readSerializable();
            expandedVerticalOffset = (Integer) in.readSerializable();
            horizontalInset = (Integer) in.readSerializable();
            verticalInset = (Integer) in.readSerializable();
            visible = (Boolean) in.readSerializable();
            locale = (Locale) in.readSerializable();
        }


        @NonNull
        public static final Parcelable.Creator<SavedState> CREATOR =
                new Parcelable.Creator<SavedState>() {
                    @Override
                    public SavedState createFromParcel(@NonNull Parcel in) {
                        return new SavedState(in);
                    }

                    @NonNull
                    @Override
                    public SavedState[] newArray(int size) {
                        return new SavedState[size];
                    }
                };

        @Override
        public int describeContents() {
            // No file descriptors are written, so 0.
            return 0;
        }

        @Override
        public void writeToParcel(@NonNull Parcel dest, int flags) {
            dest.writeInt(resId);
            dest.writeSerializable(backgroundColor);
            dest.writeSerializable(textColor);
            dest.writeInt(alpha);
            dest.writeInt(number);
            dest.writeInt(maxCharacterCount);
            // Only the string form of the description is written, so any styling it carried is
            // lost after restoring.
            dest.writeString(contentDescription == null ? null : contentDescription.toString());
            dest.writeInt(textAppearance);
            dest.writeSerializable(gravity);
            dest.writeSerializable(horizontalOffset);
            dest.writeSerializable(verticalOffset);
            dest.writeSerializable(expandedHorizontalOffset);
            dest.writeSerializable(expandedVerticalOffset);
            dest.writeSerializable(horizontalInset);
            dest.writeSerializable(verticalInset);
            dest.writeSerializable(visible);
            dest.writeSerializable(locale);
        }
    }
}
