/*
 * Names the two stock kinds a product can be sold from, with codes equal to the constant names.
 * Gson reads and writes them through the Adapter, and toString gives the same code for display.
 */
package com.dalnotra.api.swagger.models;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * The kind of stock a product is sold from; shown before the item number.
 */
@JsonAdapter(StockTypeOld.Adapter.class)
public enum StockTypeOld {

  LCBO("LCBO"),
  VINTAGES("VINTAGES");

  private String value;

  StockTypeOld(String value) {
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
  public static StockTypeOld fromValue(String value) {
    // Any string other than the two exact codes, including the same letters in another case,
    // throws IllegalArgumentException instead of returning null.
    for (StockTypeOld b : StockTypeOld.values()) {
      if (b.value.equals(value)) {
        return b;
      }
    }
    throw new IllegalArgumentException("Unexpected value '" + value + "'");
  }

  public static class Adapter extends TypeAdapter<StockTypeOld> {
    @Override
    public void write(JsonWriter out, StockTypeOld enumeration) throws IOException {
      // Writes the code as a JSON string, for example "VINTAGES".
      out.value(enumeration.getValue());
    }

    @Override
    public StockTypeOld read(JsonReader in) throws IOException {
      return StockTypeOld.fromValue(in.nextString());
    }
  }
}
