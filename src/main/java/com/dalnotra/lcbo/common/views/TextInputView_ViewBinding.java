/*
 * Connects a TextInputView to its inflated children in the ButterKnife manner. The constructor
 * finds the edit text and the extra-text label, assigns them to the target's fields, and routes
 * editor-action, focus and text-change events to the target's handler methods. The edit text view
 * and the text watcher are kept in fields so that unbind can detach those exact instances. unbind
 * undoes each step by nulling the fields and removing the listeners, and it may run only once.
 */
package com.dalnotra.lcbo.common.views;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputEditText;
import com.dalnotra.lcbo.R;

import butterknife.internal.Utils;

public class TextInputView_ViewBinding implements Unbinder {
  private TextInputView target;

  private View editTextView;
  private TextWatcher textWatcher;

  public TextInputView_ViewBinding(TextInputView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing; the description names every binding that
    // depends on this view, for use in the error message.
    view = Utils.findRequiredView(source, R.id.text_input_edit_text, "field 'textEditText', method 'onEditorAction', method 'onFocusChange', and method 'onTextChanged'");
    target.textEditText = Utils.castView(view, R.id.text_input_edit_text, "field 'textEditText'", TextInputEditText.class);
    editTextView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        return target.onEditorAction(textView, actionId, event);
      }
    });
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View focusedView, boolean hasFocus) {
        target.onFocusChange(focusedView, hasFocus);
      }
    });
    // Only onTextChanged forwards to the target, since it has no before-change or after-change
    // handlers. The watcher is kept in a field because removeTextChangedListener needs the same
    // instance.
    textWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(textWatcher);
    target.extraTextView = Utils.findRequiredViewAsType(source, R.id.text_input_extra_text, "field 'extraTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    TextInputView target = this.target;
    // A second call throws instead of doing nothing, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textEditText = null;
    target.extraTextView = null;

    ((TextView) editTextView).setOnEditorActionListener(null);
    editTextView.setOnFocusChangeListener(null);
    ((TextView) editTextView).removeTextChangedListener(textWatcher);
    textWatcher = null;
    editTextView = null;
  }
}
