/*
 * Gives the two sort directions as the lowercase codes asc and desc. Gson converts through the
 * Adapter in both directions, and toString also yields the code.
 */
package com.dalnotra.api.swagger.models;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * The direction of a sort.
 */
@JsonAdapter(SortOrder.Adapter.class)
public enum SortOrder {

  ASC("asc"),
  DESC("desc");

  private String value;

  SortOrder(String value) {
    this.value = value;
  }

  public String getValue() {
    return value;
  }

  @Override
  public String toString() {
    // Returns the code rather than the constant name, so DESC prints as desc.
    return String.valueOf(value);
  }

  /**
   * Exact match on the wire value; an unknown value throws IllegalArgumentException.
   */
  public static SortOrder fromValue(String value) {
    // Only the exact strings asc and desc match; "ASC" or "descending" ends in
    // IllegalArgumentException.
    for (SortOrder b : SortOrder.values()) {
      if (b.value.equals(value)) {
        return b;
      }
    }
    throw new IllegalArgumentException("Unexpected value '" + value + "'");
  }

  public static class Adapter extends TypeAdapter<SortOrder> {
    @Override
    public void write(JsonWriter out, SortOrder enumeration) throws IOException {
      out.value(enumeration.getValue());
    }

    @Override
    public SortOrder read(JsonReader in) throws IOException {
      return SortOrder.fromValue(in.nextString());
    }
  }
}
