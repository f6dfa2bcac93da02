/*
 * An edit text that reports every selection change, including caret moves, to one optional
 * SelectionListener.
 */
package com.dalnotra.lcbo.common.views;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputEditText;

public class SelectionEditText extends TextInputEditText {

    public interface SelectionListener {
        void onSelectionChange(int selStart, int selEnd);
    }

    SelectionListener selectionListener;

    public SelectionEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSelectionListener(SelectionListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    /**
     * The superclass handles the change first, and a null listener is skipped. The platform can
     * call this during construction, before selectionListener is assigned, which the null check
     * also covers.
     */
    @Override
    public void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        if (selectionListener != null) {
            selectionListener.onSelectionChange(selStart, selEnd);
        }
    }
}
