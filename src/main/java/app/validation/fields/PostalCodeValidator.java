/*
 * Validates uppercase postal codes shaped letter-digit-letter, an optional space or hyphen, then
 * digit-letter-digit. The canadian flag narrows the first letter to K, L, M, N or P.
 */
package app.validation.fields;

import com.dalnotra.lcbo.R;

public class PostalCodeValidator extends PatternValidator {
    private boolean canadian;

    public PostalCodeValidator(boolean isRequired, boolean canadian) {
        super(isRequired);
        this.canadian = canadian;
    }

    @Override
    protected String pattern() {
        // When canadian is false, the lookahead rejects D, F, I, O, Q or U anywhere, and the first
        // letter may not be W or Z.
        return canadian ? "^[KLMNP][0-9][A-Z][ -]?[0-9][A-Z][0-9]$" :
                "^(?!.*[DFIOQU])[A-VXY][0-9][A-Z][ -]?[0-9][A-Z][0-9]$";
    }

    @Override
    protected int errorMessageId() {
        return R.string.error_postal_code_invalid;
    }
}
