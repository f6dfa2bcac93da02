/*
 * Holds one error entry as Gson reads it from the code and message keys, with setters so code can
 * also build an entry. equals, hashCode and toString all use the same two fields.
 */
package com.dalnotra.api.swagger.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

/**
 * One error of a request: a code (a field name or an error number) and its message.
 */
public class NewServerErrorItem implements Serializable {

  /**
   * The code stays a String for both kinds, so a caller that needs a number parses it itself, for
   * example with Integer.parseInt on "1001", and must expect NumberFormatException when the code
   * is a field name.
   */
  @SerializedName("code")
  private String code = null;

  @SerializedName("message")
  private String message = null;

  public String getCode() {
    return code;
  }

  public void setCode(String code) {
    this.code = code;
  }

  public String getMessage() {
    return message;
  }

  public void setMessage(String message) {
    this.message = message;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    } else if (o == null || getClass() != o.getClass()) {
      return false;
    }
    NewServerErrorItem newServerErrorItem = (NewServerErrorItem) o;
    return Objects.equals(code, newServerErrorItem.code) &&
      Objects.equals(message, newServerErrorItem.message);
  }

  @Override
  public int hashCode() {
    return Objects.hash(code, message);
  }

  @Override
  public String toString() {
    return "class NewServerErrorItem {\n" +
           "    code: " + toIndentedString(code) + "\n" +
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
