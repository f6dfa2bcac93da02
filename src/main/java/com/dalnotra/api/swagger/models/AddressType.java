/*
 * Names the two address books, shipping and billing. The nested Gson Adapter converts between the
 * constants and their lower-case wire strings.
 */
package com.dalnotra.api.swagger.models;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Which address book an address belongs to.
 */
@JsonAdapter(AddressType.Adapter.class)
public enum AddressType {

  SHIPPING("shipping"),
  BILLING("billing");

  private String value;

  AddressType(String value) {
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
  public static AddressType fromValue(String value) {
    // Matching is exact and case-sensitive, so "Shipping" throws; a null argument also ends in the
    // exception.
    for (AddressType b : AddressType.values()) {
      if (b.value.equals(value)) {
        return b;
      }
    }
    throw new IllegalArgumentException("Unexpected value '" + value + "'");
  }

  public static class Adapter extends TypeAdapter<AddressType> {
    /**
     * Writes getValue, the lower-case code, rather than the constant name that Gson would write by
     * default.
     */
    @Override
    public void write(JsonWriter out, AddressType enumeration) throws IOException {
      out.value(enumeration.getValue());
    }

    @Override
    public AddressType read(JsonReader in) throws IOException {
      return AddressType.fromValue(in.nextString());
    }
  }
}
