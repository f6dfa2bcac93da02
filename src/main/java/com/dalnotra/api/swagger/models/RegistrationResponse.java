/*
 * Carries the token the server returns after an account is created. Gson fills the field from the
 * token key, and with no setter the value can't be changed through the public API.
 */
package com.dalnotra.api.swagger.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

/**
 * The user token of a new account.
 */
public class RegistrationResponse implements Serializable {

  @SerializedName("token")
  private String token = null;

  public String getToken() {
    return token;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    } else if (o == null || getClass() != o.getClass()) {
      return false;
    }
    RegistrationResponse registrationResponse = (RegistrationResponse) o;
    // Two responses are equal when their tokens match, including when both are null.
    return Objects.equals(token, registrationResponse.token);
  }

  @Override
  public int hashCode() {
    return Objects.hash(token);
  }

  @Override
  public String toString() {
    return "class RegistrationResponse {\n" +
           "    token: " + toIndentedString(token) + "\n" +
           "}";
  }

  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
