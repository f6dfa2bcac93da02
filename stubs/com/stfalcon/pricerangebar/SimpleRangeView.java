// Stand-in for stfalcon's pricerangebar SimpleRangeView (not served by any registry). The price
// filter dialog sets its scale (count of steps, least distance between the ends) and the range,
// and reads the range back; changing the range tells the listener. It draws nothing and takes no
// touches: the range changes only through its setters.
package com.stfalcon.pricerangebar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class SimpleRangeView extends View {

    /** Told when the range's start or end changes. */
    public interface OnChangeRangeListener {
        void onRangeChanged(SimpleRangeView rangeView, int start, int end);
    }

    private int count = 10;
    private int minDistance = 1;
    private int start = 0;
    private int end = 9;
    private OnChangeRangeListener onChangeRangeListener;

    public SimpleRangeView(Context context) {
        super(context);
    }

    public SimpleRangeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getCount() {
        return count;
    }

    /** The number of steps on the scale; the range is kept within it. */
    public void setCount(int count) {
        this.count = Math.max(count, 1);
        setRange(start, end);
    }

    public int getMinDistance() {
        return minDistance;
    }

    public void setMinDistance(int minDistance) {
        this.minDistance = Math.max(minDistance, 0);
        setRange(start, end);
    }

    public int getStart() {
        return start;
    }

    /** The start stays on the scale and at least minDistance steps below the end. */
    public void setStart(int start) {
        setRange(start, end);
    }

    public int getEnd() {
        return end;
    }

    /** The end stays on the scale and at least minDistance steps above the start. */
    public void setEnd(int end) {
        setRange(start, end);
    }

    public OnChangeRangeListener getOnChangeRangeListener() {
        return onChangeRangeListener;
    }

    public void setOnChangeRangeListener(OnChangeRangeListener listener) {
        this.onChangeRangeListener = listener;
    }

    private void setRange(int newStart, int newEnd) {
        int last = count - 1;
        int s = Math.max(Math.min(newStart, Math.max(last - minDistance, 0)), 0);
        int e = Math.max(Math.min(newEnd, last), Math.min(s + minDistance, last));
        update(s, e);
    }

    private void update(int newStart, int newEnd) {
        boolean changed = newStart != start || newEnd != end;
        start = newStart;
        end = newEnd;
        if (changed && onChangeRangeListener != null) {
            onChangeRangeListener.onRangeChanged(this, start, end);
        }
    }
}
