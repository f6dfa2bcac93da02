/*
 * Classifies how much of a product is in stock, using codes that equal the constant names. The
 * Adapter sends JSON through getValue and fromValue, so a status outside these four fails to parse
 * instead of mapping to a default.
 */
package com.dalnotra.api.swagger.models;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * How much of a product is in stock.
 */
@JsonAdapter(StockStatus.Adapter.class)
public enum StockStatus {

  IN_STOCK("IN_STOCK"),
  LOW_STOCK("LOW_STOCK"),
  OUT_OF_STOCK("OUT_OF_STOCK"),
  PRODUCT_UNAVAILABLE("PRODUCT_UNAVAILABLE");

  private String value;

  StockStatus(String value) {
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
  public static StockStatus fromValue(String value) {
    // The match is exact and case-sensitive: "LOW_STOCK" gives LOW_STOCK, while "low_stock"
    // throws.
    for (StockStatus b : StockStatus.values()) {
      if (b.value.equals(value)) {
        return b;
      }
    }
    throw new IllegalArgumentException("Unexpected value '" + value + "'");
  }

  public static class Adapter extends TypeAdapter<StockStatus> {
    @Override
    public void write(JsonWriter out, StockStatus enumeration) throws IOException {
      out.value(enumeration.getValue());
    }

    @Override
    public StockStatus read(JsonReader in) throws IOException {
      // A JSON null makes nextString throw before fromValue runs.
      return StockStatus.fromValue(in.nextString());
    }
  }
}
