/*
 * Fixed set of order states, each tied to the exact string used on the wire. The @JsonAdapter
 * annotation makes Gson convert constants through Adapter, getValue and fromValue. Every value
 * here equals its constant's name.
 */
package com.dalnotra.api.swagger.models;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * The state of an order.
 */
@JsonAdapter(OrderStatus.Adapter.class)
public enum OrderStatus {

  ORDER_PLACED("ORDER_PLACED"),
  IN_PROGRESS("IN_PROGRESS"),
  READY_FOR_PICKUP("READY_FOR_PICKUP"),
  PICKUP_COMPLETE("PICKUP_COMPLETE"),
  SHIPPED("SHIPPED"),
  DELIVERED("DELIVERED"),
  CANCELLED("CANCELLED"),
  REFUNDED("REFUNDED");

  private String value;

  OrderStatus(String value) {
    this.value = value;
  }

  public String getValue() {
    return value;
  }

  @Override
  public String toString() {
    // Returns the wire value, so string concatenation and toIndentedString print the state as
    // sent.
    return String.valueOf(value);
  }

  /**
   * Exact match on the wire value; an unknown value throws IllegalArgumentException.
   */
  public static OrderStatus fromValue(String value) {
    // Linear scan of the eight constants with case-sensitive matching: "SHIPPED" returns SHIPPED,
    // while "shipped" throws.
    for (OrderStatus b : OrderStatus.values()) {
      if (b.value.equals(value)) {
        return b;
      }
    }
    throw new IllegalArgumentException("Unexpected value '" + value + "'");
  }

  public static class Adapter extends TypeAdapter<OrderStatus> {
    @Override
    public void write(JsonWriter out, OrderStatus enumeration) throws IOException {
      out.value(enumeration.getValue());
    }

    @Override
    public OrderStatus read(JsonReader in) throws IOException {
      // Reads the token as a string and resolves it through fromValue, so an unknown state aborts
      // parsing with IllegalArgumentException.
      return OrderStatus.fromValue(in.nextString());
    }
  }
}
