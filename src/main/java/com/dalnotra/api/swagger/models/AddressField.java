/*
 * Maps the address field codes used on the wire to enum constants. Gson uses the nested Adapter,
 * which writes getValue and reads through fromValue, instead of its default name-based enum
 * handling.
 */
package com.dalnotra.api.swagger.models;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Codes of the address fields that a server error names.
 */
@JsonAdapter(AddressField.Adapter.class)
public enum AddressField {

  FIRST_NAME("firstName"),
  LAST_NAME("lastName"),
  ADDRESS1("address1"),
  ADDRESS2("address2"),
  CITY("city"),
  POSTAL_CODE("postalCode"),
  PROVINCE("province"),
  PHONE_NUMBER("phoneNumber");

  private String value;

  AddressField(String value) {
    this.value = value;
  }

  public String getValue() {
    return value;
  }

  @Override
  public String toString() {
    return String.valueOf(value);
  }

  /**
   * Exact match on the wire value; an unknown value throws IllegalArgumentException.
   */
  public static AddressField fromValue(String value) {
    // Linear scan over the eight constants with case-sensitive equals; a null argument matches
    // none and also ends in the exception.
    for (AddressField b : AddressField.values()) {
      if (b.value.equals(value)) {
        return b;
      }
    }
    throw new IllegalArgumentException("Unexpected value '" + value + "'");
  }

  public static class Adapter extends TypeAdapter<AddressField> {
    @Override
    public void write(JsonWriter out, AddressField enumeration) throws IOException {
      out.value(enumeration.getValue());
    }

    /**
     * A code the server sends that is not listed here makes fromValue throw, and the exception
     * propagates out of the Gson parse, so a new code needs a new constant.
     */
    @Override
    public AddressField read(JsonReader in) throws IOException {
      return AddressField.fromValue(in.nextString());
    }
  }
}
