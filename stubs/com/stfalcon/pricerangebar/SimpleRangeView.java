// Stand-in for stfalcon's pricerangebar SimpleRangeView (not served by any registry). The app
// only inflates it in the price filter dialog and reads nothing from it, so it is a plain view.
package com.stfalcon.pricerangebar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class SimpleRangeView extends View {
    public SimpleRangeView(Context context) {
        super(context);
    }

    public SimpleRangeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
