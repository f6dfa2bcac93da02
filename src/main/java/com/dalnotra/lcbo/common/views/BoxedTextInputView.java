/*
 * A TextInputLayout that inflates its own edit text, configures it from XML attributes and relays
 * editor, focus and text events to registered TextInputListeners. The constructor inflates
 * getLayout(), binds textEditText, then reads the attributes. ButterKnife routes the edit text's
 * callbacks to the three annotated handlers, which fan out to the listener list. setError,
 * setErrorShown and every drawable-state change call updateBackground, so the rounded edit-text
 * drawable replaces whatever background was set before.
 */
package com.dalnotra.lcbo.common.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import app.di.AttrIds;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnEditorAction;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dalnotra.lcbo.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Wrapper around a Google Material text input component with a boxed look.
 */
public class BoxedTextInputView extends TextInputLayout {

    @BindView(R.id.text_input_edit_text)
    TextInputEditText textEditText;
    /**
     * Holds each listener at most once, compared by identity; listeners are notified in the order
     * they were added.
     */
    private List<TextInputListener> listeners = new ArrayList<>();
    /**
     * Message shown by setErrorShown(true). It comes from the XML error attribute and can be
     * replaced with setErrorText.
     */
    String errorText;

    public BoxedTextInputView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public BoxedTextInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, R.attr.AppTextInputView);
        initAttributes(context, attrs);
    }


    /**
     * drawableStateChanged can run from the superclass constructor before textEditText is bound,
     * hence the null checks. Once the edit text is bound, any color filter on its background is
     * cleared and the background is reset to the rounded-corner drawable.
     */
    private void updateBackground() {
        EditText editText = getEditText();

        if (editText != null && editText.getBackground() != null) {
            editText.getBackground().clearColorFilter();
        }
        if (textEditText != null) {
            textEditText.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.rounded_corners_edit_text));
        }

    }

    @SuppressLint("CustomViewStyleable")
    private void initAttributes(Context context, AttributeSet attrs) {
        View inflate = View.inflate(getContext(), getLayout(), this);
        ButterKnife.bind(this, inflate);
        textEditText.setId(getId());
        setHintEnabled(false);
        setHintAnimationEnabled(false);
        // Attribute indices are 4 hint, 2 error text, 1 input type, 5 next-focus ID, 0 max length
        // and 6 background flag. Zero or empty values leave the edit text's defaults untouched;
        // for example, maxLength 0 installs no length filter.
        TypedArray a = context.obtainStyledAttributes(
                attrs,
                AttrIds.TextInputView
        );
        String hint = a.getString(4);
        errorText = a.getString(2);
        int inputType = a.getInt(1, 0);
        int nextFocusForwardId = a.getResourceId(5, 0);
        int maxLength = a.getInt(0, 0);
        boolean showTransparentBackground = a.getBoolean(6, true);

        if (!showTransparentBackground) {
            textEditText.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent));
        }
        if (maxLength > 0) {
            InputFilter[] filters = new InputFilter[1];
            filters[0] = new InputFilter.LengthFilter(maxLength);
            textEditText.setFilters(filters);
        }

        if (!TextUtils.isEmpty(hint)) {
            setHint(hint);
        }

        if (inputType != 0) {
            textEditText.setInputType(inputType);
        }

        if (nextFocusForwardId != 0) {
            textEditText.setNextFocusForwardId(nextFocusForwardId);
        }

        if (isPasswordVisibilityToggleEnabled()) {
            setPasswordVisibilityToggleEnabled(true);
        }

        a.recycle();
    }

    public void addListener(TextInputListener listener) {
        for (TextInputListener inputListener : listeners) {
            if (inputListener == listener)
                return;
        }
        listeners.add(listener);
    }

    public void removeListener(TextInputListener listener) {
        // The break is required, because continuing the for-each loop after a removal would throw
        // ConcurrentModificationException. At most one identical entry exists, since addListener
        // prevents duplicates.
        for (TextInputListener inputListener : listeners) {
            if (inputListener == listener) {
                listeners.remove(inputListener);
                break;
            }
        }
    }

    /**
     * Replaces every filter on the edit text, including a max-length filter set from XML, with the
     * given filter followed by a length limit.
     */
    public void addFilterWithLength(InputFilter inputFilter, int length) {
        InputFilter[] filters = new InputFilter[2];
        filters[0] = inputFilter;
        filters[1] = new InputFilter.LengthFilter(length);

        textEditText.setFilters(filters);
    }

    /**
     * Turning the error off passes an empty string rather than null. The overridden setError also
     * refreshes the background, so updateBackground runs twice per call.
     */
    public void setErrorShown(boolean show) {
        setErrorEnabled(show);
        if (show) {
            setError(errorText);
        } else {
            setError("");
        }
        updateBackground();
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        updateBackground();
    }

    /**
     * Called from the constructor, so a subclass override runs before that subclass's own fields
     * are initialized and must not depend on them.
     */
    protected int getLayout() {
        return R.layout.view_boxed_text_input;
    }

    public String getTextString() {
        Editable text = textEditText.getText();
        if (text != null)
            return text.toString();
        else
            return null;
    }

    /**
     * Returning false leaves the action unconsumed, so the platform's default handling, such as
     * moving focus, still runs after the listeners.
     */
    @OnEditorAction()
    boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        for (TextInputListener listener : listeners) {
            if (listener != null)
                listener.onEditorAction3(this, actionId);
        }
        return false;
    }

    @OnFocusChange()
    void onFocusChange(View v, boolean hasFocus) {
        for (TextInputListener listener : listeners) {
            if (listener != null)
                listener.onFocusChanged(this, hasFocus);

        }
        // Listeners hear of focus loss before the text is trimmed. The trimming setText fires
        // onTextChanged again, so listeners then also receive the trimmed text.
        if (!hasFocus) {
            Editable text = textEditText.getText();
            if (text != null)
                textEditText.setText(text.toString().trim());
        }
    }

    @OnTextChanged()
    void onTextChanged(CharSequence s, int start, int before, int count) {
        for (TextInputListener listener : listeners) {
            if (listener != null) {
                listener.onTextChanged3(this, s.toString(), start, before, count);
            }
        }
    }

    @Override
    public void setError(@Nullable CharSequence error) {
        super.setError(error);
        updateBackground();
    }

    public void setErrorText(String error) {
        this.errorText = error;
    }

    public void setText(CharSequence text) {
        textEditText.setText(text);
    }

    /**
     * Every callback carries the BoxedTextInputView itself, so one listener can serve several
     * fields. onTextChanged3 gets start, before and count unchanged.
     */
    public interface TextInputListener {

        void onFocusChanged(BoxedTextInputView editText, boolean hasFocus);

        void onEditorAction3(BoxedTextInputView view, int actionId);

        void onTextChanged3(BoxedTextInputView boxedTextInputView, String charSequence, int i, int i1, int i2);
    }
}
