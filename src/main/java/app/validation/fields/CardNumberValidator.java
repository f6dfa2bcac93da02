/*
 * Validates and formats credit card number input. check strips spaces, then rejects empty input or
 * input under 13 characters. It then runs a Luhn checksum and finally requires a recognised card
 * type, returning 0 on success or a string resource id for the error. The nested formatter reacts
 * to typing: it regroups the digits with spaces, puts the cursor back after the same number of
 * digits, and caps the length with an input filter. Its static stripSpaces is shared with check,
 * so the formatted text validates the same as raw digits.
 */
package app.validation.fields;

import android.text.InputFilter;
import android.text.TextUtils;

import com.dalnotra.lcbo.R;
import com.dalnotra.lcbo.common.views.TitledEditTextView;

import app.control.Validator;
import app.text.CardType;
import app.text.CreditCardNumber;
import app.text.TextUtils2;

public class CardNumberValidator implements Validator<String> {

    @Override
    public int check(String value) {
        value = CardNumberFormatter.stripSpaces(value);
        if (TextUtils.isEmpty(value))
            return R.string.required_field_error;
        // The length is measured after stripping, so 13 digits written with spaces still pass this
        // step.
        if (value.length() < 13)
            return R.string.error_credit_card_number_invalid;
        // Luhn checksum
        boolean includeToSum = false;
        int checkSum = 0;
        // Walks from the rightmost digit so the check digit is never doubled and every second
        // digit to its left is.
        for (int x = value.length() - 1; x >= 0; x--){
            // A non-digit character makes the number invalid.
            int s = Character.digit(value.charAt(x), 10);
            if (s < 0)
                return R.string.error_credit_card_number_invalid;
            if(includeToSum){
                s *= 2;
                if(s > 9){
                    // A doubled digit of 10 to 18 is replaced by the sum of its digits, e.g. 7*2 =
                    // 14 gives 14 % 10 + 1 = 5, which is 1 + 4.
                    s = (s % 10) + 1;
                }
            }
            checkSum += s;
            includeToSum = !includeToSum;
        }
        // Only a number that passes Luhn goes on to the card-type check, so a valid checksum from
        // an unrecognised issuer gets the type error, not the invalid-number error.
        if (checkSum % 10 == 0) {
            CardType type = CardType.detect(value);
            if (type != CardType.UNKNOWN)
                return 0;
            else
                return R.string.mcomm_payment_credit_type_error;
        }
        return R.string.error_credit_card_number_invalid;
    }

    public static class CardNumberFormatter implements TitledEditTextView.Listener {
        private String lastText = "";

        /**
         * Returns the index just past the digitCount-th digit, e.g. digitCount 5 in "4111 1111"
         * gives 6, and digitCount 0 gives 0.
         */
        private int findCursorPosition(int digitCount, String str){
            int result = 0;
            int index = 0;
            while (index < str.length() && result < digitCount) {
                if (Character.isDigit(str.charAt(index)))
                    result++;
                index++;
            }
            return index;
        }

        private String formatDefault(String text) {
            // The capacity allows the text plus roughly one separator per group of four.
            StringBuilder formatted = new StringBuilder(text.length() + (text.length()/4+1));
            String space = "";
            for (int i=0; i < text.length();) {
                formatted.append(space);
                // The i += 4 inside the end bound also advances the loop, e.g. "4111111111111111"
                // becomes "4111 1111 1111 1111".
                formatted.append(text.substring(i, Math.min(i += 4, text.length())));
                space = " ";
            }
            return formatted.toString();
        }

        private String formatAmex(String text) {
            StringBuilder formatted = new StringBuilder();
            String space = "";
            // Amex grouping is 4 then 6, with the end index clamped at 15, e.g. "378282246310005"
            // becomes "3782 822463 10005".
            for (int i = 0, next = 4; i < text.length(); next = 6) {
                formatted.append(space);
                formatted.append(text.substring(i, Math.min(Math.min(i += next, 15), text.length())));
                space = " ";
            }
            return formatted.toString();
        }

        @Override
        public void onTextChanged4(TitledEditTextView v, String text, int start, int lengthBefore, int lengthAfter) {
            // Returns early for pure deletions (lengthAfter 0), so backspacing is never
            // reformatted. It also returns early when the text equals what this listener last
            // wrote.
            if (lastText.equals(text) || lengthAfter == 0) return;

            // Digits before the cursor are counted in the still-spaced text, so the cursor can be
            // placed after the same digit once the spaces move.
            int beforeCursorIndexDigitsCount = TextUtils2.countDigits(text.substring(0, start + lengthAfter));

            if (text.contains(" ")) {
                text = text.replace(" ", "");
            }
            CreditCardNumber cc = new CreditCardNumber(text);
            if (cc.isAmex())
                lastText = formatAmex(text);
            else
                lastText = formatDefault(text);

            // lastText is updated before the text is set, so if setting it calls this listener
            // again, the equality guard stops the loop.
            v.setEditText(lastText);
            int newCursorPosition = findCursorPosition(beforeCursorIndexDigitsCount, lastText);
            v.getEditText().setSelection(newCursorPosition);

            applyLengthFilter(v);
        }

        public void applyLengthFilter(TitledEditTextView v) {
            CreditCardNumber cc = new CreditCardNumber(v.getText());
            InputFilter[] fArray = new InputFilter[1];
            // 17 is 15 Amex digits plus 2 spaces, and 19 is 16 digits plus 3 spaces.
            fArray[0] = new InputFilter.LengthFilter(cc.isAmex() ? 17 : 19);
            v.getEditText().setFilters(fArray);
        }

        @Override
        public void onFocusChanged(TitledEditTextView v, boolean focus) {

        }

        @Override
        public boolean onEditorAction4(TitledEditTextView v, int actionId) {
            return false;
        }

        public static String stripSpaces(String text) {
            if (text.contains(" "))
                text = text.replace(" ", "");
            return text;
        }
    }
}
