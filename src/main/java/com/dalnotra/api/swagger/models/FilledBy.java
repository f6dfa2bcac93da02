/*
 * Maps the two wire strings for who fills an order to enum constants. It plugs its own Gson
 * adapter in through @JsonAdapter, so JSON reads go through fromValue and writes go through
 * getValue rather than through Gson's default enum handling.
 */
package com.dalnotra.api.swagger.models;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Who fills an order of the product: a store or the warehouse.
 */
@JsonAdapter(FilledBy.Adapter.class)
public enum FilledBy {

  STORE("STORE"),
  WAREHOUSE("WAREHOUSE");

  private String value;

  FilledBy(String value) {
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
  public static FilledBy fromValue(String value) {
    // Matches case-sensitively against each constant's value in declaration order, so "store" or a
    // null value falls through to the exception below.
    for (FilledBy b : FilledBy.values()) {
      if (b.value.equals(value)) {
        return b;
      }
    }
    throw new IllegalArgumentException("Unexpected value '" + value + "'");
  }

  public static class Adapter extends TypeAdapter<FilledBy> {
    @Override
    public void write(JsonWriter out, FilledBy enumeration) throws IOException {
      out.value(enumeration.getValue());
    }

    @Override
    public FilledBy read(JsonReader in) throws IOException {
      // Reads the next token as a string and hands it to fromValue, so an unknown value makes
      // reading the whole enclosing object fail with IllegalArgumentException.
      return FilledBy.fromValue(in.nextString());
    }
  }
}
