/*
 * ApiError subclass wrapping one string value, set at construction and returned by getValue.
 */
package app.holders;

import app.model.ApiError;

public class StringHolder extends ApiError {
    String value;

    public StringHolder(String value) {
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }
}
