/*
 * Two-field currency range input shown as a RecyclerView row. Each field accepts only typed
 * digits, and every edit is read back as cents, checked against a 100000 ceiling, reported to a
 * TextInputRangeListener and rewritten as locale currency text. bind must be called on each use of
 * the row: it swaps out any earlier TextWatchers, seeds the fields, and sets the error text
 * visibility and an optional bottom margin. The last accepted values are kept in leftValue and
 * rightValue so an over-limit entry can be rolled back.
 */
package com.dalnotra.lcbo.products.refinements.items;

import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalnotra.lcbo.R;
import com.dalnotra.lcbo.common.views.TextInputView;

import app.refinements.BaseViewHolder;

import app.extensions.LocaleKt;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.Locale;

public class TextInputRange extends BaseViewHolder {
    /**
     * Last amount accepted by the matching watcher, null meaning empty or zero; restored when a
     * later entry exceeds MAX_AMOUNT.
     */
    private BigDecimal leftValue;
    private BigDecimal rightValue;
    /**
     * Upper bound in dollars; a parsed amount above it is rejected and the field reverts.
     */
    private static final BigDecimal MAX_AMOUNT = new BigDecimal(100000);
    private TextWatcher leftWatcher;
    private TextWatcher rightWatcher;
    @BindView(R.id.left_input) TextInputView leftInput;
    @BindView(R.id.right_input) TextInputView rightInput;
    @BindView(R.id.error_text) TextView errorText;


    public TextInputRange(LayoutInflater layoutInflater, ViewGroup parent) {
        super(layoutInflater.inflate(R.layout.text_input_range_layout, parent, false));
        ButterKnife.bind(this, itemView);
        // Only digits can be typed; the currency symbol and separators come in through setText
        // from setCurrencyText.
        leftInput.getTextEditText().setKeyListener(DigitsKeyListener.getInstance("0123456789"));
        rightInput.getTextEditText().setKeyListener(DigitsKeyListener.getInstance("0123456789"));
    }

