/*
 * Holds the reply to a password-reset confirmation as Gson fills it from JSON: field errors as an
 * AccountFieldError, a message and a token. It has no getters or setters, so from Java its content
 * shows only through equals, hashCode and toString, which all use the three fields.
 */
package com.dalnotra.api.swagger.models;

import java.io.Serializable;
import java.util.Objects;

import com.google.gson.annotations.SerializedName;

public class ConfirmPasswordResponse implements Serializable {
    @SerializedName("fieldErrors")
    private AccountFieldError fieldErrors = null;
    @SerializedName("message")
    private String message = null;
    @SerializedName("token")
    private String token = null;

    private String toIndentedString(Object obj) {
        return obj == null ? "null" : obj.toString().replace("\n", "\n    ");
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            ConfirmPasswordResponse confirmPasswordResponse = (ConfirmPasswordResponse)o;
            return Objects.equals(this.fieldErrors, confirmPasswordResponse.fieldErrors) && Objects.equals(this.message, confirmPasswordResponse.message) && Objects.equals(this.token, confirmPasswordResponse.token);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.fieldErrors, this.message, this.token);
    }

    @Override
    public String toString() {
        return "class ConfirmPasswordResponse {\n    fieldErrors: " + this.toIndentedString(this.fieldErrors) + "\n    message: " + this.toIndentedString(this.message) + "\n    token: " + this.toIndentedString(this.token) + "\n}";
    }
}
