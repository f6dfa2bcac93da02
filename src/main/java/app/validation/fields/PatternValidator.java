/*
 * Base for regex validators. The parent's required check runs first. An optional field passes
 * whenever that check fails, that is, when empty. Otherwise the subclass pattern must match the
 * entire value.
 */
package app.validation.fields;

import java.util.regex.Pattern;

public abstract class PatternValidator extends RequiredValidator {

    private final boolean isRequired;
    private Pattern compiledPattern;

    protected PatternValidator(boolean isRequired) {
        this.isRequired = isRequired;
    }

    protected abstract String pattern();

    protected abstract int errorMessageId();

    @Override public int check(String value) {
        int errorMessageId = super.check(value);

        if (!isRequired && errorMessageId != 0) return 0;

        // The pattern is compiled lazily on the first check and reused by that instance
        // afterwards.
        if (compiledPattern == null){
            compiledPattern = java.util.regex.Pattern.compile(pattern());
        }

        if (errorMessageId == 0 && !compiledPattern.matcher(value).matches()) {
            return errorMessageId();
        }

        return errorMessageId;
    }

}
