/*
 * Request body carrying one e-mail for a password reset, which Gson serializes under the "email"
 * key.
 */
package com.dalnotra.api.swagger.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

/**
 * The e-mail of an account whose password is to be reset.
 */
public class PasswordResetRequest implements Serializable {

  @SerializedName("email")
  private String email = null;

  /**
   * Sets the same field as setEmail but returns this, so creation and value fit in one expression,
   * for example new PasswordResetRequest().email(value).
   */
  public PasswordResetRequest email(String email) {
    this.email = email;
    return this;
  }

  public String getEmail() {
    return email;
  }

  public void setEmail(String email) {
    this.email = email;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    } else if (o == null || getClass() != o.getClass()) {
      return false;
    }
    PasswordResetRequest passwordResetRequest = (PasswordResetRequest) o;
    // Equal when both e-mails are null or the strings are equal; the comparison is case-sensitive,
    // so a difference in letter case makes two requests unequal.
    return Objects.equals(email, passwordResetRequest.email);
  }

  @Override
  public int hashCode() {
    return Objects.hash(email);
  }

  @Override
  public String toString() {
    return "class PasswordResetRequest {\n" +
           "    email: " + toIndentedString(email) + "\n" +
           "}";
  }

  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
