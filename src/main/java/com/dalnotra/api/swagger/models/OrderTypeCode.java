/*
 * Delivery modes of a cart line, each paired with its wire string. Gson converts them through the
 * nested Adapter rather than by constant name, and all three values match their constant names
 * exactly.
 */
package com.dalnotra.api.swagger.models;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * How a cart line reaches the customer.
 */
@JsonAdapter(OrderTypeCode.Adapter.class)
public enum OrderTypeCode {

  SHIP_TO_HOME("SHIP_TO_HOME"),
  SHIP_TO_STORE("SHIP_TO_STORE"),
  SAME_DAY_PICKUP("SAME_DAY_PICKUP");

  private String value;

  OrderTypeCode(String value) {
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
  public static OrderTypeCode fromValue(String value) {
    // Scans the three constants with case-sensitive equals: "SHIP_TO_STORE" returns SHIP_TO_STORE,
    // while "Ship_To_Store" or null throws.
    for (OrderTypeCode b : OrderTypeCode.values()) {
      if (b.value.equals(value)) {
        return b;
      }
    }
    throw new IllegalArgumentException("Unexpected value '" + value + "'");
  }

  public static class Adapter extends TypeAdapter<OrderTypeCode> {
    @Override
    public void write(JsonWriter out, OrderTypeCode enumeration) throws IOException {
      // Writes the wire value as a JSON string, so getValue, not name(), decides the output.
      out.value(enumeration.getValue());
    }

    @Override
    public OrderTypeCode read(JsonReader in) throws IOException {
      // Any string outside the three values makes fromValue throw IllegalArgumentException, which
      // aborts the read.
      return OrderTypeCode.fromValue(in.nextString());
    }
  }
}
