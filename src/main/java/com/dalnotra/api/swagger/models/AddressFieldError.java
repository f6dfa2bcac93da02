/*
 * Holds a validation message and the list of field codes that failed. Gson fills both fields by
 * key, and callers read them through the two getters; there are no setters.
 */
package com.dalnotra.api.swagger.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * The result of an address validation: the fields that failed, if any.
 */
public class AddressFieldError implements Serializable {

  @SerializedName("message")
  private String message = null;

  /**
   * Codes are kept as plain strings rather than AddressField values, so a code missing from that
   * enum still parses; the list is null when the response leaves the key out.
   */
  @SerializedName("invalidFields")
  private List<String> invalidFields = null;

  public String getMessage() {
    return message;
  }

  public List<String> getInvalidFields() {
    return invalidFields;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    } else if (o == null || getClass() != o.getClass()) {
      return false;
    }
    AddressFieldError addressFieldError = (AddressFieldError) o;
    // List equality goes element by element in order, so the same codes in a different order make
    // two errors unequal.
    return Objects.equals(message, addressFieldError.message) &&
      Objects.equals(invalidFields, addressFieldError.invalidFields);
  }

  @Override
  public int hashCode() {
    return Objects.hash(message, invalidFields);
  }

  @Override
  public String toString() {
    return "class AddressFieldError {\n" +
           "    message: " + toIndentedString(message) + "\n" +
           "    invalidFields: " + toIndentedString(invalidFields) + "\n" +
           "}";
  }

  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
