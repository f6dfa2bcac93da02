/*
 * Wraps a Material text input layout around an inflated edit text and an extra-text label, and
 * configures both from custom XML attributes during construction. Construction inflates the layout
 * and binds the child views with ButterKnife before it reads the attributes, because every
 * attribute step writes to a bound view. Editor-action, focus and text-change events arrive
 * through the binding class and are passed on to registered TextInputListener objects in the order
 * they were added. Public setters change filters, error text, editability and read-only mode on
 * the inner edit text.
 */
package com.dalnotra.lcbo.common.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnEditorAction;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dalnotra.lcbo.R;

import app.di.AttrIds;

import java.util.ArrayList;
import java.util.List;

public class TextInputView extends TextInputLayout {

    /**
     * Holds the message from the XML attribute or from setErrorText; setErrorState displays it
     * when the error state is turned on.
     */
    String errorText;

    @BindView(R.id.text_input_extra_text)
    TextView extraTextView;

    @BindView(R.id.text_input_edit_text)
    TextInputEditText textEditText;

    /**
     * Each forwarded event is dispatched to these listeners in insertion order; null entries are
     * skipped during dispatch.
     */
    private List<TextInputListener> listeners = new ArrayList<>();

    /**
     * Each callback receives this view, so a single listener can tell several inputs apart.
     */
    public interface TextInputListener {
        void onTextChanged2(TextInputView input, String s, int start, int before, int count);

        void onEditorAction2(TextInputView view, int actionId);

        void onFocusChange2(TextInputView view, boolean hasFocus);
    }

