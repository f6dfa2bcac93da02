/*
 * Holds the username and password sent to log in, written to JSON under those keys. It has only
 * the fluent username and password methods, which set a field and return this, so a request is
 * built as new LoginRequest().username(u).password(p). Gson reads the fields directly, not through
 * getters.
 */
package com.dalnotra.api.swagger.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

/**
 * The credentials of a log-in.
 */
public class LoginRequest implements Serializable {

  @SerializedName("username")
  private String username = null;

  @SerializedName("password")
  private String password = null;

  public LoginRequest username(String username) {
    this.username = username;
    return this;
  }

  public LoginRequest password(String password) {
    this.password = password;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    } else if (o == null || getClass() != o.getClass()) {
      return false;
    }
    LoginRequest loginRequest = (LoginRequest) o;
    // Equal only when both username and password match, and two nulls count as equal.
    return Objects.equals(username, loginRequest.username) &&
      Objects.equals(password, loginRequest.password);
  }

  @Override
  public int hashCode() {
    return Objects.hash(username, password);
  }

  @Override
  public String toString() {
    return "class LoginRequest {\n" +
           "    username: " + toIndentedString(username) + "\n" +
           "    password: " + toIndentedString(password) + "\n" +
           "}";
  }

  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
