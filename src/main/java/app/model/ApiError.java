package app.model;

import android.util.Log;

/**
 * Describes an error with an error code and an optional raw error.
 */
public abstract class ApiError {

    /**
     * raw error if available
     */
    private Throwable error;

    /**
     * Error code
     */
    protected int code = Integer.MIN_VALUE;

    public String message;

    /**
     * Returns the error code
     */
    public int getCode() {
        // Returns Integer.MIN_VALUE until a subclass assigns code.
        return code;
    }

    public String codeText() {
        // Gives "-2147483648" when no code has been set, because code defaults to
        // Integer.MIN_VALUE.
        return String.valueOf(code);
    }

    /**
     * Gets raw error if applicable
     */
    public Throwable getError() {
        return error;
    }

    /**
     * Set the raw error if applicable for this model
     * @param error Raw error
     */
    public void setError(Throwable error) {
        this.error = error;
    }

    /**
     * Reports an error that the caller goes on past: it is written to the log with its code.
     */
    public void handleError() {
        Log.w(getClass().getSimpleName(), "API error " + code, error);
    }

}
