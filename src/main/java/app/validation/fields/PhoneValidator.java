/*
 * Validates a phone number as 10 to 15 digits with no other characters, using the pattern base
 * class.
 */
package app.validation.fields;

import com.dalnotra.lcbo.R;

public class PhoneValidator extends PatternValidator {
    public PhoneValidator(boolean isRequired) {
        super(isRequired);
    }

    @Override
    protected String pattern() {
        return "^[0-9]{10,15}$";  // Only numbers allowed with minimum length of 10
    }

    @Override
    protected int errorMessageId() {
        return R.string.error_invalid_phone_number;
    }
}
