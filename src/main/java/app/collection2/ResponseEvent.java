/*
 * ApiError event built from a message and status code, adding nothing else.
 */
package app.collection2;

import app.model.ApiError;

public final class ResponseEvent extends ApiError {
    public ResponseEvent(String message, int code) {
        this.message = message;
        this.code = code;
    }


}
