/*
 * Abstract RelativeLayout base that gives subclasses only the constructor taking a context and XML
 * attributes.
 */
package com.dalnotra.lcbo.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

abstract public class RelativeBaseView extends RelativeLayout {

    protected RelativeBaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
