/*
 * Names the registration form fields by their JSON codes, so an error from the server can be tied
 * to the input it concerns. The Adapter writes the camel-case code, for example logonId, instead
 * of the constant name, and reads it back through fromValue.
 */
package com.dalnotra.api.swagger.models;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Codes of the registration fields that a server error names.
 */
@JsonAdapter(RegisterField.Adapter.class)
public enum RegisterField {

  FIRST_NAME("firstName"),
  LAST_NAME("lastName"),
  LOGON_ID("logonId"),
  LOGON_PASSWORD("logonPassword");

  private String value;

  RegisterField(String value) {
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
  public static RegisterField fromValue(String value) {
    for (RegisterField b : RegisterField.values()) {
      // The match is case-sensitive, so "logonid" or "LOGON_ID" matches nothing and throws. A null
      // argument also ends in the exception, because equals is called on the constant's value.
      if (b.value.equals(value)) {
        return b;
      }
    }
    throw new IllegalArgumentException("Unexpected value '" + value + "'");
  }

  public static class Adapter extends TypeAdapter<RegisterField> {
    @Override
    public void write(JsonWriter out, RegisterField enumeration) throws IOException {
      out.value(enumeration.getValue());
    }

    @Override
    public RegisterField read(JsonReader in) throws IOException {
      return RegisterField.fromValue(in.nextString());
    }
  }
}
