/*
 * Maps the four availability codes between JSON strings and enum constants. A Gson adapter
 * declared on the type reads and writes the code text directly instead of using default enum
 * handling.
 */
package com.dalnotra.api.swagger.models;

import com.google.gson.TypeAdapter;

import java.io.IOException;

import com.google.gson.annotations.JsonAdapter;

import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.JsonReader;

@JsonAdapter(Availability.Adapter.class)
public enum Availability {

  ONLINE("ONLINE"),
  ONLINE_ONLY("ONLINE_ONLY"),
  STORE_ONLY("STORE_ONLY"),
  BOTH("BOTH");

  private String value;

  Availability(String value) {
    this.value = value;
  }

  /**
   * Linear scan with an exact, case-sensitive match; "online" or null finds nothing and throws
   * IllegalArgumentException naming the value.
   */
  public static Availability fromValue(String value) {
    for (Availability b : Availability.values()) {
      if (b.value.equals(value)) {
        return b;
      }
    }
    throw new IllegalArgumentException("Unexpected value '" + value + "'");
  }


  public String getValue() {
    return value;
  }

  @Override
  public String toString() {
    return String.valueOf(value);
  }

  public static class Adapter extends TypeAdapter<Availability> {
    @Override
    public Availability read(final JsonReader s) throws IOException {
      // nextString also accepts a numeric token as text, which then fails the lookup in fromValue.
      return Availability.fromValue(s.nextString());
    }

    @Override
    public void write(final JsonWriter out, final Availability enumeration) throws IOException {
      out.value(enumeration.getValue());
    }
  }
}
