/*
 * Builds the body of a password change, with the current and new passwords under the JSON keys
 * oldPassword and newPassword. The chained oldPassword and newPassword methods each set one field
 * and return this, so both can be set in one expression before sending. equals, hashCode and
 * toString all use the two fields.
 */
package com.dalnotra.api.swagger.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

/**
 * A password change.
 */
public class PutPasswordRequest implements Serializable {

  @SerializedName("oldPassword")
  private String oldPassword = null;

  @SerializedName("newPassword")
  private String newPassword = null;

  public PutPasswordRequest oldPassword(String oldPassword) {
    this.oldPassword = oldPassword;
    return this;
  }

  public PutPasswordRequest newPassword(String newPassword) {
    this.newPassword = newPassword;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    } else if (o == null || getClass() != o.getClass()) {
      return false;
    }
    PutPasswordRequest putPasswordRequest = (PutPasswordRequest) o;
    // Both passwords must match, with null matching only null, for two requests to be equal. A
    // request with only one password set never equals one with both set.
    return Objects.equals(oldPassword, putPasswordRequest.oldPassword) &&
      Objects.equals(newPassword, putPasswordRequest.newPassword);
  }

  @Override
  public int hashCode() {
    return Objects.hash(oldPassword, newPassword);
  }

  @Override
  public String toString() {
    return "class PutPasswordRequest {\n" +
           "    oldPassword: " + toIndentedString(oldPassword) + "\n" +
           "    newPassword: " + toIndentedString(newPassword) + "\n" +
           "}";
  }

  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
