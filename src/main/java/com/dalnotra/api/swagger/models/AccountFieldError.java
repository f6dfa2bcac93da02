/*
 * Gson model of per-field error messages for an account request, with value-based equality,
 * hashing and a readable toString. It declares no accessors; its four fields are filled by Gson
 * through reflection.
 */
package com.dalnotra.api.swagger.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

/**
 * Field errors of an account request, keyed by field; each holds the message for that field.
 */
public class AccountFieldError implements Serializable {

  @SerializedName("firstName")
  private String firstName = null;

  @SerializedName("lastName")
  private String lastName = null;

  @SerializedName("logonId")
  private String logonId = null;

  @SerializedName("logonPassword")
  private String logonPassword = null;

  @Override
  public boolean equals(Object o) {
    // Compares with getClass rather than instanceof, so a subclass instance never equals an
    // instance of this class.
    if (this == o) {
      return true;
    } else if (o == null || getClass() != o.getClass()) {
      return false;
    }
    AccountFieldError accountFieldError = (AccountFieldError) o;
    return Objects.equals(firstName, accountFieldError.firstName) &&
      Objects.equals(lastName, accountFieldError.lastName) &&
      Objects.equals(logonId, accountFieldError.logonId) &&
      Objects.equals(logonPassword, accountFieldError.logonPassword);
  }

  @Override
  public int hashCode() {
    return Objects.hash(firstName, lastName, logonId, logonPassword);
  }

  @Override
  public String toString() {
    return "class AccountFieldError {\n" +
           "    firstName: " + toIndentedString(firstName) + "\n" +
           "    lastName: " + toIndentedString(lastName) + "\n" +
           "    logonId: " + toIndentedString(logonId) + "\n" +
           "    logonPassword: " + toIndentedString(logonPassword) + "\n" +
           "}";
  }

  /**
   * Indents a value's later lines by four spaces so that multi-line text stays inside the block:
   * "a\nb" becomes "a\n    b", and null prints as the word null.
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
