/*
 * Names the fields a product list can be sorted on, using the lowercase codes the API uses. The
 * Adapter writes getValue and reads through fromValue, so the JSON carries "price" rather than
 * PRICE.
 */
package com.dalnotra.api.swagger.models;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * The field a product list is sorted on.
 */
@JsonAdapter(SortBy.Adapter.class)
public enum SortBy {

  RELEVANCE("relevance"),
  PRICE("price"),
  NAME("name"),
  RATING("rating");

  private String value;

  SortBy(String value) {
    this.value = value;
  }

  public String getValue() {
    return value;
  }

  @Override
  public String toString() {
    // Returns the wire code, so concatenating a constant into a string yields its code, such as
    // rating.
    return String.valueOf(value);
  }

  /**
   * Exact match on the wire value; an unknown value throws IllegalArgumentException.
   */
  public static SortBy fromValue(String value) {
    // Scans the four constants in declaration order; "Price" or "PRICE" matches nothing and throws
    // IllegalArgumentException.
    for (SortBy b : SortBy.values()) {
      if (b.value.equals(value)) {
        return b;
      }
    }
    throw new IllegalArgumentException("Unexpected value '" + value + "'");
  }

  public static class Adapter extends TypeAdapter<SortBy> {
    @Override
    public void write(JsonWriter out, SortBy enumeration) throws IOException {
      out.value(enumeration.getValue());
    }

    @Override
    public SortBy read(JsonReader in) throws IOException {
      return SortBy.fromValue(in.nextString());
    }
  }
}
