/*
 * An ApiError subclass that carries one boolean, set in the constructor and read through
 * getFlag().
 */
package app.api;

import app.model.ApiError;

public class FlagResult extends ApiError {
    public FlagResult(boolean flag) {
        this.flag = flag;
    }

    boolean flag;

    public boolean getFlag() {
        return flag;
    }
}
