/*
 * Names the two fields of a password change that a server error can point at. Each constant maps
 * to the JSON key of that field in PutPasswordRequest. Gson uses the nested Adapter, which writes
 * getValue and reads through fromValue, so the JSON carries oldPassword or newPassword, never the
 * constant names.
 */
package com.dalnotra.api.swagger.models;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Codes of the fields of a password change that a server error names.
 */
@JsonAdapter(PutPasswordField.Adapter.class)
public enum PutPasswordField {

  OLD_PASSWORD("oldPassword"),
  NEW_PASSWORD("newPassword");

  private String value;

  PutPasswordField(String value) {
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
  public static PutPasswordField fromValue(String value) {
    // Matching is exact and case-sensitive. OLD_PASSWORD in the JSON does not match and throws;
    // only oldPassword and newPassword succeed.
    for (PutPasswordField b : PutPasswordField.values()) {
      if (b.value.equals(value)) {
        return b;
      }
    }
    throw new IllegalArgumentException("Unexpected value '" + value + "'");
  }

  public static class Adapter extends TypeAdapter<PutPasswordField> {
    @Override
    public void write(JsonWriter out, PutPasswordField enumeration) throws IOException {
      out.value(enumeration.getValue());
    }

    @Override
    public PutPasswordField read(JsonReader in) throws IOException {
      return PutPasswordField.fromValue(in.nextString());
    }
  }
}
