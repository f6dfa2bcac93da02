// Stand-in for the Bazaarvoice conversations (reviews) SDK, not served by any registry:
// a refused submission, with the form fields it was refused for.
package com.bazaarvoice.bvandroidsdk;

import java.util.Collections;
import java.util.List;

public class ConversationsSubmissionException extends ConversationsException {
    private final List<FieldError> fieldErrors;

    public ConversationsSubmissionException(String message, List<ConversationsError> errors, List<FieldError> fieldErrors) {
        super(message, errors);
        this.fieldErrors = fieldErrors == null ? Collections.emptyList() : fieldErrors;
    }

    public List<FieldError> getFieldErrors() {
        return fieldErrors;
    }
}
