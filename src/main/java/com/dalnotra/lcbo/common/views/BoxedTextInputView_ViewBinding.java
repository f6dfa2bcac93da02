/*
 * Attaches a BoxedTextInputView to its inner edit text by storing the view in textEditText. It
 * installs editor-action, focus and text-change callbacks that forward to the target's handlers.
 * It keeps references to the view and the watcher so unbind can detach the same objects.
 */
package com.dalnotra.lcbo.common.views;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.dalnotra.lcbo.R;

public class BoxedTextInputView_ViewBinding implements Unbinder {
    private BoxedTextInputView target;

    private View editTextView;
    private TextWatcher editTextWatcher;

    public BoxedTextInputView_ViewBinding(final BoxedTextInputView target, View source) {
        this.target = target;

        View view;
        // One lookup serves the field and all three handler bindings, and it throws
        // IllegalStateException if the layout lacks the ID. castView throws the same exception if
        // the view is not a TextInputEditText.
        view = Utils.findRequiredView(source, R.id.text_input_edit_text, "field 'textEditText', method 'onEditorAction', method 'onFocusChange', and method 'onTextChanged'");
        target.textEditText = Utils.castView(view, R.id.text_input_edit_text, "field 'textEditText'", TextInputEditText.class);
        editTextView = view;
        ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
                return target.onEditorAction(p0, p1, p2);
            }
        });
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View p0, boolean p1) {
                target.onFocusChange(p0, p1);
            }
        });
        // Only onTextChanged forwards anything; the before and after callbacks are intentionally
        // empty.
        editTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.onTextChanged(s, start, before, count);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(editTextWatcher);
    }

    @Override
    public void unbind() {
        // A second call throws because target is already null. Removing the listeners stops the
        // edit text from calling into the detached target, and the watcher is removed using the
        // same instance that was added.
        BoxedTextInputView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textEditText = null;

        ((TextView) editTextView).setOnEditorActionListener(null);
        editTextView.setOnFocusChangeListener(null);
        ((TextView) editTextView).removeTextChangedListener(editTextWatcher);
        editTextWatcher = null;
        editTextView = null;
    }
}
