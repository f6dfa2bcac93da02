/*
 * ApiError event built from a message and status code, adding nothing else.
 */
package app.collection2;

import app.model.ApiError;

public final class StatusEvent extends ApiError {
    public StatusEvent(String message, int code) {
        this.code = code;
        this.message = message;
    }
}
