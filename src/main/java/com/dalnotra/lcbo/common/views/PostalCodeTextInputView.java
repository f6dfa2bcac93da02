/*
 * Formats postal-code entry on a SelectionListenerTextInputView, and setPostalCodeType must be
 * called to enable it. For "ON" or "CA" it installs two pieces: a selection listener that switches
 * the keyboard by caret position and inserts a space after three characters, and a watcher that
 * upper-cases input. "US" only sets a numeric keyboard.
 */
package com.dalnotra.lcbo.common.views;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import app.text.SimpleTextWatcher;
import app.validation.fields.PostalCodeValidator;
import app.validation.fields.ZipCodeValidator;

import java.util.Locale;

public class PostalCodeTextInputView extends SelectionListenerTextInputView {

    private String postalCodeType;
    private int lastSelectionStart;
    private PostalCodeValidator letterFilter = new PostalCodeValidator(true, false);
    private PostalCodeValidator letterDigitFilter = new PostalCodeValidator(true, true);
    private ZipCodeValidator digitFilter = new ZipCodeValidator(true);

    public PostalCodeTextInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * When the caret reaches 3 from an earlier position and the text is exactly three characters
     * long, a space is appended. A caret at 1, or at any even position above 3 such as 4 or 6,
     * gets a numeric keyboard. Positions 0, 2, 5 and the other remaining ones get capitalized
     * text, and position 3 changes nothing else.
     */
    private void formatOnSelection(int selectionStart, int selectionEnd) {
        int previousSelectionStart = lastSelectionStart;
        lastSelectionStart = selectionStart;
        if (selectionStart == 3) {
            Editable text = textEditText.getText();
            if (text != null && text.length() == 3 && previousSelectionStart < 3)
                text.append(" ");
        } else if (selectionStart < 3 && (selectionStart % 2) == 1) {
            textEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else if (selectionStart > 3 && (selectionStart % 2) == 0) {
            textEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else {
            if (textEditText != null && textEditText.getInputType() != (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS)) {
                textEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
            }
        }
    }


    private SelectionEditText.SelectionListener getSelectionChangeListener() {
        return this::formatOnSelection;
    }

    private TextWatcher getTextWatcher() {
        return new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Editable text = textEditText.getText();
                if (text == null)
                    return;
                int length = s.length();
                // Only edits starting at 0, 2 or 5 that did not shorten the text trigger
                // upper-casing. The watcher detaches itself around setText, since setText would
                // otherwise call onTextChanged again and recurse. Afterwards the caret is placed
                // at the end.
                if (length >= text.length() && (start == 2 || start == 0 || start == 5)) {
                    textEditText.removeTextChangedListener(this);
                    textEditText.setText(s.toString().toUpperCase(Locale.getDefault()));
                    textEditText.setSelection(s.length());
                    textEditText.addTextChangedListener(this);
                }
            }
        };
    }

    public void setPostalCodeType(String postalCodeType) {
        // Any other value throws IllegalStateException, and a null argument fails on equals. Each
        // "ON" or "CA" call adds another text watcher alongside earlier ones.
        if (!postalCodeType.equals("ON") && !postalCodeType.equals("CA")) {
            if (postalCodeType.equals("US")) {
                textEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
            } else {
                throw new IllegalStateException("postalCodeType is invalid");
            }
        } else {
            this.postalCodeType = postalCodeType;
            setSelectionListener(getSelectionChangeListener());
            addTextWatcher(getTextWatcher());
        }
    }
}
