/*
 * Error type that stores an integer code in the inherited ApiError field, plus a public server
 * error response that the constructor leaves unset.
 */
package account;

import app.model.ApiError;

import com.dalnotra.api.swagger.models.NewServerErrorResponse;

public final class ServerErrorHolder extends ApiError {
    public NewServerErrorResponse serverError;

    public ServerErrorHolder(int code) {
        this.code = code;
    }
}
