/*
 * Builds the JSON body for confirming a password reset: a logon id, a reset token and the new
 * password. Values are set through chained fluent methods. Gson reads the fields directly, since
 * the class has no getters.
 */
package com.dalnotra.api.swagger.models;

import java.io.Serializable;
import java.util.Objects;

import com.google.gson.annotations.SerializedName;

public class ConfirmPasswordRequest implements Serializable {
    @SerializedName("logonId")
    private String logonId;
    @SerializedName("resetToken")
    private String resetToken;
    @SerializedName("newPassword")
    private String newPassword;

    private String toIndentedString(Object obj) {
        return obj == null ? "null" : obj.toString().replace("\n", "\n    ");
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            ConfirmPasswordRequest confirmPasswordRequest = (ConfirmPasswordRequest)o;
            return Objects.equals(this.logonId, confirmPasswordRequest.logonId) && Objects.equals(this.resetToken, confirmPasswordRequest.resetToken) && Objects.equals(this.newPassword, confirmPasswordRequest.newPassword);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.logonId, this.resetToken, this.newPassword);
    }

    /**
     * Each fluent method stores its value and returns this, so calls chain in any order. For
     * example, new ConfirmPasswordRequest().logonId(id).resetToken(token).newPassword(pw) sets all
     * three. Calling the same method twice keeps only the last value.
     */
    public ConfirmPasswordRequest logonId(String logonId) {
        this.logonId = logonId;
        return this;
    }

    public ConfirmPasswordRequest newPassword(String newPassword) {
        this.newPassword = newPassword;
        return this;
    }

    public ConfirmPasswordRequest resetToken(String resetToken) {
        this.resetToken = resetToken;
        return this;
    }

    @Override
    public String toString() {
        // Prints each of the three fields verbatim, including resetToken and newPassword; a null
        // field shows as "null".
        return "class ConfirmPasswordRequest {\n    logonId: " + this.toIndentedString(this.logonId) + "\n    resetToken: " + this.toIndentedString(this.resetToken) + "\n    newPassword: " + this.toIndentedString(this.newPassword) + "\n}";
    }
}
