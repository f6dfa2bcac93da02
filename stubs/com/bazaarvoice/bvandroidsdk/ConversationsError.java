// Stand-in for the Bazaarvoice conversations (reviews) SDK, not served by any registry:
// one error of a refused request.
package com.bazaarvoice.bvandroidsdk;

public class ConversationsError {
    private final String code;
    private final String message;

    public ConversationsError(String code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
