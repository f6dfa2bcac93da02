/*
 * Validates ZIP codes as five digits, optionally followed by a hyphen or whitespace and four more
 * digits, e.g. "12345-6789".
 */
package app.validation.fields;

import com.dalnotra.lcbo.R;

public class ZipCodeValidator extends PatternValidator {

    public ZipCodeValidator(boolean isRequired) {
        super(isRequired);
    }

    @Override protected int errorMessageId() {
        return R.string.error_zipcode_invalid;
    }

    @Override protected String pattern() {
        return "^\\d{5}(?:[-\\s]\\d{4})?$";
    }
}
