package app.callbacks;

/**
 * Single-method callback delivering one SecondaryFilterItem result.
 */
public interface ResultCallback {

    /**
     * Receives a result from the caller
     * @param result The delivered result
     */
    void onResult(SecondaryFilterItem result);
}
