/*
 * Validates an expiry date typed as MM/YY. check requires exactly five characters. The year must
 * lie between the current two-digit year and ten years ahead, and the month must be 1 to 12 and
 * not earlier than the current month in the current year. Any parse failure maps to the
 * invalid-date error. The nested formatter inserts a slash after the first two digits as the user
 * types and shifts the cursor to match.
 */
package app.validation.fields;

import android.text.TextUtils;

import com.dalnotra.lcbo.R;
import com.dalnotra.lcbo.common.views.TitledEditTextView;

import java.util.Calendar;

public class ExpiryDateValidator extends RequiredValidator {

    @Override
    public int check(String value) {
        int result = super.check(value);
        // Empty input gets required_field_error here instead of the parent's error_value_required
        // message.
        if (TextUtils.isEmpty(value))
            return R.string.required_field_error;
        if (result != 0)
            return result;
        if (value.length() != 5)
            return invalidDateError();
        try {
            int currentYear = Calendar.getInstance().get(Calendar.YEAR);
            int currentMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;
            int enteredYear = Integer.parseInt(ExpiryDateFormatter.getYear(value));
            // Keeps only the last two digits of the four-digit year so it can be compared with YY.
            currentYear = currentYear - (currentYear / 100) * 100;
            // With a current two-digit year of 31, an entered 41 passes and 42 fails.
            if ((enteredYear < currentYear) || (enteredYear > currentYear+10))
                return invalidDateError();
            int enteredMonth = Integer.parseInt(ExpiryDateFormatter.getMonth(value));
            if ((enteredMonth < 1) || (enteredMonth > 12))
                return invalidDateError();
            // A later year accepts any valid month. In the current year the month must be at least
            // the current one, so a card expiring this month still passes.
            if (enteredYear>currentYear || enteredMonth>=currentMonth)
                return result;
            else
                return invalidDateError();
        } catch (Exception e){
            return invalidDateError();
        }
    }

    /**
     * Protected so a subclass can return a different message id.
     */
    protected int invalidDateError() {
        return R.string.error_credit_card_expiry_date_invalid;
    }

    public static class ExpiryDateFormatter implements TitledEditTextView.Listener {
        private String lastText = "";

        /**
         * Short input yields "", which parseInt rejects, so it falls into the catch in check.
         */
        public static String getMonth(String value){
            if (value.length()<5)
                return "";
            else
                return value.substring(0,2);
        }

        /**
         * substring(3) skips the "MM/" prefix, leaving the two-digit year.
         */
        public static String getYear(String value){
            if (value.length()<5)
                return "";
            else
                return value.substring(3);
        }

        @Override
        public void onTextChanged4(TitledEditTextView v, String text, int start, int before, int count) {
            try {
                if (lastText.equals(text)) return;


                boolean containsSlash = text.contains("/");

                if (containsSlash) {
                    text = text.replace("/", "");
                }

                // The parse is used only to reject non-digit input. On failure the catch below
                // leaves the text as typed, and overly long digit strings fail the same way.
                Integer.parseInt(text);

                int newCursorPosition = (start + count);

                // For example, typing "1225" is rewritten as "12/25".
                if (text.length() > 2) {
                    String a = text.substring(2);
                    String b = text.substring(0, 2);
                    lastText = b + "/" + a;

                    // A slash newly inserted before the cursor pushes it one right, e.g. typing a
                    // third digit after "12" gives "12/3" with the cursor moving from 3 to 4.
                    if (newCursorPosition > 2 && !containsSlash) {
                        newCursorPosition++;
                    }
                } else {
                    lastText = text;

                    // Deleting "3" from "12/3" leaves "12/", which becomes "12". The cursor moves
                    // from 3 back to 2 because the slash is gone.
                    if (newCursorPosition > 2 && containsSlash) {
                        newCursorPosition--;
                    }
                }

                v.setEditText(lastText);
                v.getEditText().setSelection(newCursorPosition);
            } catch (Exception e) {
            }
        }

        @Override
        public void onFocusChanged(TitledEditTextView v, boolean focus) {

        }

        @Override
        public boolean onEditorAction4(TitledEditTextView v, int actionId) {
            return false;
        }
    }
}
