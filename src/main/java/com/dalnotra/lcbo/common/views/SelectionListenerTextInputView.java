/*
 * A TextInputView that overrides getLayout with view_selection_text_input and exposes selection
 * listening and extra text watchers to subclasses such as PostalCodeTextInputView.
 */
package com.dalnotra.lcbo.common.views;

import android.content.Context;
import android.text.TextWatcher;
import android.util.AttributeSet;

import com.dalnotra.lcbo.R;

public class SelectionListenerTextInputView extends TextInputView {

    public SelectionListenerTextInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSelectionListener(SelectionEditText.SelectionListener selectionListener) {
        // The cast throws ClassCastException unless textEditText holds a SelectionEditText.
        SelectionEditText editText = (SelectionEditText) textEditText;
        editText.setSelectionListener(selectionListener);
    }

    public void addTextWatcher(TextWatcher textWatcher) {
        textEditText.addTextChangedListener(textWatcher);
    }

    @Override
    protected int getLayout() {
        return R.layout.view_selection_text_input;
    }
}
