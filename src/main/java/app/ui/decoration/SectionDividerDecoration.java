/*
 * Gives WideButtonItem rows vertical spacing, and reserves and paints a band below the adapter's
 * final item. View types are compared with the hash codes of the WideButtonItem and
 * SectionHeaderItem classes, so the adapter must report those as its item view types.
 * getItemOffsets combines the top and bottom offsets from two helpers, and onDraw fills the final
 * item's reserved bottom space with a white drawable.
 */
package app.ui.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.sections.SectionHeaderItem;
import app.shopcategory.WideButtonItem;

import com.dalnotra.lcbo.R;

import java.util.Objects;

/**
 * Adds spacing around {@link WideButtonItem} rows and paints the space below the last item.
 */
public class SectionDividerDecoration extends RecyclerView.ItemDecoration {

    /**
     * White colour drawable, set once in the constructor, that paints the band under the final
     * item.
     */
    private Drawable divider;
    private final Rect bounds = new Rect();

    public SectionDividerDecoration(Context context) {
        divider = new ColorDrawable(ContextCompat.getColor(context, R.color.white));
    }


    private int getBottomOffset(View view, RecyclerView parent) {
        if (parent.getAdapter() == null) {
            return 0;
        }
        // A wide button gets no gap before another wide button and 8x baseline before any other
        // type; as the final item it falls through to 0. A non-wide-button row that is the
        // adapter's final item gets 10x baseline, the space onDraw paints.
        if (parent.getAdapter().getItemViewType(parent.getChildAdapterPosition(view)) == WideButtonItem.class.hashCode()) {
            // Check the type of the next view
            int nextIndex = parent.getChildLayoutPosition(view) + 1;
            if (nextIndex < parent.getAdapter().getItemCount()) {

                if (parent.getAdapter().getItemViewType(nextIndex) != WideButtonItem.class.hashCode()) {
                    return parent.getResources().getDimensionPixelSize(R.dimen.baseline_8x);
                } else {
                    return 0;
                }
            }
        } else if (parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1) {
            // Add padding to the last view
            return parent.getResources().getDimensionPixelSize(R.dimen.baseline_10x);
        }
        return 0;
    }

    private int getTopOffset(View view, RecyclerView parent) {
        // Only wide buttons get top space: 4x baseline under a section header, 3x under any other
        // row, and none at position 0. requireNonNull throws when no adapter is set.
        if (Objects.requireNonNull(parent.getAdapter()).getItemViewType(parent.getChildAdapterPosition(view)) == WideButtonItem.class.hashCode()) {
            // Check if the previous view is a section header
            int nextIndex = parent.getChildLayoutPosition(view) - 1;
            if (nextIndex >= 0) {

                if (parent.getAdapter().getItemViewType(nextIndex) == SectionHeaderItem.class.hashCode()) {
                    return parent.getResources().getDimensionPixelSize(R.dimen.baseline_4x);
                } else {
                    return parent.getResources().getDimensionPixelSize(R.dimen.baseline_3x);
                }
            }
        }
        return 0;
    }

    /**
     * True only for the adapter's final item, not for the end of each section.
     */
    private boolean isLastInSection(RecyclerView parent, View view) {
        return parent.getChildAdapterPosition(view) == Objects.requireNonNull(parent.getAdapter()).getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // If an IndexOutOfBoundsException is thrown while the data changes, outRect is left as it
        // was passed in.
        try {
            outRect.set(0, getTopOffset(view, parent), 0, getBottomOffset(view, parent));
        } catch (IndexOutOfBoundsException ex) {
            //Reset during data change
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (parent.getLayoutManager() == null || divider == null) {
            return;
        }

        // The save and restore pair keeps the clip below from affecting later drawing on the
        // canvas.
        c.save();
        final int left;
        final int right;
        // With clipToPadding the band spans the inner width and is clipped to the padded area;
        // otherwise it covers the full width.
        if (parent.getClipToPadding()) {
            left = parent.getPaddingLeft();
            right = parent.getWidth() - parent.getPaddingRight();
            c.clipRect(left, parent.getPaddingTop(), right,
                    parent.getHeight() - parent.getPaddingBottom());
        } else {
            left = 0;
            right = parent.getWidth();
        }

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            // bounds is one shared Rect, refilled for each child with its decorated rect including
            // margins.
            parent.getDecoratedBoundsWithMargins(child, bounds);

            try {
                if (isLastInSection(parent, child)) {
                    int margin = parent.getResources().getDimensionPixelSize(R.dimen.baseline_10x);

                    // Example: a decorated bottom of 1000 and translationY 12.6 give a bottom of
                    // 1013. The band then reaches up by the 10x baseline height, the same space
                    // the bottom offset reserved.
                    final int bottom = bounds.bottom + Math.round(child.getTranslationY());
                    final int top = bottom - margin;
                    divider.setBounds(left, top, right, bottom);
                    divider.draw(c);
                }
            } catch (IndexOutOfBoundsException ex) {
                //Reset during data change
            }
        }
        c.restore();
    }
}