    public TextInputView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        // Passes R.attr.AppTextInputView as the default style attribute whatever value
        // defStyleAttr holds.
        super(context, attrs, R.attr.AppTextInputView);
        applyAttributes(context, attrs);
    }

    public void setText(int resId) {
        textEditText.setText(resId);
    }

    public void setText(CharSequence text) {
        textEditText.setText(text);
    }

    /**
     * Inflates and binds before reading attributes, since every step below writes to textEditText
     * or extraTextView.
     */
    private void applyAttributes(Context context, AttributeSet attrs) {
        ButterKnife.bind(this, View.inflate(getContext(), getLayout(), this));
        // The indices below are positions in AttrIds.TextInputView; a missing string attribute
        // reads as null and a missing number reads as the given default.
        TypedArray a = context.obtainStyledAttributes(attrs, AttrIds.TextInputView);

        String hint = a.getString(4);
        errorText = a.getString(2);
        String extraText = a.getString(3);
        int inputType = a.getInt(1, 0);
        int nextFocusId = a.getResourceId(5, 0);
        int maxLength = a.getInt(0, 0);


        // Defaults to true, so the edit text keeps its background unless the attribute is
        // explicitly false.
        boolean background = a.getBoolean(6, true);

        if(!background){
            textEditText.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent));
        }

        // A value of 0 or less means no limit; otherwise all filters are replaced by one length
        // filter, so 10 keeps the input to at most ten characters.
        if(maxLength > 0 ) {
            InputFilter[] filterArray = new InputFilter[1];
            filterArray[0] = new InputFilter.LengthFilter(maxLength);
            textEditText.setFilters(filterArray);
        }

        if (!TextUtils.isEmpty(hint)) {
            setHint(hint);
        }

        // A value of 0 leaves the input type from the layout in place.
        if (inputType != 0) {
            textEditText.setInputType(inputType);
        }

        if (nextFocusId != 0) {
            textEditText.setNextFocusForwardId(nextFocusId);
        }

        // Without extra text the label is set to GONE rather than emptied, so it takes up no
        // space.
        if (!TextUtils.isEmpty(extraText)) {
            extraTextView.setText(extraText);
            extraTextView.setVisibility(VISIBLE);
        } else {
            extraTextView.setVisibility(GONE);
        }

        if (isPasswordVisibilityToggleEnabled()) {
            setPasswordVisibilityToggleEnabled(true);
        }

        // Returns the TypedArray for reuse; nothing may be read from a after this call.
        a.recycle();
    }

    /**
     * Matches by reference, so adding the same instance twice has no effect. A null listener never
     * matches and is therefore stored, but dispatch skips it.
     */
    public void addListener(TextInputListener listener) {
        for (TextInputListener l : listeners) {
            if (l != null && l == listener) {
                return;
            }
        }
        listeners.add(listener);
    }

    /**
     * Removes only the first matching instance, then returns at once so the loop does not go on
     * over a list it has just changed.
     */
    public void removeListener(TextInputListener listener) {
        for (TextInputListener l : listeners) {
            if (l != null && l == listener) {
                listeners.remove(l);
                return;
            }
        }
    }

    /**
     * Makes the field unable to take focus for typing while keeping it clickable, so taps still
     * reach a click listener.
     */
    public void setReadOnly() {
        textEditText.setFocusable(false);
        textEditText.setClickable(true);
    }

    /**
     * Replaces every existing filter, including an XML length limit, with the given filter
     * followed by the limit; a null maxLength throws when it is unboxed.
     */
    public void setFilterWithMaxLength(InputFilter filter, Integer maxLength) {
        InputFilter[] filterArray = new InputFilter[2];
        filterArray[0] = filter;
        filterArray[1] = new InputFilter.LengthFilter(maxLength);
        textEditText.setFilters(filterArray);
    }

    /**
     * Clears any current error first; turning the state off sets an empty message instead of
     * leaving null.
     */
    public void setErrorState(boolean errorState) {
        setErrorEnabled(errorState);
        setError(null);

        if (errorState) {
            setError(errorText);
        } else{
            setError("");
        }
    }

    /**
     * A subclass may override this with another layout, but that layout still needs both bound
     * ids, because the binding requires them.
     */
    protected int getLayout() {
        return R.layout.view_text_input;
    }

    public EditText getTextEditText() {
        return textEditText;
    }

    public String getTextString(){
        return textEditText.getText().toString();
    }
    /**
     * Returns false, so the edit text still performs its default editor action after the listeners
     * are notified.
     */
    @OnEditorAction
    boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        for (TextInputListener l : listeners) {
            if (l != null) {
                l.onEditorAction2(this, i);
            }
        }

        return false;
    }

    /**
     * On focus loss, listeners are notified first and then leading and trailing whitespace is
     * trimmed; that setText fires onTextChanged again, so listeners also receive the trimmed
     * value.
     */
    @OnFocusChange
    void onFocusChange(View view, boolean hasFocus) {
        for (TextInputListener l : listeners) {
            if (l != null) {
                l.onFocusChange2(this, hasFocus);
            }
        }

        if(!hasFocus){
            textEditText.setText(textEditText.getText().toString().trim());
        }
    }

    /**
     * Converts the text to a String; count characters starting at start have just replaced before
     * old characters.
     */
    @OnTextChanged
    void onTextChanged(CharSequence s, int start, int before, int count) {
        for (TextInputListener l : listeners) {
            if (l != null) {
                l.onTextChanged2(this, s.toString(), start, before, count);
            }
        }
    }

    /**
     * Unlike setReadOnly, this also toggles the enabled state, and passing true restores both
     * focusability and enabled state.
     */
    public void setEditable(boolean isEditable) {
        textEditText.setFocusable(isEditable);
        textEditText.setEnabled(isEditable);
    }

    /**
     * Stores the message that setErrorState uses later, and shows it immediately after clearing
     * the previous error.
     */
    public void setErrorText(String errorText) {
        this.errorText = errorText;
        setError(null);
        setError(this.errorText);
    }

    /**
     * Replaces every existing filter, including a length limit from XML, with this single filter.
     */
    public void setFilter(InputFilter filter) {
        InputFilter[] filterArray = new InputFilter[1];
        filterArray[0] = filter;
        textEditText.setFilters(filterArray);
    }
}
