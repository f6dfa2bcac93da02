/*
 * Holds the message returned by a log-out, read by Gson from the message key. With no setter, only
 * deserialization fills it, and equality and hashing depend on that message alone.
 */
package com.dalnotra.api.swagger.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

/**
 * The answer to a log-out.
 */
public class LogoutResponse implements Serializable {

  @SerializedName("message")
  private String message = null;

  public String getMessage() {
    return message;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    } else if (o == null || getClass() != o.getClass()) {
      return false;
    }
    LogoutResponse logoutResponse = (LogoutResponse) o;
    // Objects.equals lets two responses with no message compare equal.
    return Objects.equals(message, logoutResponse.message);
  }

  @Override
  public int hashCode() {
    return Objects.hash(message);
  }

  @Override
  public String toString() {
    return "class LogoutResponse {\n" +
           "    message: " + toIndentedString(message) + "\n" +
           "}";
  }

  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
