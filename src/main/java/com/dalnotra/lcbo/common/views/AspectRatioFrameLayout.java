package com.dalnotra.lcbo.common.views;

import app.di.AttrIds;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * FrameLayout that attempts to keep a specified aspect-ratio when measuring its width and height.
 */
public class AspectRatioFrameLayout extends FrameLayout {

    private int widthRatio;
    private int heightRatio;

    public AspectRatioFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AspectRatioFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        readAttributes(context, attrs);
    }

    /**
     * Reads attributes values defined in the layout XML file - Default values are:
     * aspect_ratio_height: 7
     * aspect_ratio_width: 10
     */
    private void readAttributes(@NonNull Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, AttrIds.AspectRatioFrameLayout);

        // Indexes 1 and 0 follow the order of AttrIds.AspectRatioFrameLayout. Reordering that
        // array swaps width and height.
        widthRatio = a.getInt(1, 10);
        heightRatio = a.getInt(0, 7);

        a.recycle();
    }

    /**
     * Measure the view and its content to determine the measured width and the measured height
     * based on the aspect ratio
     */
    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // Only the width spec is used; the incoming height spec is ignored.
        int originalWidth = View.MeasureSpec.getSize(widthSpec);
        // Multiplies before dividing to limit truncation. Width 1001 at 10:7 gives 7007 / 10 =
        // 700. widthRatio must not be 0.
        int calculatedHeight = heightRatio * originalWidth / widthRatio;

        int finalWidth = originalWidth;
        int finalHeight = calculatedHeight;

        // Both sizes are passed as EXACTLY, so children are measured against the derived height.
        super.onMeasure(
                View.MeasureSpec.makeMeasureSpec(finalWidth, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(finalHeight, View.MeasureSpec.EXACTLY)
        );
    }
}
