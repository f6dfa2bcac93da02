/*
 * Validates a card security code against the card number typed in another field. Amex needs four
 * characters and any other card needs three. Only the length is checked.
 */
package app.validation.fields;

import android.text.TextUtils;

import com.dalnotra.lcbo.R;
import com.dalnotra.lcbo.common.views.TitledEditTextView;

import app.control.Validator;
import app.text.CreditCardNumber;

public class SecurityCodeValidator implements Validator<String> {

    private TitledEditTextView view;

    public SecurityCodeValidator(TitledEditTextView view) {
        this.view = view;
    }

    @Override
    public int check(String value) {
        if (TextUtils.isEmpty(value))
            return R.string.required_field_error;
        // The card number is read from the view on every check, so editing it later changes which
        // length applies.
        CreditCardNumber cc = new CreditCardNumber(view.getText());
        if (cc.isAmex() && value.length() != 4) {
            return R.string.mcomm_payment_security_code_amex_error;
        }
        if (!cc.isAmex() && value.length() != 3) {
            return R.string.mcomm_payment_security_code_non_amex_error;
        }

        return 0;
    }
}
