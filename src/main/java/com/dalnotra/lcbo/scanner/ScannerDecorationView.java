package com.dalnotra.lcbo.scanner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.journeyapps.barcodescanner.ViewfinderView;
import com.dalnotra.lcbo.R;

/**
 * Viewfinder that draws four L-shaped corner guidelines over the framing rectangle l.
 */
public class ScannerDecorationView extends ViewfinderView {

    private Paint guidelinePaint = new Paint();
    private int guidelineLength;
    private Path guidelinePath;

    public ScannerDecorationView(Context context, AttributeSet attrs) {
        super(context, attrs);

        guidelinePaint.setColor(ContextCompat.getColor(context, R.color.tropical_rain_forest));
        guidelinePaint.setStrokeWidth(context.getResources().getDimensionPixelSize(R.dimen.scanner_guideline_width));
        // STROKE draws only the open corner lines; a fill style would close each corner into a
        // triangle.
        guidelinePaint.setStyle(Paint.Style.STROKE);

        // Length in pixels of each corner arm; passed as width to buildCornerPath.
        guidelineLength = context.getResources().getDimensionPixelSize(R.dimen.scanner_guideline_length);
    }

    /**
     * Each corner is a separate subpath started with moveTo, so no line joins the corners.
     * Example: rect (0,0,200,100), width 20 gives the top-left corner (0,20)->(0,0)->(20,0).
     */
    private Path buildCornerPath(Rect rect, int width) {
        Path cornerPath = new Path();
        // Float division keeps odd sizes exact: a height of 101 gives 50.5, not 50.
        float halfH = rect.height() / 2.f;
        float halfW = rect.width() / 2.f;

        // Top Left Corner (move to corner)
        cornerPath.moveTo(rect.centerX() - halfW, rect.centerY() - halfH + width);
        // Draw to complete the corner
        cornerPath.lineTo(rect.centerX() - halfW, rect.centerY() - halfH);
        cornerPath.lineTo(rect.centerX() - halfW + width, rect.centerY() - halfH);

        // Top Right Corner (move to corner)
        cornerPath.moveTo(rect.centerX() + halfW - width, rect.centerY() - halfH);
        // Draw to complete the corner
        cornerPath.lineTo(rect.centerX() + halfW, rect.centerY() - halfH);
        cornerPath.lineTo(rect.centerX() + halfW, rect.centerY() - halfH + width);

        // Bottom Right Corner (move to corner)
        cornerPath.moveTo(rect.centerX() + halfW, rect.centerY() + halfH - width);
        // Draw to complete the corner
        cornerPath.lineTo(rect.centerX() + halfW, rect.centerY() + halfH);
        cornerPath.lineTo(rect.centerX() + halfW - width, rect.centerY() + halfH);

        // Bottom left Corner (move to corner)
        cornerPath.moveTo(rect.centerX() - halfW + width, rect.centerY() + halfH);
        // Draw to complete the corner
        cornerPath.lineTo(rect.centerX() - halfW, rect.centerY() + halfH);
        cornerPath.lineTo(rect.centerX() - halfW, rect.centerY() + halfH - width);

        return cornerPath;
    }

    @Override
    protected void refreshSizes() {
        super.refreshSizes();
        // 'l' is the super class attribute representing a rectangle. After it's created
        // we can get the width and height so we can define a path to use to draw corners.
        if (framingRect != null) {
            // Rebuilt each time b() runs; if l is null, any earlier path is kept.
            guidelinePath = buildCornerPath(framingRect, guidelineLength);
        }
    }

    /**
     * Overriding the onDraw method so that we can draw our own corners over the viewfinder.
     *
     * @param canvas - to draw the corners onto.
     */
    @Override
    public void onDraw(Canvas canvas) {
        scannerAlpha = 0;

        // h is reset before the base view draws; the corners are added afterwards.

        super.onDraw(canvas);

        // Nothing is drawn until b() has built a path from a non-null l.
        if (framingRect != null && guidelinePath != null && guidelinePaint != null) {
            canvas.drawPath(guidelinePath, guidelinePaint);
        }
    }
}
