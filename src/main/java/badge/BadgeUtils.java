/*
 * Places a BadgeDrawable over an anchor view. Bounds are first set from the anchor's drawing
 * rectangle, then the drawable becomes either the foreground of the badge's custom FrameLayout
 * parent or an entry in the anchor's overlay. Detaching undoes whichever of the two was chosen,
 * using the same custom-parent check.
 */
package badge;

import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class BadgeUtils {

    public static final boolean USE_COMPAT_PARENT = false;

    public static void attachBadgeDrawable(
            @NonNull BadgeDrawable badgeDrawable,
            @NonNull View anchorView, @Nullable FrameLayout customBadgeParent) {
        // Bounds and coordinates are set before the drawable is added, so it already has its
        // position when first drawn.
        updateBadgeBounds(badgeDrawable, anchorView, customBadgeParent);

        if (badgeDrawable.getCustomBadgeParent() != null) {
            badgeDrawable.getCustomBadgeParent().setForeground(badgeDrawable);
        } else {
            if (USE_COMPAT_PARENT) {
                throw new IllegalArgumentException(
                        "Trying to reference null customBadgeParent");
            }

            anchorView.getOverlay().add(badgeDrawable);
        }
    }

    public static void detachBadgeDrawable(
            @Nullable BadgeDrawable badgeDrawable, @NonNull View anchorView) {
        if (badgeDrawable == null) {
            return;
        }

        if (USE_COMPAT_PARENT || badgeDrawable.getCustomBadgeParent() != null) {
            badgeDrawable.getCustomBadgeParent().setForeground(null);
        } else {
            anchorView.getOverlay().remove(badgeDrawable);
        }
    }

    public static void updateBadgeBounds(
            @NonNull BadgeDrawable badgeDrawable,
            @NonNull View anchorView,
            @Nullable FrameLayout customBadgeParent) {
        Rect rect = new Rect();
        // getDrawingRect gives the anchor's visible area in its own coordinates, scroll offset
        // included.
        anchorView.getDrawingRect(rect);
        badgeDrawable.setBounds(rect);
        badgeDrawable.updateBadgeCoordinates(anchorView, customBadgeParent);
    }

    /**
     * Sets rect to the box centered on (cx, cy), casting each edge to int, which truncates toward
     * zero; for example cx 10, cy 10, halfW 3.5, halfH 2 give left 6, top 8, right 13, bottom 12.
     */
    public static void setRectAroundCenter(@NonNull Rect rect, float cx, float cy, float halfW, float halfH) {
        rect.set((int) (cx - halfW), (int) (cy - halfH), (int) (cx + halfW), (int) (cy + halfH));
    }
}
