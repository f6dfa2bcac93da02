// Stand-in for the Bazaarvoice conversations (reviews) SDK, not served by any registry:
// a form field a submission was refused for (field names in lower case).
package com.bazaarvoice.bvandroidsdk;

public class FieldError {
    private final String field;
    private final String code;
    private final String message;

    public FieldError(String field, String code, String message) {
        this.field = field;
        this.code = code;
        this.message = message;
    }

    public String getField() {
        return field;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