    /**
     * Adds a 150dp bottom margin when withError is true and zero otherwise, so at density 2 that
     * is 300px; rows whose layout params are not RecyclerView.LayoutParams are left as they are.
     */
    private void setErrorMargin(boolean withError) {
        ViewGroup.LayoutParams layoutParams = this.itemView.getLayoutParams();
        if(!(layoutParams instanceof RecyclerView.LayoutParams)) return;
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) layoutParams;
        int size = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 150, itemView.getResources().getDisplayMetrics());
        params.setMargins(0, 0, 0, withError ? size : 0);
    }

    // Strips currency formatting (the French form's no-break spaces too) and reads the digits as
    // cents; zero counts as no value.
    private BigDecimal parseAmount(String amount) {
        BigDecimal number = null;
        if (amount != null && !amount.isEmpty()) {
            amount = amount.replace("$", "").replace(".", "").replace(",", "").replace("CA", "").replaceAll("[\\s\\u00A0]+", "");
            try {
                // Example: "$12.345" becomes "12345", giving 123.45, so a digit typed after
                // "$12.34" shifts the amount one place left.
                number = BigDecimal.valueOf(Double.parseDouble(amount)/100);
                if (number.compareTo(new BigDecimal(0)) == 0) number = null;
            } catch (NumberFormatException e) {
                number = null;
            }
        }
        return number;
    }

    /**
     * Uses the Canada French currency format when the default locale is French and the US one
     * otherwise; a null amount empties the field.
     */
    private static void setCurrencyText(EditText editText, BigDecimal amount) {
        NumberFormat text;
        if(LocaleKt.isFrench(Locale.getDefault())) {
            text = NumberFormat.getCurrencyInstance(Locale.CANADA_FRENCH);
        } else {
            text = NumberFormat.getCurrencyInstance(Locale.US);
        }
        setTextKeepingCursor(editText, amount == null ? null : text.format(amount));
    }

    /**
     * Returns the index of the last digit, or -1 when there is none; for "$123.45" this is 6.
     */
    public static int findLastDigitIndex(String in) {
        for (int i = in.length() - 1; i >= 0; i--) {
            if (Character.isDigit(in.charAt(i))) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Keeps the caret in place across reformatting. If the old text was one character long, or the
     * caret stood as far from the end of the old text as the point just past the last digit is
     * from the end of the new text, the caret goes just after the last digit; otherwise it keeps
     * its old offset. Example: old "$12.345" with the caret at 7 and new "$123.45" both give
     * distance 0, so the caret lands at 7.
     */
    private static void setTextKeepingCursor(EditText editText, String text) {
        if (editText == null) return;
        if(text == null) {
            editText.setText("");
            return;
        }
        int cursorPosition = editText.getSelectionStart();
        int insertionIndex = findLastDigitIndex(text) + 1;
        if(editText.getText().length() != 1 && editText.getText().length() - cursorPosition != text.length() - insertionIndex) insertionIndex = -1;
        editText.setText(text);
        editText.setSelection(insertionIndex == -1 ? cursorPosition : insertionIndex);
    }

    public void setErrorVisible(boolean visible) {
        this.errorText.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void bind(TextInputRangeListener listener, BigDecimal leftValue, BigDecimal rightValue, boolean error, boolean errorMargin) {

        // One listener is shared by both fields, so gaining or losing focus in either reaches the
        // listener.
        View.OnFocusChangeListener focusChange = (v, hasFocus) -> listener.onFocusChanged();
        final EditText leftText = this.leftInput.getTextEditText();
        // Removing the watcher from an earlier bind first stops the seeding below from firing the
        // old listener, and keeps watchers from piling up on a recycled row.
        if (leftWatcher != null) leftText.removeTextChangedListener(leftWatcher);
        if(leftValue != null) setCurrencyText(leftText, leftValue);
        // The watcher is added after seeding, so the initial value is not reported back as an
        // edit.
        leftText.addTextChangedListener(leftWatcher = new TextWatcher() {
            boolean isEdited = false;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // setCurrencyText below calls setText, which re-enters this method; the flag turns
                // that nested call into a no-op, and finally clears it even on the early return.
                if(isEdited) return;
                isEdited = true;
                try {
                    BigDecimal left = parseAmount(s.toString());
                    // Over the limit, the field reverts to the last accepted value, or empties if
                    // there is none, and the listener is not told.
                    if (left != null && left.compareTo(MAX_AMOUNT) > 0) {
                        setCurrencyText(leftText, TextInputRange.this.leftValue);
                        return;
                    }
                    // The listener gets the new value, null for empty or zero, before it is stored
                    // and the text is reformatted.
                    listener.onLeftValueChanged(left);
                    TextInputRange.this.leftValue = left;
                    setCurrencyText(leftText, TextInputRange.this.leftValue);
                } finally {
                    isEdited = false;
                }

            }
        });
        final EditText rightText = this.rightInput.getTextEditText();
        if (rightWatcher != null) rightText.removeTextChangedListener(rightWatcher);
        if(rightValue != null) setCurrencyText(rightText, rightValue);

        rightText.addTextChangedListener(rightWatcher = new TextWatcher() {
            boolean isEdited = false;
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same reentrancy guard and rollback as the left field, working on rightValue.
                if(isEdited) return;
                isEdited = true;
                try {
                    BigDecimal right = parseAmount(s.toString());
                    if (right != null && right.compareTo(MAX_AMOUNT) > 0) {
                        setCurrencyText(rightText, TextInputRange.this.rightValue);
                        return;
                    }
                    listener.onRightValueChanged(right);
                    TextInputRange.this.rightValue = right;
                    setCurrencyText(rightText, TextInputRange.this.rightValue);
                } finally {
                    isEdited = false;
                }
            }
        });
        // The error state and margin are set on every bind so a recycled row does not keep the
        // previous row's state.
        setErrorVisible(error);
        setErrorMargin(errorMargin);
        leftText.setOnFocusChangeListener(focusChange);
        rightText.setOnFocusChangeListener(focusChange);
    }

    /**
     * Receives each accepted amount of either field, null meaning empty or zero, and every focus
     * change of either field.
     */
    public interface TextInputRangeListener {
        void onLeftValueChanged(BigDecimal value);
        void onRightValueChanged(BigDecimal value);
        void onFocusChanged();
    }
}
