/*
 * ApiError subclass holding one boolean flag, set at construction and read through getEnabled.
 */
package app.holders;

import app.model.ApiError;

public final class EnabledHolder extends ApiError {
    private boolean enabled;

    public EnabledHolder(boolean enabled) {
        this.enabled = enabled;
    }

    public final boolean getEnabled() {
        return enabled;
    }
}
