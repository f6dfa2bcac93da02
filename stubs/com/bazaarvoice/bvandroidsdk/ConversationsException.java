// Stand-in for the Bazaarvoice conversations (reviews) SDK, not served by any registry:
// a refused request and its errors.
package com.bazaarvoice.bvandroidsdk;

import java.util.Collections;
import java.util.List;

public class ConversationsException extends Exception {
    private final List<ConversationsError> errors;

    public ConversationsException(String message, List<ConversationsError> errors) {
        super(message);
        this.errors = errors == null ? Collections.emptyList() : errors;
    }

    public List<ConversationsError> getErrors() {
        return errors;
    }
}
